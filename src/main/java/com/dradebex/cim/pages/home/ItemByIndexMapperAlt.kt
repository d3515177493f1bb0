package com.dradebex.cim.pages.home

class ItemByIndexMapperAlt(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    fun getMappedItemAlt(index: Int): Any? {
        return transform.invoke(
            items[index]
        )
    }

    override fun invoke(p1: Any?): Any? {
        // A non-Number p1 throws ClassCastException, and an out-of-range index throws before
        // transform runs.
        return getMappedItemAlt((p1 as Number).toInt())
    }
}
