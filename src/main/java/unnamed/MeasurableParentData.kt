package unnamed

import androidx.compose.ui.layout.Measurable

// Reads the parent data without using it; always returns null.
fun Measurable.discardParentData(): Any? {
    this.parentData
    // Null even when a modifier has set parent data on this measurable.
    return null
}

// Reads the parent data without using it; always returns null.
fun Measurable.consumeParentData(): Any? {
    this.parentData
    return null
}
