/*
 * STAND-IN, not the product: a replacement for the closed native library libspeechcompress
 * (com.dradebex.util.speechio.SpeechCompress.encode/decode), built for this machine by
 * stubs/native/build.sh. The work is done by Codec 2 (Debian's libcodec2), a low-rate speech codec:
 *   level      a Codec 2 mode number (0 = 3200 bit/s ... 8 = 700C, 10 = 450 bit/s)
 *   encode     8 kHz mono 16-bit little-endian PCM -> Codec 2 frames, the last frame padded with silence
 *   decode     Codec 2 frames -> 8 kHz mono 16-bit little-endian PCM, one frame's samples per frame
 * Errors (unknown level, data not whole frames) throw IllegalArgumentException.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <codec2/codec2.h>

static jbyteArray fail(JNIEnv *env, const char *msg) {
    jclass c = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (c) (*env)->ThrowNew(env, c, msg);
    return NULL;
}

static struct CODEC2 *open_level(JNIEnv *env, jint level) {
    struct CODEC2 *c2 = level >= 0 ? codec2_create(level) : NULL;
    if (!c2) fail(env, "unknown speech compression level");
    return c2;
}

JNIEXPORT jbyteArray JNICALL
Java_com_dradebex_util_speechio_SpeechCompress_encode(JNIEnv *env, jobject self, jint level, jbyteArray inputData) {
    if (!inputData) return fail(env, "no speech data");
    struct CODEC2 *c2 = open_level(env, level);
    if (!c2) return NULL;
    int spf = codec2_samples_per_frame(c2), bpf = codec2_bytes_per_frame(c2);
    jsize n = (*env)->GetArrayLength(env, inputData);
    jsize samples = n / 2, frames = (samples + spf - 1) / spf;
    unsigned char *pcm = malloc(n ? n : 1), *out = malloc((size_t) frames * bpf + 1);
    short *speech = malloc(sizeof(short) * spf);
    if (!pcm || !out || !speech) {
        free(pcm); free(out); free(speech); codec2_destroy(c2);
        return fail(env, "out of memory");
    }
    (*env)->GetByteArrayRegion(env, inputData, 0, n, (jbyte *) pcm);
    for (jsize f = 0; f < frames; f++) {
        for (int k = 0; k < spf; k++) {
            jsize s = f * spf + k;
            speech[k] = s < samples ? (short) (pcm[2 * s] | (pcm[2 * s + 1] << 8)) : 0;
        }
        codec2_encode(c2, out + (size_t) f * bpf, speech);
    }
    jbyteArray result = (*env)->NewByteArray(env, frames * bpf);
    if (result) (*env)->SetByteArrayRegion(env, result, 0, frames * bpf, (jbyte *) out);
    free(pcm); free(out); free(speech); codec2_destroy(c2);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_dradebex_util_speechio_SpeechCompress_decode(JNIEnv *env, jobject self, jint level, jbyteArray inputData) {
    if (!inputData) return fail(env, "no speech data");
    struct CODEC2 *c2 = open_level(env, level);
    if (!c2) return NULL;
    int spf = codec2_samples_per_frame(c2), bpf = codec2_bytes_per_frame(c2);
    jsize n = (*env)->GetArrayLength(env, inputData);
    if (n % bpf != 0) {
        codec2_destroy(c2);
        return fail(env, "speech data is not whole frames of this level");
    }
    jsize frames = n / bpf;
    unsigned char *bits = malloc(n ? n : 1), *pcm = malloc((size_t) frames * spf * 2 + 1);
    short *speech = malloc(sizeof(short) * spf);
    if (!bits || !pcm || !speech) {
        free(bits); free(pcm); free(speech); codec2_destroy(c2);
        return fail(env, "out of memory");
    }
    (*env)->GetByteArrayRegion(env, inputData, 0, n, (jbyte *) bits);
    for (jsize f = 0; f < frames; f++) {
        codec2_decode(c2, speech, bits + (size_t) f * bpf);
        for (int k = 0; k < spf; k++) {
            size_t s = (size_t) f * spf + k;
            pcm[2 * s] = (unsigned char) (speech[k] & 0xff);
            pcm[2 * s + 1] = (unsigned char) ((speech[k] >> 8) & 0xff);
        }
    }
    jsize len = frames * spf * 2;
    jbyteArray result = (*env)->NewByteArray(env, len);
    if (result) (*env)->SetByteArrayRegion(env, result, 0, len, (jbyte *) pcm);
    free(bits); free(pcm); free(speech); codec2_destroy(c2);
    return result;
}
