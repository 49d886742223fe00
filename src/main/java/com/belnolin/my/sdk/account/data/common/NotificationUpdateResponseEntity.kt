/*
 * Holds one message string, read from the JSON key message, and passable as a Parcelable.
 */
package com.belnolin.my.sdk.account.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NotificationUpdateResponseEntity(
    val message: String
) : Parcelable
