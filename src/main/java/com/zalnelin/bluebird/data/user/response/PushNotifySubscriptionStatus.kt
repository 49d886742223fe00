/*
 * Holds an error code and an optional localized message for a push-notification subscription and
 * moves them through a Parcel. writeToParcel and CREATOR must stay in step: first the string, then
 * a presence int, then the nested message's own fields.
 */
package com.zalnelin.bluebird.data.user.response

import android.os.Parcel
import android.os.Parcelable

import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

data class PushNotifySubscriptionStatus(
        val error_code: String?,
        val localized_message: LocalizedMessageResponse?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error_code)
        // Presence flag followed by the nested parcelable
        if (localized_message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the nested fields inline rather than through writeParcelable, so the reader
            // must call LocalizedMessageResponse.CREATOR directly at this same position.
            localized_message.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotifySubscriptionStatus> = object :
            Parcelable.Creator<PushNotifySubscriptionStatus> {
            override fun createFromParcel(source: Parcel): PushNotifySubscriptionStatus {
                // A zero presence int means nothing followed it, so no nested read is attempted
                // and the message stays null.
                return PushNotifySubscriptionStatus(
                    source.readString(),
                    if (source.readInt() == 0) null
                    else LocalizedMessageResponse.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PushNotifySubscriptionStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
