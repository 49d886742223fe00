/*
 * Registers a Koin module that supplies one shared instance each of the messaging helper and the
 * tracking event helper to the dependency graph.
 */
package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val helperModule = module {
    single { FirebaseMessagingHelper() }
    // Both constructor arguments are resolved from Koin's Android context, so Koin must be started
    // with that context before this helper is first requested.
    single { TrackingEventHelper(androidContext(), androidApplication()) }
}
