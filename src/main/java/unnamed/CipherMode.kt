package unnamed

/**
 * 分组密码工作模式
 */
enum class CipherMode {
    CBC
}
