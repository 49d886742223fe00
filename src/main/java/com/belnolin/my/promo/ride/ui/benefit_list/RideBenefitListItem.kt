/*
 * Draws the list entry at an index as a BenefitListItemCard, binds the apply and detail callbacks
 * to that entry, and builds tracking tags from its detail id.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belnolin.my.promo.common.ui.benefit_list.components.BenefitListItemCard
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget

@Composable
private fun LazyItemScope.RideBenefitListItem(
    index: Int,
    items: List<MPRRideBenefitListItemWidget>,
    onApplyBenefit: (MPRRideBenefitListItemWidget) -> Unit,
    onDetailClick: (MPRRideBenefitListItemWidget) -> Unit,
    smtScreenName: String,
    smtItemTag: String,
    smtApplyTag: String,
) {
    // Throws if the index lies outside items.
    val item = items[index]
    // Remembered per-item callbacks for the card.
    val onClick = remember(onApplyBenefit, item) { { onApplyBenefit(item) } }
    // Has no keys, so the card gets the same no-op lambda on every recomposition.
    val onAccessClick = remember { {} }
    val onDetail = remember(onDetailClick, item) { { onDetailClick(item) } }
    // A non-empty tag gets "_" plus the id, so tag "card" and id 42 give "card_42". An empty tag
    // yields "" rather than "_42".
    BenefitListItemCard(
        widget = item,
        onApply = onClick,
        onCancel = onAccessClick,
        onDetail = onDetail,
        smtTagKey = smtScreenName,
        smtTagValue = if (smtItemTag.isNotEmpty()) "${smtItemTag}_${item.data.detail.id}" else "",
        title = if (smtApplyTag.isNotEmpty()) "${smtApplyTag}_${item.data.detail.id}" else "",
    )
}
