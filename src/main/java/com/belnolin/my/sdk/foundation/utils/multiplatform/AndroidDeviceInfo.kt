/*
 * Exposes Android hardware and OS identity through the CommonDeviceInfo contract. Each value is
 * read once, when the object is built, from Build constants and secure settings.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import android.app.Application
import android.os.Build
import android.provider.Settings

class AndroidDeviceInfo(context: Application?) : CommonDeviceInfo {
    /**
     * A null context gives an empty id.
     */
    override val deviceId: String = context?.let {
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    } ?: ""
    override val deviceType: String = Build.BRAND
    override val deviceModel: String = Build.MODEL
    override val manufacturer: String = Build.MANUFACTURER
    override val operatingSystem: String = "Android"
    override val osVersion: String = Build.VERSION.RELEASE

}
