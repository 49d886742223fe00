/*
 * Parcelable sheet request that carries a parent confirmation request, a date, start and end times
 * as strings, and a minute step.
 */
package com.belnolin.my.sdk.rent.pickup_expired.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupExpiredSheetRequest(
    var parent: MRTConfirmationSheetRequest,
    var date: String,
    var startTime: String,
    var endTime: String,
    var minuteStep: Int,
) : MRTSheetRequest
