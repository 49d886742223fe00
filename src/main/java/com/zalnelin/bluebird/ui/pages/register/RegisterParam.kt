/*
 * Carries five register page values through a Parcel. writeToParcel writes them in the order
 * marked 0 to 4, and CREATOR reads them back in that same order, so adding, removing or reordering
 * a field needs the same change on both sides. Booleans travel as ints.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.os.Parcel
import android.os.Parcelable

/**
 * RegisterParam.kt
 *
 * Data holder for the register page arguments
 */
data class RegisterParam(
        /*0*/var isRegisterProvider: Boolean = false,
        /*1*/var accessToken: String? = null,
        /*2*/var registerToken: String? = null,
        /*3*/var email: String? = null,
        /*4*/var isReferralFeatureEnable: Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterParam> {
            override fun createFromParcel(parcel: Parcel): RegisterParam {
                // Any nonzero int reads as true, so a flag written as 1 returns true and 0 returns
                // false; strings written as null read back as null.
                return RegisterParam(
                        /*0*/parcel.readInt() != 0,
                        /*1*/parcel.readString(),
                        /*2*/parcel.readString(),
                        /*3*/parcel.readString(),
                        /*4*/parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RegisterParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 marks that none of the written values is a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRegisterProvider) 1 else 0 /*0*/)
        dest.writeString(accessToken /*1*/)
        dest.writeString(registerToken /*2*/)
        dest.writeString(email /*3*/)
        dest.writeInt(if (isReferralFeatureEnable) 1 else 0 /*4*/)
    }
}
