/*
 * Reads the ringer mode, battery saver, screen state and Do Not Disturb filter from system
 * services for call analytics. Each read falls back to "unknown", false or
 * INTERRUPTION_FILTER_UNKNOWN when the service or its value is missing.
 */
package id.bluebird.chat.utils

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager

/** Device state read when a call comes in, for the call analytics. */
object DeviceStateHelper {
    /**
     * Any ringer value outside the three named modes, or no audio service at all, gives "unknown".
     */
    fun getRingerMode(context: Context): String =
        when ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> "normal"
            AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
            AudioManager.RINGER_MODE_SILENT -> "silent"
            else -> "unknown"
        }

    /**
     * Reads true only when power-save mode is on. A missing power service reads as false, just
     * like isScreenOn below.
     */
    fun isBatterySaverActive(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isPowerSaveMode == true

    fun isScreenOn(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isInteractive == true

    fun getDndInterruptionFilter(context: Context): Int =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.currentInterruptionFilter
            ?: NotificationManager.INTERRUPTION_FILTER_UNKNOWN
}
