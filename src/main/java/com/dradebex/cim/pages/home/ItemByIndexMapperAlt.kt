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

    override fun invoke(index: Any?): Any? {
        // A non-Number index throws ClassCastException, and an out-of-range index throws before
        // transform runs.
        return getMappedItemAlt((index as Number).toInt())
    }
}
