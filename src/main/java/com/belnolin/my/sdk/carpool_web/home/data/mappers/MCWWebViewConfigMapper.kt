/*
 * Builds the web view configuration from a server response plus a caller-supplied token, payload
 * and user info. A missing url, email or user id becomes an empty string, and a null userInfo
 * empties both email and bbId.
 */
package com.belnolin.my.sdk.carpool_web.home.data.mappers

import com.belnolin.my.sdk.carpool_web.home.data.dto.MCWWebViewConfigResponseDto
import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

internal fun MCWWebViewConfigResponseDto.toDomain(
    token: String,
    userInfo: MFDUserInfo?,
    notificationPayload: String
) = MCWWebViewConfig(
    url = this.data.url.orEmpty(),
    token = token,
    email = userInfo?.email.orEmpty(),
    bbId = userInfo?.userId.orEmpty(),
    timezone = getDeviceTimezoneOffset(),
    notificationPayload = notificationPayload
)

/**
 * Offset of the device zone at the current instant, such as "+05:30", so a daylight saving change
 * shows up on the next call.
 */
fun getDeviceTimezoneOffset(): String {
    val now: Instant = Clock.System.now()
    val timeZone = TimeZone.currentSystemDefault()
    return timeZone.offsetAt(now).toString()
}
