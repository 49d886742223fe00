/*
 * Holds the current order for map screens and turns route ETA seconds into whole minutes for a
 * callback. When a ride is on the way, it also stops the performance trace that matches the fleet
 * type.
 */
package com.zalnelin.bluebird.ui.pages.maps.basemaps

import androidx.lifecycle.MutableLiveData
import com.belnolin.my.sdk.utils.enums.FirebasePerformanceTraceableCase
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PerformanceTraceManager
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

abstract class BaseMapsViewModel: BaseViewModel() {

    var orderDetail = ProLiveData<OrderDetail?>(null)
    val estimationTimeArrived : MutableLiveData<Long?> = MutableLiveData()

    fun onEstimationTimeArrived(seconds: Long, onAction: (timeUnit: TimeUnit, time: Long, isHasFleet: Boolean) -> Unit) {
        orderDetail.value?.let {
            // Only ride orders in an on-the-way state stop a trace; the gold and silver checks
            // pick which trace, and every other order stops the BB trace.
            if (it.isRide() && it.orderState.isOnTheWay()) {
                when{
                    it.isGoldenBird() -> PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_GB)
                    it.isSilverBird() -> PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_SB)
                    else -> PerformanceTraceManager.stopTrace(FirebasePerformanceTraceableCase.DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_BB)
                }
            }
        }

        // Computed apart from the trace block, so the callback still runs when orderDetail holds
        // null.
        val hasFleet = orderDetail.value?.orderState.isOnTheWay()
        // Anything under a minute is reported as one minute
        if (seconds < 60) {
            onAction.invoke(TimeUnit.MINUTES, 1, hasFleet)
        } else {
            // Rounds to the nearest minute with halves going up: 90 s gives 1.5 and reports 2, 150
            // s gives 2.5 and reports 3, and 119 s reports 2.
            onAction.invoke(TimeUnit.MINUTES, (seconds.toFloat() / 60.0).roundToLong(), hasFleet)
        }
    }

}
