/*
 * Renders the promo benefit list's promo code banner by copying its display texts, state, code and
 * visibility into a ride banner widget. That lets the shared banner composable draw it. The input
 * tap and change tap callbacks and the modifier are passed through unchanged.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnolin.my.promo.common.ui.benefit_list.components.PromoBanner
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerState
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerWidget

/**
 * The promo code banner of the benefit list: the shared [PromoBanner], fed with this banner's
 * texts, state and code (the two widgets carry the same fields).
 */
@Composable
fun MPRPromoBanner(
    banner: MPRPromoBannerWidget,
    onPromoInputTap: () -> Unit,
    onChangeBenefit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ui = banner.ui
    val data = banner.data
    // The display fields are passed by position, so their order must match the parameter order of
    // the ride display constructor. The state is converted by enum constant name: valueOf throws
    // IllegalArgumentException if the ride state enum has no constant with the same name.
    PromoBanner(
        widget = MPRRidePromoBannerWidget(
            MPRRidePromoBannerDisplay(
                ui.inputPlaceholder, ui.inputIconLeft, ui.inputIconRight, ui.appliedSuccessIcon,
                ui.appliedSuccessMessage, ui.appliedSuccessTemplate, ui.appliedChangeButtonText,
            ),
            MPRRidePromoBannerProperties(MPRRidePromoBannerState.valueOf(data.state.name), data.promoCode, data.isVisible),
        ),
        onInputTap = onPromoInputTap,
        onChangeTap = onChangeBenefit,
        modifier = modifier,
    )
}
