package com.dradebex.util.speechio

import unnamed.NativeModule

/**
 * Both external functions come from the library named here, and each call passes level straight to
 * native code.
 */
internal object SpeechCompress : NativeModule("speechcompress") {

    /**
     * 压缩语音的二进制数据
     * @param   level       压缩等级
     * @param   inputData   输入数据
     * @return  输出压缩后数据
     */
    external fun encode(level: Int, inputData: ByteArray): ByteArray

    /**
     * 解压语音的二进制数据
     * @param   level       压缩等级
     * @param   inputData   输入数据
     * @return  输出解压后数据
     */
    external fun decode(level: Int, inputData: ByteArray): ByteArray
}
