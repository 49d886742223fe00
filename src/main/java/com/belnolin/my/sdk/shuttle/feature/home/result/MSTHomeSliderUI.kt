/*
 * Holds the title, description and image for one home slider entry. kotlinx.serialization decodes
 * it from JSON, and it crosses Android components as a Parcelable: each nested field is written in
 * turn and rebuilt with that field's CREATOR.
 */
package com.belnolin.my.sdk.shuttle.feature.home.result

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Home slider model
 *
 */
@Serializable
data class MSTHomeSliderUI(
    @SerialName("slider_title")
    val sliderTitle: MFDTextUI,
    @SerialName("slider_description")
    val sliderDescription: MFDTextUI,
    @SerialName("slider_image")
    val sliderImage: MFDImageUI,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested value writes itself straight into the same parcel with no type marker or length,
     * so the read side must call the matching CREATOR for each field in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        sliderTitle.writeToParcel(dest, flags)
        sliderDescription.writeToParcel(dest, flags)
        sliderImage.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTHomeSliderUI> {
            override fun createFromParcel(parcel: Parcel): MSTHomeSliderUI {
                // Fields are read in the order writeToParcel writes them
                return MSTHomeSliderUI(
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDImageUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTHomeSliderUI?> {
                return arrayOfNulls<MSTHomeSliderUI?>(size)
            }
        }
    }
}
