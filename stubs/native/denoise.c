/*
 * STAND-IN, not the product: a replacement for the closed native library libdenoise
 * (com.dradebex.util.speechio.Denoise.encode), built for this machine by stubs/native/build.sh.
 * The work is done by the noise suppressor of Debian's libspeexdsp (speex_preprocess):
 *   encode     8 kHz mono 16-bit little-endian PCM -> the same length of PCM with noise reduced,
 *              in 20 ms frames (the last one padded with silence, then cut back)
 */
#include <jni.h>
#include <stdlib.h>
#include <speex/speex_preprocess.h>

#define RATE 8000
#define FRAME 160

JNIEXPORT jbyteArray JNICALL
Java_com_dradebex_util_speechio_Denoise_encode(JNIEnv *env, jobject self, jbyteArray inputData) {
    if (!inputData) {
        jclass c = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
        if (c) (*env)->ThrowNew(env, c, "no speech data");
        return NULL;
    }
    jsize n = (*env)->GetArrayLength(env, inputData);
    unsigned char *pcm = malloc(n ? n : 1);
    SpeexPreprocessState *st = speex_preprocess_state_init(FRAME, RATE);
    if (!pcm || !st) {
        free(pcm);
        if (st) speex_preprocess_state_destroy(st);
        jclass c = (*env)->FindClass(env, "java/lang/OutOfMemoryError");
        if (c) (*env)->ThrowNew(env, c, "denoise");
        return NULL;
    }
    int on = 1;
    speex_preprocess_ctl(st, SPEEX_PREPROCESS_SET_DENOISE, &on);
    (*env)->GetByteArrayRegion(env, inputData, 0, n, (jbyte *) pcm);
    jsize samples = n / 2;
    spx_int16_t frame[FRAME];
    for (jsize start = 0; start < samples; start += FRAME) {
        for (int k = 0; k < FRAME; k++) {
            jsize s = start + k;
            frame[k] = s < samples ? (spx_int16_t) (pcm[2 * s] | (pcm[2 * s + 1] << 8)) : 0;
        }
        speex_preprocess_run(st, frame);
        for (int k = 0; k < FRAME && start + k < samples; k++) {
            jsize s = start + k;
            pcm[2 * s] = (unsigned char) (frame[k] & 0xff);
            pcm[2 * s + 1] = (unsigned char) ((frame[k] >> 8) & 0xff);
        }
    }
    speex_preprocess_state_destroy(st);
    jbyteArray result = (*env)->NewByteArray(env, n);
    if (result) (*env)->SetByteArrayRegion(env, result, 0, n, (jbyte *) pcm);
    free(pcm);
    return result;
}
