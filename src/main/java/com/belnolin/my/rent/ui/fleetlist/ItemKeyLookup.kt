package com.belnolin.my.rent.ui.fleetlist

/** Resolves the key of the item at the given index. */
internal class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException outside items; the key must not be null.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
