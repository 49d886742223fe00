/*
 * Holds two attachment URLs that kotlinx.serialization maps from snake_case keys and that Android
 * parcels by hand, writing both strings in a fixed order that Creator reads back in the same
 * order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderAttachmentData(
    @SerialName("e_ticket_url")
    val eTicketUrl: String,
    @SerialName("invoice_url")
    val invoiceUrl: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reads in createFromParcel depend on this order: e-ticket first, then invoice.
        dest.writeString(eTicketUrl)
        dest.writeString(invoiceUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<MSTActiveOrderAttachmentData> {

        override fun createFromParcel(parcel: Parcel): MSTActiveOrderAttachmentData {
            // A null string read from the parcel throws here, because both fields are non-null.
            return MSTActiveOrderAttachmentData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MSTActiveOrderAttachmentData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderAttachmentData> = Creator()
    }

}
