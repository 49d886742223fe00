/*
 * Gson and Parcelable model of the contact center config: a chat channel with a number and a
 * message per language, plus a list of call center cities.
 */
package com.zalnelin.bluebird.data.cloudstorage.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves missing keys
 * at these empty values, while an explicit JSON null still yields null.
 */
@Parcelize
data class ContactCenters(
    @SerializedName("chatbebi")
    var chatbebi: ChatBebi? = ChatBebi(),
    @SerializedName("contact_center")
    var contactCenter: List<CallCenterCity>? = ArrayList()
) : Parcelable {

    @Parcelize
    data class ChatBebi(
        @SerializedName("number")
        var number: String? = "",
        @SerializedName("message")
        var message: Message? = Message(),
    ) : Parcelable {

        /**
         * Holds one text per language, read from the en and id keys.
         */
        @Parcelize
        data class Message(
            @SerializedName("en")
            var en: String? = "",
            @SerializedName("id")
            var id: String? = ""
        ) : Parcelable
    }

    companion object {

        /**
         * Returns the cached copy from ContactCentersCache instead of calling the network.
         */
        fun get() = ContactCentersCache.get()
    }
}
