/*
 * Carries an optional schedule detail result and a list position as a Parcelable value.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttlePreviewImageParam(
    val scheduleDetail: MSTScheduleDetailResult? = null,
    val position: Int = 0
) : Parcelable {

    /**
     * Left out of the parcel; its initializer is in the class body, so every instance holds the
     * empty lambda.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
