/*
 * Holds one labeled value whose type code picks which of the int, float, string or bool fields is
 * meaningful. The constructors fill fields according to the type, copy goes through the copy
 * constructor, and toString prints the field that the type selects.
 */
package unnamed

class PropertyItem {

    private var label: String = ""
    private var type: Int = 0
    /**
     * Int.MIN_VALUE and NaN mark the int and float fields as unset when the other constructor
     * fills the value.
     */
    private var intValue: Int = Int.MIN_VALUE
    private var floatValue: Float = Float.NaN
    private var stringValue: String? = null
    private var boolValue = false

    constructor(name: String, type: Int, value: Int) {
        label = name
        this.type = type
        // Type 901 stores the Int argument in floatValue and leaves intValue at Int.MIN_VALUE; for
        // example, (name, 901, 3) gives floatValue 3.0.
        if (type == 901) {
            floatValue = value.toFloat()
            return
        }

        intValue = value
    }

    constructor(name: String, type: Int, value: Float) {
        intValue = Int.MIN_VALUE
        label = name
        this.type = type
        floatValue = value
    }

    constructor(item: PropertyItem) {
        intValue = Int.MIN_VALUE
        floatValue = Float.NaN
        label = item.label
        type = item.type
        intValue = item.intValue
        floatValue = item.floatValue
        stringValue = item.stringValue
        boolValue = item.boolValue
    }

    fun copy(): PropertyItem {
        return PropertyItem(this)
    }

    fun getBoolValue(): Boolean {
        return boolValue
    }

    fun getFloatValue(): Float {
        return floatValue
    }

    fun getIntValue(): Int {
        return intValue
    }

    fun getLabel(): String {
        return label
    }

    fun getStringValue(): String? {
        return stringValue
    }

    fun getType(): Int {
        return type
    }

    fun setFloatValue(value: Float) {
        floatValue = value
    }

    fun setIntValue(value: Int) {
        intValue = value
    }

    override fun toString(): String {
        // Codes 900 to 905 choose which field is printed, and any other code prints the label
        // followed by ":????".
        val value: String = when (type) {
            900 -> 
                label + ":" + intValue

            901 -> 
                label + ":" + floatValue

            902 -> 
                label + ":" + toHexColor(intValue)

            903 -> 
                label + ":" + stringValue

            904 -> 
                label + ":" + boolValue

            905 -> 
                label + ":" + floatValue

            else -> 
                "$label:????"
            
        }
        return value
    }

    companion object {
        const val SIZE = 8
        
        @OptIn(ExperimentalStdlibApi::class)
        fun toHexColor(i: Int): String {
            // Pads the hex digits and keeps the last eight; for example, 255 becomes "#000000ff".
            val byte = "00000000" + i.toHexString()
            val sColor = byte.substring(byte.length - 8)
            return "#$sColor"
        }
    }
}
