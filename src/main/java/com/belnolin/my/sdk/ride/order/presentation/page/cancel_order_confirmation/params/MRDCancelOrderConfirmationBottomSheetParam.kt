/*
 * Wraps a server-driven screen of cancel-order confirmation components so it can travel as a
 * Parcelable argument.
 */
package com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params

import android.os.Parcelable

import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentModel
import com.belnolin.my.sdk.sdui.model.structural.ScreenModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so ScreenModel and its component type must be Parcelable
 * too.
 */
@Parcelize
data class MRDCancelOrderConfirmationBottomSheetParam(
    val screen: ScreenModel<CancelOrderConfirmationComponentModel>,
) : Parcelable
