/*
 * Holds a Gson-mapped banner response (an integer icons value, a phone string, an error code and
 * nested error data) and makes it Parcelable by hand so it can travel in Android bundles and
 * intents. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, or later fields are read from the wrong bytes.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.response.ErrorDataResponse
import kotlinx.parcelize.parcelableCreator

data class BannerInfo(
        @SerializedName("icons")
        var icons: Int? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("error_code")
        var errorCode: String? = null,
        @SerializedName("error_data")
        var errorData: ErrorDataResponse? = null
): Parcelable {
    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local because the property is a mutable var, which cannot be smart-cast to
        // non-null.
        val icons = icons
        if (icons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icons)
        }
        // writeString accepts null itself, so these strings need no presence flag.
        parcel.writeString(phone)
        parcel.writeString(errorCode)
        val errorData = errorData
        if (errorData == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The nested object is written inline, and the reader relies on ErrorDataResponse's
        // creator consuming exactly these bytes.
        errorData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerInfo> {
            override fun createFromParcel(parcel: Parcel): BannerInfo {
                // Arguments are evaluated left to right, matching the write order; for example, a
                // null icons value leaves a single 0 in the parcel, so the next read is the phone
                // string.
                return BannerInfo(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcelableCreator<ErrorDataResponse>().createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<BannerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
