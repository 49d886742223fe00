/*
 * Supplies a fragment's arguments bundle each time it is invoked.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import android.os.Bundle
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
class FragmentArgumentsProvider(
        private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Arguments are read at call time, so a missing bundle fails with IllegalStateException.
        return fragment.arguments
                ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

}
