/*
 * Exposes the fragment's back() extension as a plain no-argument function for use as a callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back

internal class BackAction(
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
