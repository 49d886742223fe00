/*
 * Holds the refund policy's terms-and-conditions URL, read from the JSON key tnc_url, and parcels
 * it as one string.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundPolicyData(
    @SerialName("tnc_url")
    val tncUrl: String
): MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tncUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundPolicyData> = object : Parcelable.Creator<MSTRefundPolicyData> {
            // Reads back the single string writeToParcel wrote. Since tncUrl is non-null it is
            // never written as null, so the !! throws only if the parcel is out of step.
            override fun createFromParcel(source: Parcel): MSTRefundPolicyData {
                return MSTRefundPolicyData(
                    tncUrl = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTRefundPolicyData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
