/*
 * STAND-IN, not the product: a replacement for the closed native library libimagecompress
 * (com.dradebex.util.imageio.ImageCompress.encode/decode), built for this machine by
 * stubs/native/build.sh. The work is done by OpenJPEG (Debian's libopenjp2):
 *   encode(ppmData, rate)  binary PPM (P6, or P5 grey), maxval 255 -> JPEG 2000 (JP2 file),
 *                          rate = compression ratio against the raw pixels (as opj_compress -r)
 *   decode(encodeData)     JP2 file or raw J2K codestream -> binary PPM (P6)
 * Errors throw IllegalArgumentException.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openjpeg.h>

typedef struct {
    unsigned char *data;
    OPJ_SIZE_T size, cap, pos;
} membuf;

static OPJ_SIZE_T mem_read(void *out, OPJ_SIZE_T n, void *user) {
    membuf *m = user;
    if (m->pos >= m->size) return (OPJ_SIZE_T) -1;
    if (n > m->size - m->pos) n = m->size - m->pos;
    memcpy(out, m->data + m->pos, n);
    m->pos += n;
    return n;
}

static int mem_reserve(membuf *m, OPJ_SIZE_T end) {
    if (end <= m->cap) return 1;
    OPJ_SIZE_T cap = m->cap ? m->cap : 65536;
    while (cap < end) cap *= 2;
    unsigned char *p = realloc(m->data, cap);
    if (!p) return 0;
    memset(p + m->cap, 0, cap - m->cap);
    m->data = p;
    m->cap = cap;
    return 1;
}

static OPJ_SIZE_T mem_write(void *in, OPJ_SIZE_T n, void *user) {
    membuf *m = user;
    if (!mem_reserve(m, m->pos + n)) return (OPJ_SIZE_T) -1;
    memcpy(m->data + m->pos, in, n);
    m->pos += n;
    if (m->pos > m->size) m->size = m->pos;
    return n;
}

static OPJ_OFF_T mem_skip(OPJ_OFF_T n, void *user) {
    membuf *m = user;
    if (n < 0 && (OPJ_SIZE_T) -n > m->pos) return -1;
    m->pos += n;
    return n;
}

static OPJ_BOOL mem_seek(OPJ_OFF_T n, void *user) {
    membuf *m = user;
    if (n < 0) return OPJ_FALSE;
    m->pos = (OPJ_SIZE_T) n;
    return OPJ_TRUE;
}

static opj_stream_t *mem_stream(membuf *m, int input) {
    opj_stream_t *s = opj_stream_create(OPJ_J2K_STREAM_CHUNK_SIZE, input ? OPJ_TRUE : OPJ_FALSE);
    if (!s) return NULL;
    opj_stream_set_user_data(s, m, NULL);
    if (input) {
        opj_stream_set_user_data_length(s, m->size);
        opj_stream_set_read_function(s, mem_read);
    } else {
        opj_stream_set_write_function(s, mem_write);
    }
    opj_stream_set_skip_function(s, mem_skip);
    opj_stream_set_seek_function(s, mem_seek);
    return s;
}

static jbyteArray fail(JNIEnv *env, const char *msg) {
    jclass c = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (c) (*env)->ThrowNew(env, c, msg);
    return NULL;
}

/* reads one header number of a PPM/PGM file, skipping white space and # comments */
static long ppm_number(const unsigned char *p, jsize n, jsize *i) {
    while (*i < n) {
        if (p[*i] == '#') { while (*i < n && p[*i] != '\n') (*i)++; }
        else if (p[*i] == ' ' || p[*i] == '\t' || p[*i] == '\r' || p[*i] == '\n') (*i)++;
        else break;
    }
    long v = -1;
    while (*i < n && p[*i] >= '0' && p[*i] <= '9') {
        v = (v < 0 ? 0 : v * 10) + (p[*i] - '0');
        if (v > 1000000) return -1;
        (*i)++;
    }
    return v;
}

