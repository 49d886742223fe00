/*
 * Turns a per-item content-type function into a lookup by index.
 */
package com.belnolin.my.promo.ui.benefit_list

internal class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws when the index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
