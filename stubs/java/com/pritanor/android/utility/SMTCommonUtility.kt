// Stand-in (with Smartech.kt) for the Smartech SDK's common checks, which are not served. The
// panel's on/off switch lives on Netcore's server, which is not rebuilt: the SDK counts as active.
package com.pritanor.android.utility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object SMTCommonUtility {
    @JvmStatic
    fun checkPanelAndSDKActiveStatus(context: Context): Boolean = true

    @JvmStatic
    fun shouldCheckPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
