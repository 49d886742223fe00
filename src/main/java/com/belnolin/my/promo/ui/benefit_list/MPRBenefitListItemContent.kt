/*
 * Binds a list of benefit widgets to a lazy-list item composable. Content takes the widget at the
 * given index and draws it as a card. Apply and detail taps on that card are sent to the
 * callbacks, each with that same widget.
 */
package com.belnolin.my.promo.ui.benefit_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolin.my.promo.ui.benefit_list.components.MPRBenefitListItemCard
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget

internal class MPRBenefitListItemContent(
    private val items: List<MPRBenefitListItemWidget>,
    private val onApplyBenefit: (MPRBenefitListItemWidget) -> Unit,
    private val onDetailClick: (MPRBenefitListItemWidget) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(
        index: Int,
    ) {
        // The index must be within items, or this access throws.
        val item = items[index]
        // Cancel is a no-op here, so the card's cancel action does nothing.
        MPRBenefitListItemCard(
            widget = item,
            onApply = { onApplyBenefit(item) },
            onCancel = {},
            onDetails = { onDetailClick(item) },
        )
    }
}
