/*
 * Returns the one Fragment instance captured at construction on every invocation.
 */
package com.zalnelin.bluebird.ui.pages.register

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() : Fragment {
        return fragment
    }
}
