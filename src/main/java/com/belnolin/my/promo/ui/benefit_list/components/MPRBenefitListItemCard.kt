package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget

/**
 * Card composable for a [MPRBenefitListItemWidget].
 *
 * **Card type rendering** is delegated to [MPRBenefitSubscriptionCard] /
 * [MPRBenefitPromoCard], which are also used by [MPRActiveBenefitCard].
 *
 * @param widget   The benefit list item widget to render.
 * @param onApply  Called when the benefit is applied.
 * @param onCancel Called when the benefit is cancelled.
 * @param onDetails Called when the card body is tapped.
 * @param modifier Modifier applied to the outermost [Box] wrapper.
 * @see MPRBenefitSubscriptionCard for rendering details of type [MPRBenefitCardType.SUBSCRIPTION].
 * @see MPRBenefitPromoCard        for rendering details of type [MPRBenefitCardType.PROMOTION].
 * @see MPRActiveBenefitCard       for the "active benefit" counterpart.
 */
@Composable
fun MPRBenefitListItemCard(
    widget: MPRBenefitListItemWidget,
    onApply: () -> Unit,
    onCancel: () -> Unit,
    onDetails: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Unlike MPRActiveBenefitCard, there is no visibility or blank-text check, so this card is
    // always drawn, whatever the widget holds.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Shape, colour and elevation are identical to those in MPRActiveBenefitCard; change both
        // together to keep them in step.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // availableWidget carries this item and activeWidget is null, the reverse of
            // MPRActiveBenefitCard; both onApply and onCancel are forwarded, and onDetails becomes
            // the shared cards' onTap.
            when (widget.data.type) {
                MPRBenefitCardType.SUBSCRIPTION ->
                    MPRBenefitSubscriptionCard(activeWidget = null, listItemWidget = widget, onCancel = onCancel, onApply = onApply, onClick = onDetails, modifier = Modifier)
                MPRBenefitCardType.PROMOTION ->
                    MPRBenefitPromoCard(applied = null, own = widget, onCancel = onCancel, onApply = onApply, onClick = onDetails, modifier = Modifier)
            }
        }
    }
}
