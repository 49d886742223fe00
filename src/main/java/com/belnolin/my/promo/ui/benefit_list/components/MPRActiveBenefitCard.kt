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
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType

/**
 * Card composable for a [MPRActiveBenefitWidget].
 *
 * Nothing is rendered when the widget's data is not visible, or when both the title and the
 * subtitle are blank.
 *
 * **Card type rendering** is delegated to [MPRBenefitSubscriptionCard] /
 * [MPRBenefitPromoCard], which are also used by [MPRBenefitListItemCard].
 *
 * @param widget   The active-benefit widget to render.
 * @param onCancel Called when the benefit is cancelled.
 * @param onTap    Called when the card body is tapped.
 * @param modifier Modifier applied to the outermost [Box] wrapper.
 * @see MPRBenefitSubscriptionCard for rendering details of type [MPRBenefitCardType.SUBSCRIPTION].
 * @see MPRBenefitPromoCard        for rendering details of type [MPRBenefitCardType.PROMOTION].
 * @see MPRBenefitListItemCard     for the list item counterpart.
 */
@Composable
fun MPRActiveBenefitCard(
    widget: MPRActiveBenefitWidget,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
) {
    // The ui part supplies the texts checked below; the data part decides visibility and the card
    // type.
    val ui = widget.ui
    val data = widget.data

    // Invisible data returns before any layout, so the caller's modifier, including any padding,
    // takes no space either.
    if (!data.isVisible) return
    // A card with neither a title nor a subtitle is dropped; one non-blank text is enough to
    // render it.
    if (ui.title.isBlank() && ui.subtitle.isBlank())
        return
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // Only activeWidget is given and availableWidget is null, which marks this as the
            // active variant; onApply is a no-op because this card offers only cancel and tap.
            when (data.type) {
                MPRBenefitCardType.SUBSCRIPTION ->
                    MPRBenefitSubscriptionCard(activeWidget = widget, listItemWidget = null, onCancel = onCancel, onApply = {}, onClick = onTap, modifier = Modifier)
                MPRBenefitCardType.PROMOTION ->
                    MPRBenefitPromoCard(applied = widget, own = null, onCancel = onCancel, onApply = {}, onClick = onTap, modifier = Modifier)
            }
        }
    }
}
