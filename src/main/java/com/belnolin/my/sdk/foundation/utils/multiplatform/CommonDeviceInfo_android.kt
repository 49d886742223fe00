/*
 * Builds Android device info, defaulting to the SDK's stored Application when no argument is
 * passed.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import android.app.Application
import com.belnolin.my.sdk.foundation.MFD

fun getDeviceInfo(application: Application? = MFD.context): CommonDeviceInfo  = AndroidDeviceInfo(application)
