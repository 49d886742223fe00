package com.belnolin.my.sdk.payment.outstanding_payments.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMOutstanding(
    val properties: MPMOutstandingProperties,
    val display: MPMOutstandingDisplay
) : Parcelable {
    /**
     * Returns a new [MPMOutstanding] instance with the selected state
     *
     * Creates a new instance of the current MPMOutstanding, updating the selected state in the
     * display object. The specified [isSelected] value is used to set the corresponding state
     * in the display properties. This method ensures that the display properties
     * are updated non-destructively, returning a new MPMOutstanding instance.
     *
     * @param isSelected A boolean value indicating whether the display should be selected.
     * @return A new instance of MPMOutstanding with the updated selected state.
     */
    fun withSelected(isSelected: Boolean): MPMOutstanding {
        // Only display is rebuilt; the copy keeps the same properties instance as the original.
        return this.copy(
            display = this.display.copy(selectedIconVisibility = isSelected)
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Properties go first and display second. createFromParcel reads them in that same order
        // from the one parcel, and swapping either side misaligns every field.
        properties.writeToParcel(dest, flags)
        display.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPMOutstanding> = object : Parcelable.Creator<MPMOutstanding> {
            override fun createFromParcel(parcel: Parcel): MPMOutstanding {
                // Both parts are read back to back with no length or null marker, so neither may
                // be absent.
                return MPMOutstanding(
                    properties = MPMOutstandingProperties.CREATOR.createFromParcel(parcel),
                    display = MPMOutstandingDisplay.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MPMOutstanding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
