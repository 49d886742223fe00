/*
 * Pairs the daily form request with its UI state and makes the pair parcelable so it can travel in
 * Android bundles.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTFormDailyPage(
    override val request: MRTFormDailyPageRequest,
    override val ui: MRTFormDailyPageUI
) : MRTBasePage<MRTFormDailyPageRequest, MRTFormDailyPageUI>(), Parcelable {

    companion object
}
