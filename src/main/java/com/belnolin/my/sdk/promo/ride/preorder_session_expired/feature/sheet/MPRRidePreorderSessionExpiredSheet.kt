/*
 * Makes the session-expired bottom sheet Parcelable by writing its request and then its UI into a
 * single parcel, with each part handled by its own writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBaseBottomSheet

data class MPRRidePreorderSessionExpiredSheet(
    override val request: MPRRidePreorderSessionExpiredSheetRequest,
    override val ui: MPRRidePreorderSessionExpiredSheetUI
) : MPRBaseBottomSheet<MPRRidePreorderSessionExpiredSheetRequest, MPRRidePreorderSessionExpiredSheetUI>() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRRidePreorderSessionExpiredSheet> {
            // Reads the request before the UI, matching writeToParcel; if either order changed,
            // each CREATOR would consume the other part's strings.
            override fun createFromParcel(parcel: Parcel) = MPRRidePreorderSessionExpiredSheet(
                request = MPRRidePreorderSessionExpiredSheetRequest.CREATOR.createFromParcel(parcel),
                ui = MPRRidePreorderSessionExpiredSheetUI.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRRidePreorderSessionExpiredSheet>(size)
        }
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

}
