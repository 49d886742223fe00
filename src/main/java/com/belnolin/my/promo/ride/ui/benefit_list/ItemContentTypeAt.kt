package com.belnolin.my.promo.ride.ui.benefit_list

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget

/**
 * Maps a lazy list index to the content type of the item at that index.
 */
@Suppress("MatchingDeclarationName")
private class ItemContentTypeAt(
    private val contentType: (MPRRideBenefitListItemWidget) -> Any?,
    private val items: List<MPRRideBenefitListItemWidget>,
) : (Int) -> Any? {
    /**
     * The index must be within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
