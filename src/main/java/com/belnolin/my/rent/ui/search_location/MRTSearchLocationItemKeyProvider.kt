/*
 * Adapts a key function that takes an index and an item into one that takes only the index, by
 * looking the item up in the list.
 */
package com.belnolin.my.rent.ui.search_location

class MRTSearchLocationItemKeyProvider(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
