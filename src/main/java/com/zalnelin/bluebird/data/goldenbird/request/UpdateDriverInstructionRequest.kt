/*
 * Holds a single nullable driver note, sent under the JSON key note_to_driver. With one string
 * field, writeToParcel and createFromParcel only need a matching writeString and readString pair,
 * and null survives the round trip.
 */
package com.zalnelin.bluebird.data.goldenbird.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateDriverInstructionRequest(
    @SerializedName("note_to_driver") var noteToDriver: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noteToDriver)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateDriverInstructionRequest> {
            override fun createFromParcel(parcel: Parcel): UpdateDriverInstructionRequest {
                return UpdateDriverInstructionRequest(parcel.readString())
            }

            // Returns a null-filled array of the requested size, as Android's Parcelable array
            // creation expects.
            override fun newArray(size: Int): Array<UpdateDriverInstructionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
