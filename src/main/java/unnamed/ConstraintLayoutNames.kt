package unnamed

/** The screens' names for parts of androidx ConstraintLayout for Compose. */
typealias ConstraintScope = androidx.constraintlayout.compose.ConstrainScope

/** Chain styles by the screens' names. */
object ChainStyle {
    /** The chain packed together in the middle of its bounds. */
    val Center: androidx.constraintlayout.compose.ChainStyle
        get() = androidx.constraintlayout.compose.ChainStyle.Packed
}
