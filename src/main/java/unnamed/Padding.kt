package unnamed

/**
 * 分组填充方式 (PKCS7，AES 下与 JCE 的 PKCS5Padding 相同)
 */
enum class Padding(val jceName: String) {
    PKCS7Padding("PKCS5Padding")
}
