/*
 * Checks the POST_NOTIFICATIONS grant through ContextCompat and returns true only for
 * PERMISSION_GRANTED. Any exception thrown during the check yields false.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.belnolin.my.sdk.foundation.MFD

// Without a context the permission is treated as granted.
suspend fun isPermissionNotificationGranted(): Boolean {
    return try {
        (MFD.context?.let {
            ContextCompat.checkSelfPermission(
                it,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        } ?: PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED
    } catch (e: Exception) {
        false
    }
}
