/*
 * A function object that ignores its argument and returns null for every item.
 */
package com.belnolin.my.rent.ui.fleetlist

internal object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
