/*
 * Bundles an icon, a title and a list of durations, and flattens them into an Android Parcel so
 * the form model can be passed between components. writeToParcel writes the icon, the title, the
 * list size and then each element. CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration

@Stable
data class MRTUpsellFormDuration(
    val icon: String,
    val title: String,
    val daily: List<MRTDuration>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDuration> =
            object : Parcelable.Creator<MRTUpsellFormDuration> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormDuration {
                    // Both strings are read with !!, so a parcel that holds null in either slot
                    // throws instead of building an instance.
                    return MRTUpsellFormDuration(
                        icon = parcel.readString()!!,
                        title = parcel.readString()!!,
                        daily = List(parcel.readInt()) {
                            MRTDuration.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormDuration?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)

        daily.apply {
            dest.writeInt(size)
            forEach { duration ->
                duration.writeToParcel(dest, flags)
            }
        }
    }
}
