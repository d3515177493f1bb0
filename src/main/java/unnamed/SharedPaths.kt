package unnamed

/**
 * Checks whether a string contains special wildcard characters `#` or `+`.
 */
public fun String.hasWildcard(): Boolean = contains("#") || contains("+")

/**
 * For example, "$share/g1/a/b" gives "a/b". Strings that are not share URLs give null.
 */
public fun String.getShareSubpath():String? {
    return if (isShareUrl()) {
        val shareName = this.split("/")[1]
        substringAfter("\$share/$shareName/")
    } else {
        null
    }
}
public fun String.getShareName():String? {
    return if (isShareUrl()) {
        this.split("/")[1]
    } else {
        null
    }
}
/**
 * The format of a shared topic is `$share/ShareName/topicfilter`, where the share name is a string of
 * nonzero length without `+` or `#`, and topicfilter is a valid MQTT topic filter
 */
public fun String.isShareUrl(): Boolean {
    val split = this.split("/")
    // At least three segments are needed, so "$share/g" is rejected. "$share/g/" leaves an empty
    // filter, which isValidTopicFilter rejects.
    if (split.size < 3) return false
    if (split[0] != "\$share") return false
    if (split[1].isEmpty()) return false
    if (split[1].contains("+")) return false
    if (split[1].contains("#")) return false
    return substringAfter("\$share/${split[1]}/").isValidTopicFilter()
}

public fun String.isValidTopicFilter(): Boolean {
    // At most one '#', and only as the whole filter or a trailing "/#". "a/#/b" fails. Each '+'
    // must fill a whole level, so "a/+/c" passes but "a+/c" fails.
    return !(isEmpty()
            || (contains("#")
            && (sumOf { if (it.toString().contains("#")) 1 else 0 } > 1
            || this != "#" && !endsWith("/#")))
            || contains("+")
            && !indices.all {
        if (this[it] != '+') {
            true
        } else {
            // getOrNull gives null at either end of the string, which counts as a level boundary.
            getOrNull(it - 1).let { c -> if (c != '/') c == null else true }
                && getOrNull(it + 1).let { c -> if (c != '/') c == null else true }
        }
    })
}
