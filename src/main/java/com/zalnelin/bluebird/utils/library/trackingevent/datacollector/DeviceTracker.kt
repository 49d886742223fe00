package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.content.Context
import android.os.Build

class DeviceTracker(
    private val context: Context
) {
    private var batteryTracker: BatteryTracker = BatteryTracker(context)

    /**
     * The OS version comes from the running device's SDK level, so the same build reports
     * different labels across devices.
     */
    fun getDeviceData(): DeviceData {
        return DeviceData(
            os = getOS(),
            osVersion = getOSVersion(android.os.Build.VERSION.SDK_INT),
            brand = getBrand(),
            deviceType = getDeviceType(),
            battery = batteryTracker.getBatteryData()
        )
    }

    fun getOS(): String {
        return "Android"
    }

    /**
     * Maps an API level to a version label; any level outside 21 to 30 yields the device's release
     * string when it is the running device's level, else "Unknown".
     */
    fun getOSVersion(os: Int): String {
        return when (os) {
            Build.VERSION_CODES.LOLLIPOP -> "5.0" //(API 21)
            Build.VERSION_CODES.LOLLIPOP_MR1 -> "5.1.1" //(API 22)
            Build.VERSION_CODES.M -> "6.0" //(API 23)
            Build.VERSION_CODES.N -> "7.0" //(API 24)
            Build.VERSION_CODES.N_MR1 -> "7.1.2" //(API 25)
            Build.VERSION_CODES.O -> "8.0" //(API 26)
            Build.VERSION_CODES.O_MR1 -> "8.1" //(API 27)
            Build.VERSION_CODES.P -> "9.0" //(API 28)
            Build.VERSION_CODES.Q -> "10.0" //(API 29)
            Build.VERSION_CODES.R -> "11.0" //(API 30)
            else -> if (os == Build.VERSION.SDK_INT) Build.VERSION.RELEASE else "Unknown"
        }
    }

    fun getBrand(): String {
        return Build.MANUFACTURER
    }

    fun getDeviceType(): String {
        return Build.MODEL
    }

    companion object

    data class DeviceData(
        var os: String = "Android",
        var osVersion: String = "Unknown",
        var brand: String = "Unknown",
        var deviceType: String = "Unknown",
        var battery: BatteryTracker.BatteryData = BatteryTracker.BatteryData()
    )
}
