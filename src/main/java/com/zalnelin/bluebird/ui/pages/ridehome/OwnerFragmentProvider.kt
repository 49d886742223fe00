/*
 * Returns the same wrapped fragment on every call, so it can serve as a fragment producer.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
