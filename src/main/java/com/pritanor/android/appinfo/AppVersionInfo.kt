/*
 * Reads the host app's version name, version code and package name from the package manager, plus
 * a fixed library version string, into properties that only this class can set. Callers must call
 * loadAppInfo before reading them; until then each holds an empty string, and a failed lookup also
 * leaves an empty string.
 */
package com.pritanor.android.appinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import com.pritanor.android.logger.SMTLogger

import java.lang.ref.WeakReference

class AppVersionInfo(private val context: Context) {

    private val logTag = AppVersionInfo::class.java.simpleName

    var versionName: String = ""
        private set
    var versionCode: String = ""
        private set
    var packageName: String = ""
        private set

    /**
     * Built once at construction from a weak reference to the same context.
     */
    val contextHolder: ContextHolder = ContextHolder.getInstance(WeakReference(context))

    var libraryVersion: String = ""
        private set


    private fun getSdkVersion(): String {
        return "3.8.0"
    }

    /**
     * Each call queries the package manager again and overwrites earlier values.
     */
    fun loadAppInfo() {
        versionName = getVersionName(context)
        versionCode = getVersionCode(context)
        packageName = context.packageName
        libraryVersion = getSdkVersion()
    }

    private fun getVersionCode(context: Context): String {
        try {
            context.apply {
                // Android 13 and later take the flags-object overload, older releases the int one;
                // the long code becomes its decimal string, e.g. 42 gives "42".
                return PackageInfoCompat.getLongVersionCode(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(0)
                        )
                    else packageManager.getPackageInfo(packageName, 0)
                ).toString()
            }
        } catch (throwable: Throwable) {
            SMTLogger.printStackTrace(throwable)
        }
        // Reached only when the lookup throws.
        return ""
    }

    private fun getVersionName(context: Context): String {
        try {
            context.apply {
                // A null version name is returned as an empty string.
                return (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(0)
                        )
                    else packageManager.getPackageInfo(packageName, 0)
                ).versionName ?: ""
            }
        } catch (throwable: Throwable) {
            // Unlike the version code lookup, this failure also writes an error log line.
            SMTLogger.printStackTrace(throwable)
            SMTLogger.e(logTag, "Unable to get app version name, error :- $throwable")
        }
        return ""
    }

}
