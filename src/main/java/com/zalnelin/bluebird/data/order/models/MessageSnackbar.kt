/*
 * Describes a snackbar message that may be given as text, as a resource id, or both, with an
 * optional type, and moves it through Gson and Parcel. The nullable Int and enum fields are
 * written behind a 0/1 presence flag. The reader in CREATOR must consume the values in exactly the
 * order writeToParcel produces them.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

data class MessageSnackbar(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_res")
    val messageRes: Int? = null,
    @SerializedName("snackbar_type")
    val snackbarType: SnackBarEnum? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageSnackbar> {
            override fun createFromParcel(parcel: Parcel): MessageSnackbar {
                return MessageSnackbar(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() != 0) {
                        // The enum is stored by name; valueOf throws IllegalArgumentException if
                        // the name is not a current SnackBarEnum constant.
                        SnackBarEnum.valueOf(parcel.readString()!!)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<MessageSnackbar?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // For example, messageRes 5 writes 1 then 5, while null writes only 0.
        if (messageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageRes)
        }
        if (snackbarType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(snackbarType.name)
        }
    }
}
