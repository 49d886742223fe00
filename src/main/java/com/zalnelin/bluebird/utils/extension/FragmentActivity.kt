/*
 * Opens another app by package, with Play Store intents as the fallback, or sends the user to the
 * home screen.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zalnelin.bluebird.utils.constant.type.AppPackageEnum

fun FragmentActivity.launchApp(appPackage: AppPackageEnum) {
    launchApp(appPackage.packageId)
}

/**
 * A blank package does nothing. If getLaunchIntentForPackage returns null, buildPlayStoreAppIntent
 * is used instead. If startActivity throws ActivityNotFoundException, buildPlayStoreUrlIntent is
 * started.
 */
fun FragmentActivity.launchApp(appPackage: String) {
    if (appPackage.isBlank()) return
    with(
        try {
            packageManager.getLaunchIntentForPackage(appPackage)
                ?: appPackage.buildPlayStoreAppIntent()
        } catch (e: ActivityNotFoundException) {
            appPackage.buildPlayStoreUrlIntent()
        }
    ) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(this)
        } catch (e: ActivityNotFoundException) {
            startActivity(appPackage.buildPlayStoreUrlIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

fun FragmentActivity.minimizeApp() {
    // Starting the home category in a new task moves this app to the background without finishing
    // it.
    Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.run {
        startActivity(this)
    }
}
