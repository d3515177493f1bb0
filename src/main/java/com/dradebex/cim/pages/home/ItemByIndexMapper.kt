package com.dradebex.cim.pages.home

class ItemByIndexMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    fun getMappedItem(realIndex: Int): Any? {
        return transform(
            items[realIndex]
        )
    }

    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException unless p1 is a Number; a Double such as 2.7 truncates to index
        // 2.
        return getMappedItem((p1 as Number).toInt())
    }
}
