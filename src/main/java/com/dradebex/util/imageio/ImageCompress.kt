/*
 * Native image encode and decode, backed by the imagecompress library, which loads when the object
 * first initializes.
 */
package com.dradebex.util.imageio

internal object ImageCompress {

    init {
        System.loadLibrary("imagecompress")
    }

    /**
     * 压缩文件数据
     */
    external fun encode(ppmData: ByteArray, rate: Int): ByteArray

    /**
     * 解压文件数据
     */
    external fun decode(encodeData: ByteArray): ByteArray
}
