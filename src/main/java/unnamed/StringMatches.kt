package unnamed

/** 按正则取出所有匹配并依次拼接，例如只保留数字："a1b23" -> "123" */
fun String.extractMatches(pattern: String): String =
    Regex(pattern).findAll(this).joinToString("") { it.value }
