/*
 * Models an inquiry area (departure and arrival form fields, a switch image, an info text and an
 * info icon) that can be built by kotlinx.serialization or passed through an Android Parcel.
 * Parceling is purely positional: writeToParcel lets each child write itself in field order, and
 * Creator reads the children back in that same order through their own CREATOR objects.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MSTInquiryAreaUI(
    @SerialName("departure") public val departure: MFDFormFieldWidget,
    @SerialName("arrival") public val arrival: MFDFormFieldWidget,
    @SerialName("switch") public val switch: MFDImageUI,
    @SerialName("info_text") public val infoText: MFDTextUI,
    @SerialName("info_icon") public val infoIcon: MFDImageUI,
) : MFDViewUI() {

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * No header or type tag is written, so any reordering here must be mirrored in
     * createFromParcel, or data lands in the wrong fields.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        departure.writeToParcel(dest, flags)
        arrival.writeToParcel(dest, flags)
        switch.writeToParcel(dest, flags)
        infoText.writeToParcel(dest, flags)
        infoIcon.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTInquiryAreaUI> = Creator()
    }

    public class Creator : Parcelable.Creator<MSTInquiryAreaUI> {
        public override fun createFromParcel(parcel: Parcel): MSTInquiryAreaUI {
            // The first form-field read becomes departure and the second becomes arrival, matching
            // the write order.
            return MSTInquiryAreaUI(
                MFDFormFieldWidget.CREATOR.createFromParcel(parcel),
                MFDFormFieldWidget.CREATOR.createFromParcel(parcel),
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                MFDImageUI.CREATOR.createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<MSTInquiryAreaUI?> {
            return arrayOfNulls(size)
        }
    }
}
