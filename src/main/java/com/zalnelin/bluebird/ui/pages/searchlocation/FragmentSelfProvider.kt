/*
 * Returns the same fragment it was built with on every call.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
