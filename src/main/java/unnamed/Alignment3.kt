package unnamed

/** The corner of its element that [redDot] anchors the dot to. */
enum class Alignment3 { TopStart, TopEnd, BottomStart, BottomEnd }
