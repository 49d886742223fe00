/*
 * Describes a widget image as a type, a source and a fallback default, readable from JSON and
 * passed through an Android Parcel as three strings.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.utils.network.CDNClient

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDImageUI(val type: MFDImageType, @SerialName("image") val src: String, val default: String = "${CDNClient.host}/foundation/icon/icon_default.png") : MFDViewUI() {

    companion object {

        fun remote(url: String) = MFDImageUI(MFDImageType.REMOTE, url)

        /**
         * Gives a hidden placeholder with a local type and empty source.
         */
        fun empty() = MFDImageUI(MFDImageType.LOCAL, "").apply { setVisibility(false) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDImageUI> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads type name, source and default in the order writeToParcel writes them; an
                // unknown type name makes enumValueOf throw.
                MFDImageUI(
                    enumValueOf<MFDImageType>(readString()!!), readString()!!, readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MFDImageUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes the enum by name so createFromParcel can map it back.
            writeString(type.name)
            writeString(src)
            writeString(default)
        }
    }

}