JNIEXPORT jbyteArray JNICALL
Java_com_dradebex_util_imageio_ImageCompress_encode(JNIEnv *env, jobject self, jbyteArray ppmData, jint rate) {
    if (!ppmData) return fail(env, "no image data");
    if (rate < 1) return fail(env, "rate must be at least 1");
    jsize n = (*env)->GetArrayLength(env, ppmData);
    unsigned char *p = (unsigned char *) (*env)->GetByteArrayElements(env, ppmData, NULL);
    if (!p) return NULL;
    jsize i = 2;
    int comps = n > 2 && p[0] == 'P' ? (p[1] == '6' ? 3 : p[1] == '5' ? 1 : 0) : 0;
    long w = comps ? ppm_number(p, n, &i) : -1;
    long h = w > 0 ? ppm_number(p, n, &i) : -1;
    long maxval = h > 0 ? ppm_number(p, n, &i) : -1;
    i++; /* the single white space before the pixels */
    if (w <= 0 || h <= 0 || maxval != 255 || (long) n - i < w * h * comps) {
        (*env)->ReleaseByteArrayElements(env, ppmData, (jbyte *) p, JNI_ABORT);
        return fail(env, "not a binary PPM/PGM image with maxval 255");
    }

    opj_image_cmptparm_t cp[3];
    memset(cp, 0, sizeof cp);
    for (int c = 0; c < comps; c++) {
        cp[c].dx = cp[c].dy = 1;
        cp[c].w = (OPJ_UINT32) w;
        cp[c].h = (OPJ_UINT32) h;
        cp[c].prec = 8;
        cp[c].sgnd = 0;
    }
    opj_image_t *img = opj_image_create((OPJ_UINT32) comps, cp, comps == 3 ? OPJ_CLRSPC_SRGB : OPJ_CLRSPC_GRAY);
    if (!img) {
        (*env)->ReleaseByteArrayElements(env, ppmData, (jbyte *) p, JNI_ABORT);
        return fail(env, "out of memory");
    }
    img->x0 = img->y0 = 0;
    img->x1 = (OPJ_UINT32) w;
    img->y1 = (OPJ_UINT32) h;
    const unsigned char *px = p + i;
    for (long k = 0; k < w * h; k++)
        for (int c = 0; c < comps; c++)
            img->comps[c].data[k] = px[k * comps + c];
    (*env)->ReleaseByteArrayElements(env, ppmData, (jbyte *) p, JNI_ABORT);

    opj_cparameters_t par;
    opj_set_default_encoder_parameters(&par);
    par.tcp_numlayers = 1;
    par.tcp_rates[0] = (float) rate;
    par.cp_disto_alloc = 1;
    par.tcp_mct = comps == 3 ? 1 : 0;
    /* fewer wavelet levels for small images: each level halves the smaller side */
    while (par.numresolution > 1 && (1L << (par.numresolution - 1)) > (w < h ? w : h)) par.numresolution--;

    membuf out = {0};
    opj_codec_t *codec = opj_create_compress(OPJ_CODEC_JP2);
    opj_stream_t *s = mem_stream(&out, 0);
    int ok = codec && s && opj_setup_encoder(codec, &par, img)
             && opj_start_compress(codec, img, s) && opj_encode(codec, s) && opj_end_compress(codec, s);
    if (s) opj_stream_destroy(s);
    if (codec) opj_destroy_codec(codec);
    opj_image_destroy(img);
    if (!ok) {
        free(out.data);
        return fail(env, "JPEG 2000 encoding failed");
    }
    jbyteArray result = (*env)->NewByteArray(env, (jsize) out.size);
    if (result) (*env)->SetByteArrayRegion(env, result, 0, (jsize) out.size, (jbyte *) out.data);
    free(out.data);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_dradebex_util_imageio_ImageCompress_decode(JNIEnv *env, jobject self, jbyteArray encodeData) {
    if (!encodeData) return fail(env, "no image data");
    membuf in = {0};
    in.size = (OPJ_SIZE_T) (*env)->GetArrayLength(env, encodeData);
    if (in.size < 12) return fail(env, "not JPEG 2000 data");
    in.data = malloc(in.size);
    if (!in.data) return fail(env, "out of memory");
    (*env)->GetByteArrayRegion(env, encodeData, 0, (jsize) in.size, (jbyte *) in.data);
    /* a JP2 file starts with its signature box, a bare codestream with SOC FF4F */
    OPJ_CODEC_FORMAT format = in.data[0] == 0xFF && in.data[1] == 0x4F ? OPJ_CODEC_J2K : OPJ_CODEC_JP2;

    opj_dparameters_t par;
    opj_set_default_decoder_parameters(&par);
    opj_codec_t *codec = opj_create_decompress(format);
    opj_stream_t *s = mem_stream(&in, 1);
    opj_image_t *img = NULL;
    int ok = codec && s && opj_setup_decoder(codec, &par) && opj_read_header(s, codec, &img)
             && opj_decode(codec, s, img) && opj_end_decompress(codec, s);
    if (s) opj_stream_destroy(s);
    if (codec) opj_destroy_codec(codec);
    free(in.data);
    if (!ok || !img || img->numcomps < 1) {
        if (img) opj_image_destroy(img);
        return fail(env, "JPEG 2000 decoding failed");
    }

    OPJ_UINT32 w = img->comps[0].w, h = img->comps[0].h;
    int colour = img->numcomps >= 3;
    for (OPJ_UINT32 c = 1; colour && c < 3; c++)
        if (img->comps[c].w != w || img->comps[c].h != h) colour = 0;
    char head[40];
    int hl = snprintf(head, sizeof head, "P6\n%u %u\n255\n", w, h);
    size_t total = (size_t) hl + (size_t) w * h * 3;
    unsigned char *ppm = malloc(total);
    if (!ppm) {
        opj_image_destroy(img);
        return fail(env, "out of memory");
    }
    memcpy(ppm, head, hl);
    for (size_t k = 0; k < (size_t) w * h; k++) {
        for (int c = 0; c < 3; c++) {
            opj_image_comp_t *cm = &img->comps[colour ? c : 0];
            int v = cm->data[k];
            if (cm->sgnd) v += 1 << (cm->prec - 1);
            if (cm->prec > 8) v >>= cm->prec - 8; else if (cm->prec < 8) v <<= 8 - cm->prec;
            ppm[hl + k * 3 + c] = (unsigned char) (v < 0 ? 0 : v > 255 ? 255 : v);
        }
    }
    opj_image_destroy(img);
    jbyteArray result = (*env)->NewByteArray(env, (jsize) total);
    if (result) (*env)->SetByteArrayRegion(env, result, 0, (jsize) total, (jbyte *) ppm);
    free(ppm);
    return result;
}
