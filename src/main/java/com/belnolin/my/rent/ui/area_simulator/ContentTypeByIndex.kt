/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package com.belnolin.my.rent.ui.area_simulator

class ContentTypeByIndex(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
