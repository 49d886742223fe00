package com.zalnelin.bluebird.ui.pages.modalscheduleoffer

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the schedule-offer sheet shows. The button actions are not parcelled; a restored copy
 * gets the empty defaults.
 */
@Parcelize
data class ScheduleOfferParam(
    val iconUrl: String,
    val title: String,
    val desc: String,
    val boxHeader: String,
    val boxFleetIconUrl: String,
    val boxFleetTitle: String,
    val boxBadgeIconUrl: String,
    val boxBadgeTitle: String,
    val boxTerms: String,
    val secondaryBtnIconUrl: String,
    val secondaryBtnTitle: String,
    val primaryBtnTitle: String
) : Parcelable {
    @IgnoredOnParcel
    var onPrimaryClicked: () -> Unit = {}

    @IgnoredOnParcel
    var onSecondaryClicked: () -> Unit = {}
}
