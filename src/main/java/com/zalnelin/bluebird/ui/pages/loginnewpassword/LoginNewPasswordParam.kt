/*
 * A parcelable value that holds only an id, which defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.loginnewpassword

import android.os.Parcel
import android.os.Parcelable

data class LoginNewPasswordParam(
       val id: Long = 0
) : Parcelable {
    // Not written to the parcel
    val onButtonClicked: () -> Unit = { }

    /**
     * Equality and hash use only id and ignore the callback, which matches what survives a parcel
     * round trip; two instances with id 5 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginNewPasswordParam) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    class Creator : Parcelable.Creator<LoginNewPasswordParam> {
        /**
         * Reads the single long written by writeToParcel, and the callback reverts to its default
         * empty lambda.
         */
        override fun createFromParcel(parcel: Parcel) = LoginNewPasswordParam(parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<LoginNewPasswordParam>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoginNewPasswordParam> = Creator()
    }
}
