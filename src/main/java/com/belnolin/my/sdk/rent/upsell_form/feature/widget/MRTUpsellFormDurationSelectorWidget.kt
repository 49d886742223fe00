/*
 * Bundles a duration-selector UI part and data part into one Parcelable widget by writing the two
 * parts back to back into the same Parcel. Reading mirrors that order: the creator lets the UI
 * type's creator consume its fields first, then hands the rest of the stream to the data type's
 * creator.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellFormDurationSelectorWidget(
    override val ui: MRTUpsellFormDurationSelectorUI,
    override val data: MRTUpsellFormDurationSelectorData,
) : MRTWidget<MRTUpsellFormDurationSelectorUI, MRTUpsellFormDurationSelectorData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The UI part goes first because createFromParcel reads it first; swapping these two lines
        // alone would make each creator read the other's fields.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDurationSelectorWidget> = object : Parcelable.Creator<MRTUpsellFormDurationSelectorWidget> {
            override fun createFromParcel(parcel: Parcel): MRTUpsellFormDurationSelectorWidget {
                return MRTUpsellFormDurationSelectorWidget(
                    MRTUpsellFormDurationSelectorUI.CREATOR.createFromParcel(parcel),
                    MRTUpsellFormDurationSelectorData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTUpsellFormDurationSelectorWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
