/*
 * Reads the battery charge level from the system BatteryManager, which is looked up once when the
 * tracker is constructed.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.content.Context
import android.os.BatteryManager

class BatteryTracker(
    private val context: Context
) {
    private var batteryManager: BatteryManager? =
            context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager

    fun getBatteryData(): BatteryData {
        val batteryData = BatteryData()

        // Without a BatteryManager the default, percentage 0, is returned unchanged; otherwise the
        // capacity property fills it in.
        return batteryManager?.let {
            batteryData.copy(
                percentage = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            )
        } ?: batteryData

    }
    data class BatteryData(
        var percentage: Int = 0
    )
}
