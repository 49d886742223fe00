/*
 * Looks up a TrackingEventHelper in the Koin scope of the given component each time it is invoked,
 * as a no-argument function suited to lazy use.
 */
package com.zalnelin.bluebird.ui

import android.content.ComponentCallbacks
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class TrackingEventHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TrackingEventHelper {
    override fun invoke(): TrackingEventHelper {
        // The qualifier and parameters are passed through unchanged, and either may be null.
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}
