/*
 * Holds the attachment row of an active order: an e-ticket icon and name, a divider, and an
 * invoice icon and name. The SerialName keys map the JSON snake_case fields onto these properties.
 * The same model also travels through Android Parcels, and writeToParcel and Creator must keep the
 * same field order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderAttachmentUI(
    @SerialName("eticket_icon")
    val eTicketIcon: MFDImageUI,
    @SerialName("eticket_name")
    val eTicketName: MFDTextUI,
    val divider: MFDViewUI,
    @SerialName("invoice_icon")
    val invoiceIcon: MFDImageUI,
    @SerialName("invoice_name")
    val invoiceName: MFDTextUI
) : MFDViewUI() {
    /**
     * Zero means no special objects such as file descriptors are flagged in the parcelled content.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Icons and names are written without a type header, so the reader must use exactly these
        // concrete creators.
        eTicketIcon.writeToParcel(dest, flags)
        eTicketName.writeToParcel(dest, flags)
        // writeParcelable stores the class name first, so any MFDViewUI subclass can be restored
        // as the divider.
        dest.writeParcelable(divider, flags)
        invoiceIcon.writeToParcel(dest, flags)
        invoiceName.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTActiveOrderAttachmentUI> {
        // Reads fields in the same order as writeToParcel
        override fun createFromParcel(parcel: Parcel): MSTActiveOrderAttachmentUI =
            MSTActiveOrderAttachmentUI(
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<MFDViewUI>(MSTActiveOrderAttachmentUI::class.java.classLoader)!!,
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MSTActiveOrderAttachmentUI?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The Android parcel machinery looks up CREATOR as a static field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderAttachmentUI> = Creator()
    }
}
