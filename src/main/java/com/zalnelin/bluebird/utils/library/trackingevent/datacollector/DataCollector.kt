/*
 * Combines network, location, device and app data into one TrackerData. The other three trackers
 * are read only once NetworkTracker's callback fires, so their values reflect that moment; all
 * four trackers are created once and reused across fetch calls.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.content.Context

class DataCollector(
    private val context: Context
) {
    private var networkTracker: NetworkTracker = NetworkTracker(context)
    private var gpsTracker: GPSTracker = GPSTracker(context)
    private var deviceTracker: DeviceTracker = DeviceTracker(context)
    private var appTracker: AppTracker = AppTracker(context)

    fun fetch(onFetched: (trackerData: TrackerData) -> Unit) {
        // If the network callback never runs, onFetched never runs either.
        networkTracker.fetchNetworkData { onFetched(
            TrackerData(
                network = it,
                gps = gpsTracker.getGPSData(),
                device = deviceTracker.getDeviceData(),
                app = appTracker.getAppData()
            )
        )}
    }

    companion object

    data class TrackerData(
        var network: NetworkTracker.NetworkData,
        var gps: GPSTracker.GPSData,
        var device: DeviceTracker.DeviceData,
        var app: AppTracker.AppData
    )
}
