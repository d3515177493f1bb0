package unnamed

/** Keeps only the characters (or runs) of this text that match [pattern], in order. */
fun String.filterRegex(pattern: String): String = Regex(pattern).findAll(this).joinToString("") { it.value }

/** True when the text is not empty and holds only the digits 0-9. */
fun String.isDigits(): Boolean = PhoneNumberValidator.isValid(this)
