/*
 * Carries an account id as a Parcelable. Only the id is written, as a long, and CREATOR rebuilds
 * the object from that one long.
 */
package com.zalnelin.bluebird.ui.pages.accountsettings

import android.os.Parcel
import android.os.Parcelable

data class AccountSettingsParam(val id: Long = 0)  : Parcelable{
    /**
     * This lambda is not written to the parcel and is not a constructor property. A copy rebuilt
     * by createFromParcel therefore gets a fresh no-op, and equals and hashCode ignore it.
     */
    val onButtonClicked = {}

    companion object CREATOR : Parcelable.Creator<AccountSettingsParam> {
        override fun createFromParcel(parcel: Parcel): AccountSettingsParam {
            return AccountSettingsParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<AccountSettingsParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
