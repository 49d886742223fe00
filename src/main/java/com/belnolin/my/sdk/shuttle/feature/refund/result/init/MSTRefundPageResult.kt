/*
 * Wraps a refund page UI model so it can go through kotlinx serialization and Android parcels,
 * with the parcel holding only the UI model's own data.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result.init

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundPageResult(
    val ui: MSTRefundPageResultUI
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no header of its own, so createFromParcel must read with the UI model's creator.
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTRefundPageResult> {
        override fun createFromParcel(parcel: Parcel): MSTRefundPageResult =
            MSTRefundPageResult(
                ui = parcelableCreator<MSTRefundPageResultUI>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MSTRefundPageResult?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's parcel lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundPageResult> = Creator()
    }
}
