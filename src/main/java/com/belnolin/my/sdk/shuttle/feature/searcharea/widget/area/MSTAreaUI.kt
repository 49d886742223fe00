/*
 * Holds a titled, described area card with an image and a list of shelter widgets, and parcels it
 * by hand. writeToParcel writes title, description, image, a shelter count, then each shelter.
 * createFromParcel must read them back in that same order, because the parcel has no field tags
 * and any mismatch shifts every later read.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTAreaUI(
    val title: MFDTextUI,
    val description: MFDTextUI,
    val image: MFDImageUI = MFDImageUI.empty(),
    val shelters: List<MSTAreaWidget> = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTAreaUI> = object : Parcelable.Creator<MSTAreaUI> {
            override fun createFromParcel(source: Parcel) = MSTAreaUI(
                MFDTextUI.CREATOR.createFromParcel(source),
                MFDTextUI.CREATOR.createFromParcel(source),
                MFDImageUI.CREATOR.createFromParcel(source),
                mutableListOf<MSTAreaWidget>().also {
                    // The count comes before the shelters, so a zero count gives an empty list
                    // without reading further.
                    source.readInt().let { count ->
                        for (index in 0 until count) {
                            it += parcelableCreator<MSTAreaWidget>().createFromParcel(source)
                        }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MSTAreaUI>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        // The image is written even when it holds the default empty value, so the reader can
        // always expect it.
        image.writeToParcel(dest, flags)
        // Writing the size first lets the reader know how many shelter entries follow; for
        // example, two shelters write 2 and then two widget records.
        dest.writeInt(shelters.count())
        for (shelter in shelters) {
            shelter.writeToParcel(dest, flags)
        }
    }
}
