package unnamed

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 与 CryptoJS 相同的 AES 加密：key、iv 取 UTF-8 字节，结果为 Base64 字符串
 */
object MyCryptoJs {

    /**
     * The key is zero-padded (or cut) to the next AES key size (16, 24 or 32 bytes) and the iv to
     * 16 bytes, so a key of another length still encrypts.
     */
    fun encrypt(data: String, mode: CipherMode, padding: Padding, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/${mode.name}/${padding.jceName}")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes(key), "AES"), IvParameterSpec(iv.toByteArray().copyOf(16)))
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.toByteArray()))
    }

    private fun keyBytes(key: String): ByteArray {
        val bytes = key.toByteArray()
        val size = listOf(16, 24, 32).firstOrNull { bytes.size <= it } ?: 32
        return bytes.copyOf(size)
    }
}
