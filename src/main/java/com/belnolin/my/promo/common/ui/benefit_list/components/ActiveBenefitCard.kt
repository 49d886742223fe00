/*
 * Renders an active ride benefit as a white, rounded, slightly elevated card, or renders nothing
 * when the widget's data is hidden or its title and subtitle are both blank. The card type in the
 * data picks the body: subscriptions use BenefitSubscriptionCard and promotions use
 * BenefitPromoCard. Both receive this widget as the active one, a null second widget and a no-op
 * apply action, while the cancel and click callbacks pass straight through.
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

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType

/**
 * A meta-component that determines which benefit card layout to display (Subscription or Promo)
 * based on the type in the data of the given [MPRRideActiveBenefitWidget].
 */
@Composable
fun ActiveBenefitCard(
    widget: MPRRideActiveBenefitWidget,
    onCancel: () -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The ui part holds the text checked below, and the data part holds visibility and the card
    // type.
    val ui = widget.ui
    val data = widget.data

    // Returning early emits nothing, so the caller's modifier, including any spacing it adds, is
    // not applied either.
    if (!data.isVisible) {
        return
    }

    // Nothing to show when both title and subtitle are blank
    if (ui.title.isBlank() && ui.subtitle.isBlank()) {
        return
    }

    // Only this outer Box uses the caller's modifier, so caller padding or size wraps the whole
    // card while inner layouts start from a fresh Modifier.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // SUBSCRIPTION BENEFIT CARD
            when (data.type) {
                MPRRideBenefitCardType.SUBSCRIPTION -> {
                    // With no available promo widget and an empty onApply, this body shows only
                    // the active subscription and cannot trigger an apply.
                    BenefitSubscriptionCard(
                        activeWidget = widget,
                        availablePromoWidget = null,
                        onCancel = onCancel,
                        onApply = {},
                        onClick = onClick,
                        modifier = Modifier
                    )
                }
                // PROMOTION BENEFIT CARD
                MPRRideBenefitCardType.PROMOTION -> {
                    // The null list item widget and empty onApply likewise limit this body to the
                    // active promotion.
                    BenefitPromoCard(
                        activeWidget = widget,
                        listItemWidget = null,
                        onCancel = onCancel,
                        onApply = {},
                        onClick = onClick,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
