/*
 * Carries the upsell data and the hourly form page request that the upsell feature reads to choose
 * navigation and to build the upsell form page request.
 */
package com.belnolin.my.sdk.rent.upsell.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellData
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest

@Parcelize
data class MRTUpsellSheetRequest(
    val upsell: MRTUpsellData,
    val hourlyPageRequest: MRTFormHourlyPageRequest
) : Parcelable {
    companion object
}
