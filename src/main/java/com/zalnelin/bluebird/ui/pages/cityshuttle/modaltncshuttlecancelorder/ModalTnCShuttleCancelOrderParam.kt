/*
 * Parcelable arguments for the shuttle cancel order terms modal: an id that defaults to 0, and the
 * refund terms data.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalTnCShuttleCancelOrderParam(
    val id: Long = 0L,
    val data: MSTRefundTncBottomSheet
) : Parcelable {
    /**
     * This is set in the class body, so every instance holds this no-op, whether it is newly built
     * or restored from a parcel.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
