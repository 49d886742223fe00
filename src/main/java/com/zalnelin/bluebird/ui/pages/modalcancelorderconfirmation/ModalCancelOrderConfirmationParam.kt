/*
 * Carries the optional page parameter through navigation as a Parcelable, along with a click
 * callback that lives only in memory.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation

import android.os.Parcelable
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCancelOrderConfirmationParam(
    var pageParam: MRDCancelOrderConfirmationBottomSheetParam? = null
) : Parcelable {
    /**
     * If the object is rebuilt from a parcel, this callback reverts to the no-op default.
     */
    @IgnoredOnParcel
    var onButtonClicked: () -> Unit = {}
}
