/*
 * Builds a PhoneContact by deriving a TextValue2 from the number and stripping that value's prefix
 * from the start of the number.
 */
package unnamed

/**
 * 联系人工厂
 *
 * 从号码中拆出前缀后构建一个 PhoneContact 结构
 */
object ContactFactory {
    fun create(phone: String, name: String): PhoneContact {
        val n = TextValue2.fromPhone(phone)
        return PhoneContact(n, phone.removePrefix(n.prefix().toString()), name)
    }
}
