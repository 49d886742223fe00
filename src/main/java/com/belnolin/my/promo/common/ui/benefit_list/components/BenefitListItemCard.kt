/*
 * Renders one benefit list entry as a white, rounded, slightly raised card. Inside it shows a
 * subscription or promotion card, picked by the widget's data type, and passes that card the
 * widget and its apply, cancel and detail callbacks. The detail callback does nothing by default,
 * and empty tag strings turn off tagging on the promotion card.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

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

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget

import io.evdezo.compose.smtTag

/**
 * Card for a single benefit list item; the content depends on the widget's card type.
 */
@Composable
fun BenefitListItemCard(
    widget: MPRRideBenefitListItemWidget,
    onApply: () -> Unit,
    onCancel: () -> Unit,
    onDetail: () -> Unit = {},
    modifier: Modifier = Modifier,
    smtTagKey: String = "",
    smtTagValue: String = "",
    title: String = "",
) {
    // The caller's modifier sits on this full-width Box, so the caller's size and placement apply
    // to the whole card.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The corner radius, white colour and elevation are fixed here and callers cannot override
        // them.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
        ) {
            // Both branches get the same callbacks, with onDetail passed as onClick.
            when (widget.data.type) {
                // The subscription card gets a plain Modifier; the caller's modifier stays on the outer Box.
                MPRRideBenefitCardType.SUBSCRIPTION -> BenefitSubscriptionCard(
                    null,
                    availablePromoWidget = widget,
                    onApply = onApply,
                    onCancel = onCancel,
                    onClick = onDetail,
                    modifier = Modifier,
                )
                // The smtTag modifier is added only when both key and value are non-empty, so a
                // key with an empty value leaves a plain Modifier. The inner card gets title as
                // tagValue.
                MPRRideBenefitCardType.PROMOTION -> BenefitPromoCard(
                    null,
                    listItemWidget = widget,
                    onApply = onApply,
                    onCancel = onCancel,
                    onClick = onDetail,
                    modifier = if(smtTagKey.isNotEmpty() && smtTagValue.isNotEmpty()) Modifier.smtTag(smtTagKey, smtTagValue) else Modifier,
                    tagKey = smtTagKey,
                    tagValue = title,
                )
            }
        }

    }
}
