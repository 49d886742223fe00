/*
 * Holds the display pieces of a payment detail block (header, payment icon and name, amount,
 * divider, title, expand and collapse chevrons, and a list of field widgets). It is read from JSON
 * with snake_case keys and can be passed through an Android Parcel by hand. writeToParcel and
 * createFromParcel must handle the fields in the same fixed order, because the parcel stores no
 * field names.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTDetailPaymentUI(
    @SerialName("header")
    val header: MFDTextUI,
    @SerialName("payment_icon")
    val paymentIcon: MFDImageUI,
    @SerialName("payment_name")
    val paymentName: MFDTextUI,
    @SerialName("amount")
    val amount: MFDTextUI,
    @SerialName("divider")
    val divider: MFDViewUI,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("chevron_icon_expand")
    val chevronIconExpand: MFDImageUI,
    @SerialName("chevron_icon_collapse")
    val chevronIconCollapse: MFDImageUI,
    @SerialName("items")
    val items: List<MFDFieldWidget>,
) : MFDViewUI(),
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTDetailPaymentUI> =
            object : Parcelable.Creator<MSTDetailPaymentUI> {
                // Reads each field in exactly the order writeToParcel wrote it. Any reordering on
                // one side without the other would misalign every field that follows.
                override fun createFromParcel(parcel: Parcel) =
                    MSTDetailPaymentUI(
                        header = MFDTextUI.CREATOR.createFromParcel(parcel),
                        paymentIcon = MFDImageUI.CREATOR.createFromParcel(parcel),
                        paymentName = MFDTextUI.CREATOR.createFromParcel(parcel),
                        amount = MFDTextUI.CREATOR.createFromParcel(parcel),
                        divider = parcel.readParcelable(MSTDetailPaymentUI::class.java.classLoader)!!,
                        title = MFDTextUI.CREATOR.createFromParcel(parcel),
                        chevronIconExpand = MFDImageUI.CREATOR.createFromParcel(parcel),
                        chevronIconCollapse = MFDImageUI.CREATOR.createFromParcel(parcel),
                        items =
                            List(parcel.readInt()) {
                                // The list length is read first, so a stored count of 3 makes List
                                // build three widgets read one after another.
                                MFDFieldWidget.CREATOR.createFromParcel(parcel)
                            },
                    )

                override fun newArray(size: Int): Array<MSTDetailPaymentUI?> = arrayOfNulls(size)
            }
    }

    /**
     * Returning 0 declares that the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        header.writeToParcel(parcel, flags)
        paymentIcon.writeToParcel(parcel, flags)
        paymentName.writeToParcel(parcel, flags)
        amount.writeToParcel(parcel, flags)
        // Only the divider uses writeParcelable, which also records the concrete class name, so
        // reading it back can rebuild a subclass of MFDViewUI. The read side throws if that entry
        // comes back null.
        parcel.writeParcelable(divider, flags)
        title.writeToParcel(parcel, flags)
        chevronIconExpand.writeToParcel(parcel, flags)
        chevronIconCollapse.writeToParcel(parcel, flags)
        // The size is written before the items so the reader knows how many widgets to read.
        parcel.writeInt(items.size)
        items.forEach { item -> item.writeToParcel(parcel, flags) }
    }
}
