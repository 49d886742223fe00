/*
 * Holds the settings for a text-input modal (labels, length and value limits, place details,
 * display flags) and makes them Parcelable so they can travel between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same encoding. The onResult callback is never parceled.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtrippurpose

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

/**
 * modal input trip purpose params
 */
data class ModalInputTripPurposeParam(
        val title: String,
        val value: String,
        val isRequired: Boolean = false,
        val buttonText: String = "Simpan",
        val minChar: Int = 0,
        val maxCounterChar: Int = 72,
        val showClearIcon: Boolean = false,
        val isNumber: Boolean = false,
        val hint: String = "",
        val placeType: MPLPlaceType? = MPLPlaceType.PICKUP,
        val placeName: String? = "",
        val placeAddress: String? = "",
        val isCanEmpty: Boolean = true,
        val isWarning: Boolean = false, // by default warning is turn off
        val isCurrency: Boolean = false, // by default currency is turn off
        val minimumValue: Double = 0.0 // by default value is 0
) :
        Parcelable {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy, and
     * is not written to the parcel. An instance rebuilt from a parcel gets the empty lambda, so
     * the caller must assign onResult again.
     */
    var onResult: (String) -> Unit = {}

    /**
     * Fields are written in constructor order, which createFromParcel reads back positionally, so
     * a new field needs matching edits in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        // Booleans are stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(buttonText)
        parcel.writeInt(minChar)
        parcel.writeInt(maxCounterChar)
        parcel.writeInt(if (showClearIcon) 1 else 0)
        parcel.writeInt(if (isNumber) 1 else 0)
        parcel.writeString(hint)
        // A presence flag comes before the enum name. For example, PICKUP writes 1 then "PICKUP",
        // while null writes only 0, so the reader skips the string.
        if (placeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(placeType.name)
        }
        // These may be null, which writeString accepts, and the reader keeps them nullable without
        // !!.
        parcel.writeString(placeName)
        parcel.writeString(placeAddress)
        parcel.writeInt(if (isCanEmpty) 1 else 0)
        parcel.writeInt(if (isWarning) 1 else 0)
        parcel.writeInt(if (isCurrency) 1 else 0)
        parcel.writeDouble( minimumValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable requires a static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ModalInputTripPurposeParam> {
        override fun createFromParcel(parcel: Parcel): ModalInputTripPurposeParam {
            // The !! on title, value, buttonText and hint throws if a null string is read at those
            // positions.
            return ModalInputTripPurposeParam(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else MPLPlaceType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ModalInputTripPurposeParam?> {
            return arrayOfNulls(size)
        }
    }
}
