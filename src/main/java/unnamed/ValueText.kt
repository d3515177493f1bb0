package unnamed

/**
 * An enum entry of the device protocol: the number written in a sentence field and its text.
 * The sentence classes call the type ValueText or Entry.
 */
interface ValueText {
    val name: String
    val value: Number
    val text: String

    /** `NAME<value, text>`, as the sentence classes print an entry. */
    fun describe(): String = "$name<$value, $text>"
    fun description(): String = describe()
    fun toDisplayString(): String = describe()
    fun toDisplayName(): String = describe()
    val describe: String get() = describe()
    val des: String get() = describe()
}

fun describe(entry: ValueText): String = entry.describe()

typealias Entry = ValueText
