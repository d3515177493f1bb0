/*
 * Holds a phone contact with its region and converts it to the protocol's contact pair.
 */
package unnamed

data class PhoneContact(
    val region: TextValue2 = TextValue2.CN, // 国际区号
    val phone: String = "", // 手机号
    val name: String = "" // 联系人名称
) {
    /**
     * 获取完整的手机号
     */
    val fullPhone: String get() = "${if (region == TextValue2.CN) "" else region.code}${phone}"
    /**
     * Uses fullPhone, so CN numbers carry no region code.
     */
    fun toContact(): ContactListMessage.Contact {
        return ContactListMessage.Contact(name, fullPhone)
    }
}
