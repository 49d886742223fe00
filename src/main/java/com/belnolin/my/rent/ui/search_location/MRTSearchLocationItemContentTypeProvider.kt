/*
 * Gives a lazy list a content type for each index. The result is always null, but the entry is
 * still read, so an out-of-range index throws.
 */
package com.belnolin.my.rent.ui.search_location

class MRTSearchLocationItemContentTypeProvider(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items share no content type.
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
