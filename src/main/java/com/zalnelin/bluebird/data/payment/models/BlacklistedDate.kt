/*
 * Carries a date string with a message and reason from JSON, can turn the string into a Date, and
 * parcels its three nullable strings by hand.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.DateUtils
import java.util.Date

data class BlacklistedDate(@SerializedName("date")
                           val date: String?,
                           @SerializedName("message")
                           val message: String?,
                           @SerializedName("reason")
                           val reason: String?) : Parcelable {

    /**
     * Passes the stored string with the yyyy-MM-dd pattern to DateUtils.stringToDate. A null date
     * returns null without calling it.
     */
    fun takeDate(): Date? {
        return date?.let { DateUtils.stringToDate(it, "yyyy-MM-dd") }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlacklistedDate> = object : Parcelable.Creator<BlacklistedDate> {
            // Reads date, message and reason in the order writeToParcel writes them. Changing one
            // side without the other would shift every field into the wrong property.
            override fun createFromParcel(source: Parcel): BlacklistedDate =
                BlacklistedDate(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<BlacklistedDate?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(message)
        dest.writeString(reason)
    }
}
