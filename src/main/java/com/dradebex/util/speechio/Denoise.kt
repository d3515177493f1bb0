package com.dradebex.util.speechio

import unnamed.NativeModule

/**
 * The native library named here must provide encode through JNI.
 */
internal object Denoise : NativeModule("denoise") {

    /**
     * 语音数据降噪
     * @param   inputData 降噪前原始数据
     * @return  降噪后数据
     */
    external fun encode(inputData: ByteArray): ByteArray
}
