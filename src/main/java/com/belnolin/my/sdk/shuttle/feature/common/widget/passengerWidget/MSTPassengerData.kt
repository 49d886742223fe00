/*
 * Pairs a history status UI description with its history status data in one value that can be both
 * parcelled and serialized, so the two always travel together.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget

import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusData
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPassengerData(
    val ui: MSTHistoryStatusUI,
    val data: MSTHistoryStatusData
) : Parcelable
