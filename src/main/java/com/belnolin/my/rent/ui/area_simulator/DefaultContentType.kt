package com.belnolin.my.rent.ui.area_simulator

// Default content type for lazy list items: no content type for any item.
object DefaultContentType : Function1<Any?, Any?> {
    /**
     * Returning null for every item puts all items in one content type, so any item's composition
     * can be reused for another.
     */
    override fun invoke(value: Any?): Any? = null
}
