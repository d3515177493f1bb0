package unnamed

import androidx.compose.ui.unit.Dp

/**
 * A description of a Dimension: dp, symbol or null (not set)
 */
class DimensionDescription(
    var dp:        Dp?,
    var symbol:    String?,
    val debugName: String
) {

    /**
     * Convert a DimensionDescription to a dimension
     */
    fun toDimension() : CharStringBase {
        // A dp value wins when both dp and symbol are set.
        if (dp != null)
            return NumberElement(dp!!.value)

        if (symbol != null)
            return SymbolElement.fromSymbol(symbol!!)

        // When neither is set this logs an error and falls back to "wrap" instead of failing.
        Log.e("CCL", "DimensionDescription: Null value & symbol for $debugName. Using WrapContent.")

        return SymbolElement.fromSymbol("wrap")
    }

    /**
     * True if neither a dp nor a symbol has been set, otherwise false
     */
    fun isUnset() = dp == null && symbol == null
}
