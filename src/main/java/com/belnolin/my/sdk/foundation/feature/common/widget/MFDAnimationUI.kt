/*
 * Describes an animation to show: its source kind, format, source string and a fallback image
 * address built from the CDN host, serializable with kotlinx and passable through Android parcels.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.utils.network.CDNClient

import kotlinx.serialization.Serializable

/**
 * MFD Animation UI
 */
@Serializable
data class MFDAnimationUI(
    val type: MFDAnimationType,
    val provider: MFDAnimationProvider = MFDAnimationProvider.LOTTIE_JSON,
    val src: String,
    val default: String = "${CDNClient.host}/foundation/icon/icon_default.png"
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDAnimationUI> {
            // Reads the fields in the order writeToParcel writes them; enums travel as names, so
            // valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel) = MFDAnimationUI(
                MFDAnimationType.valueOf(parcel.readString()!!),
                MFDAnimationProvider.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MFDAnimationUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes default too, so a parceled copy keeps its fallback instead of rebuilding it from the
     * CDN host.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(provider.name)
        dest.writeString(src)
        dest.writeString(default)
    }
}
