/*
 * Describes one notification setting change for JSON serialization and Parcelable transfer.
 */
package com.belnolin.my.sdk.account.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case: notification_type, identifier, is_active.
 */
@Parcelize
@Serializable
class NotificationUpdateRequestEntity(
    @SerialName("notification_type")
    val notificationType: String,
    val identifier: String,
    @SerialName("is_active")
    val isActive: Boolean
) : Parcelable
