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

    override fun invoke(index: Any?): Any? {
        // Throws ClassCastException unless index is a Number; a Double such as 2.7 truncates to index
        // 2.
        return getMappedItem((index as Number).toInt())
    }
}
