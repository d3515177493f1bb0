package unnamed

/** The screens' names for parts of androidx ConstraintLayout for Compose. */
typealias ConstraintScope = androidx.constraintlayout.compose.ConstrainScope
