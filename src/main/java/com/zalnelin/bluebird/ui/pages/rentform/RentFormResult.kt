/*
 * Holds a rent-form selection: a required pick-up place, plus an optional drop-off, schedule date
 * and hour.
 */
package com.zalnelin.bluebird.ui.pages.rentform

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentFormResult(
    var pickUp: MPLData,
    var dropOff: MPLData?,
    var scheduleDate: Date?,
    var selectedHour: Int?
) : Parcelable
