/*
 * Holds four per-corner radii as an immutable value that can be serialized with
 * kotlinx.serialization and passed through Android Parcels. Companion factories build common
 * shapes, and iosValue derives a scaled copy. The Parcel write order and the CREATOR read order
 * must stay identical.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDCornerRadius(
    val topLeft: Double,
    val topRight: Double,
    val bottomRight: Double,
    val bottomLeft: Double
) : Parcelable {

    /**
     * Divides every corner by three, so rounded() with the default 24.0 becomes 8.0 on each
     * corner.
     */
    fun iosValue(): MFDCornerRadius = copy(
        topLeft = topLeft / 3,
        topRight = topRight / 3,
        bottomRight = bottomRight / 3,
        bottomLeft = bottomLeft / 3,
    )

    companion object {
        fun rounded(radius: Double = 24.0) =
            MFDCornerRadius(radius, radius, radius, radius)

        // Only the top two corners get the radius; the bottom ones are 0.0.
        fun topRounded(radius: Double = 24.0) =
            MFDCornerRadius(radius, radius, 0.0, 0.0)

        fun bottomRounded(radius: Double = 24.0) =
            MFDCornerRadius(0.0, 0.0, radius, radius)

        @JvmField
        val CREATOR: Parcelable.Creator<MFDCornerRadius> = object : Parcelable.Creator<MFDCornerRadius> {
            // Reads the doubles in the same order writeToParcel writes them; reordering either
            // side alone would swap corners.
            override fun createFromParcel(source: Parcel): MFDCornerRadius = MFDCornerRadius(
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble()
            )

            override fun newArray(size: Int): Array<MFDCornerRadius?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The writes follow the constructor's argument order, which createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(topLeft)
        dest.writeDouble(topRight)
        dest.writeDouble(bottomRight)
        dest.writeDouble(bottomLeft)
    }
}
