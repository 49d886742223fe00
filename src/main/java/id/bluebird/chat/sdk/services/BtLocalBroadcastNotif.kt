/*
 * Carries a chat or call notification's fields (names, topics, order and user ids, message) as a
 * Parcelable so it can be written into and rebuilt from a Parcel. writeToParcel and
 * createFromParcel depend on the same six-field order.
 */
package id.bluebird.chat.sdk.services

import android.os.Parcel
import android.os.Parcelable

data class BtLocalBroadcastNotif(
    val otherNameChat: String? = "",
    val topicChat: String? = "",
    val topicCall: String? = "",
    val orderId: String? = "",
    val userId: String? = "",
    val message: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and read back by position, so adding or reordering a
     * field needs both sides changed together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otherNameChat)
        out.writeString(topicChat)
        out.writeString(topicCall)
        out.writeString(orderId)
        out.writeString(userId)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BtLocalBroadcastNotif> {
        override fun createFromParcel(parcel: Parcel): BtLocalBroadcastNotif {
            return BtLocalBroadcastNotif(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BtLocalBroadcastNotif?> {
            return arrayOfNulls(size)
        }
    }

}
