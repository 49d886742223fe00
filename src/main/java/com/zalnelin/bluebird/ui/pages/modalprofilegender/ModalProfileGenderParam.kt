package com.zalnelin.bluebird.ui.pages.modalprofilegender

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.user.models.UserGender

/**
 * Carries an optional preset gender into the gender modal, plus the callback that receives the
 * final choice. The parcel form is a presence flag followed by the enum name, and Creator reads it
 * back in the same order.
 */
class ModalProfileGenderParam(
    val gender: UserGender? = null
) : Parcelable {

    /**
     * Starts as a no-op and is never written to the parcel, so an instance read back from a parcel
     * carries the no-op.
     */
    var onUpdated: (UserGender) -> Unit = {}

    /**
     * MALE is written as 1 then "MALE", and null as a lone 0. No string follows a 0, so the reader
     * must check the flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gender?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ModalProfileGenderParam> {
        override fun createFromParcel(parcel: Parcel): ModalProfileGenderParam {
            return ModalProfileGenderParam(
                parcel.run {
                    val isDataAvailable = readInt()
                    // valueOf throws if the stored name matches no UserGender constant.
                    if(isDataAvailable != 0) UserGender.valueOf(readString()!!)
                    else null
                }
            )
        }

        override fun newArray(size: Int): Array<ModalProfileGenderParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalProfileGenderParam> = Creator()
    }

}
