/*
 * Encodes and decodes the BDLXR contact-list reply, a count followed by name/number pairs, and
 * rejects replies whose pairs fail validation.
 */
package unnamed

/**
 * 读取联系人结果(BDLXR)
 * 格式: BDLXR,数量,名称1,号码1,名称2,号码2,...
 */
data class ContactListMessage(
    var contacts: List<Contact> = listOf()
): ProtocolMessage() {
    override fun encode(): String {
        // Two contacts give "BDLXR,2,A,138,B,139"; an empty list gives "BDLXR,0" with no trailing
        // comma.
        return "BDLXR," +
                "${contacts.size}" +
                (if (contacts.isNotEmpty()) "," else "") +
                contacts.joinToString(",") { formatContact(it) }
    }

    override fun decode(text: String): Boolean {
        var anyIllegalNumber = false
        val split = text.split("*")[0].split(",")
        // A missing or non-numeric count rejects the text before contacts are touched.
        val pairSize = split.getOrNull(1)?.toIntOrNull() ?: return false
        // The field count must match exactly: a count of 2 needs 6 fields, the tag, the count and
        // four values.
        if (split.size != 2 + pairSize * 2) return false
        val list = if (pairSize == 0) emptyList<Contact>() else
            split.subList(2, pairSize * 2 + 2).chunked(2).map {
                Contact(it[0], it[1])
            }
        // Contacts are stored even when the check below then makes decode return false.
        contacts = list
        // A pair fails if its name or number is empty or PhoneNumberValidator rejects the number.
        anyIllegalNumber = list.any {
            it.name.isEmpty() || it.number.isEmpty() || !PhoneNumberValidator.isValid(it.number)
        }
        return !anyIllegalNumber
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取联系人结果(BDLXR)")
        sb.appendLine("[1] 联系人列表(list)=")
        contacts.forEachIndexed { index, it ->
            val number = index + 1
            sb.appendLine("[1.${number}] ${it.name} : ${it.number}")
        }
        return sb.toString()
    }

    companion object {
        private fun formatContact(contact: Contact): CharSequence {
            return "${contact.name},${contact.number}"
        }
    }

    public data class Contact(
        val name: String, // 联系人名称
        val number: String // 手机号码
    )
}
