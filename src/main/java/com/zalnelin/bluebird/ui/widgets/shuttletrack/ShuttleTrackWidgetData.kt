/*
 * Holds the trip detail that ShuttleTrackWidget reads in onBind.
 */
package com.zalnelin.bluebird.ui.widgets.shuttletrack

import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail.MSTHistoryTripDetailWidget

data class ShuttleTrackWidgetData(
    val tripDetail: MSTHistoryTripDetailWidget
)
