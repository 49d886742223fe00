/*
 * Wraps the daily form body UI state as a parcelable widget that can travel in Android bundles.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTFormDailyPageBody(
    val ui: MRTFormDailyPageBodyUI
) : MRTWidgetUI, Parcelable {

    companion object
}
