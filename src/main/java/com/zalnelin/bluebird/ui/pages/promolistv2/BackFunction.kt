/*
 * Wraps a fragment as a no-argument callback that runs its back extension when invoked.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back

internal class BackFunction(private val receiver: Fragment) :
    Function0<Unit> {
    override fun invoke() {
        receiver.back()
    }
}
