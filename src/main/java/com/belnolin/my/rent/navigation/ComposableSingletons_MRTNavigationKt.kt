/*
 * Holds one cached composable lambda, keyed by 884695445, that takes an animated scope, a back
 * stack entry, a composer and change flags, and brackets its body with optional trace events.
 */
package com.belnolin.my.rent.navigation

import android.os.BaseBundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsMRTNavigationKt {
    // Destination content: reads the "fleetId" argument of the back stack entry and renders nothing.
    internal val `lambda$884695445`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        composableLambdaInstance(
            884695445,
            false
        ) { _: AnimatedContentScope, backStackEntry: NavBackStackEntry, _: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // Start and end events are both checked against isTraceInProgress, so the key and
                // the changed bits are only reported while a trace is active.
                traceEventStart(
                    884695445,
                    changed,
                    -1,
                    "com.belnolin.my.rent.navigation.ComposableSingletons\$MRTNavigationKt.lambda\$884695445.<anonymous> (MRTNavigation.kt:305)"
                )
            }
            val arguments: BaseBundle? = backStackEntry.arguments
            // The safe call gives null when the entry has no arguments bundle, so a missing bundle
            // or key throws nothing.
            arguments?.getString("fleetId")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
}
