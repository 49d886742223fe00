/*
 * Holds one notification entry as decoded from snake_case JSON, and as a Parcelable it can be
 * passed between Android components.
 */
package com.belnolin.my.sdk.account.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so callers must handle null for each flag, the type
 * and the id.
 */
@Parcelize
@Serializable
data class NotificationItemEntity(
    val id: Long?,
    val icon: String?,
    val title: String?,

    @SerialName("is_visible")
    val isVisible: Boolean?,
    @SerialName("is_active")
    val isActive: Boolean?,
    @SerialName("is_disabled")
    val isDisabled: Boolean?,
    @SerialName("is_need_permission")
    val isNeedPermission: Boolean?,
    @SerialName("notification_type")
    val type: String?,
) : Parcelable
