/*
 * Bundles a request and a UI model into one parcelable bottom sheet. writeToParcel puts the
 * request and then the UI into the same parcel, and CREATOR reads them back in that order.
 */
package com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBaseBottomSheet

data class MPRPreorderSessionExpiredSheet(
    override val request: MPRPreorderSessionExpiredSheetRequest,
    override val ui: MPRPreorderSessionExpiredSheetUI
): MPRBaseBottomSheet<MPRPreorderSessionExpiredSheetRequest, MPRPreorderSessionExpiredSheetUI>(),
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRPreorderSessionExpiredSheet> {
            override fun createFromParcel(parcel: Parcel) =
                MPRPreorderSessionExpiredSheet(
                    MPRPreorderSessionExpiredSheetRequest.CREATOR.createFromParcel(parcel),
                    MPRPreorderSessionExpiredSheetUI.CREATOR.createFromParcel(parcel)
                )
            override fun newArray(size: Int): Array<MPRPreorderSessionExpiredSheet?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }
}
