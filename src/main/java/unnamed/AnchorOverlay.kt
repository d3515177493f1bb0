package unnamed

/** Links one anchor of a container object to other anchors, storing each link under this anchor's name. */
internal abstract class AnchorOverlay(protected val container: ContainerObject, anchor: Int) : HorizontalAnchorLinks {
    /**
     * Worked out once at construction and used as the key for every link.
     */
    protected val tag: String = AnchorNames.horizontalAnchorName(anchor)
    final override fun setAnchorOffset(anchor: AnchorScope.AnchorRef, offsetX: Float, offsetY: Float) {
        val on = AnchorNames.horizontalAnchorName(anchor.index())
        // Starts from an empty array. Entries are the target's point, the target anchor's name,
        // offsetX, then offsetY.
        val array: ClContainer = ClArray(charArrayOf())
        array.add(ClString.from(anchor.point().toString()))
        array.add(ClString.from(on))
        array.add(ClNumber(offsetX))
        array.add(ClNumber(offsetY))
        // Stored under this anchor's name, not the target's.
        container.put(tag, array)
    }
}
