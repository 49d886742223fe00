/*
 * A content-type function that returns null for every item, as one shared instance.
 */
package com.belnolin.my.promo.ui.benefit_list

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
