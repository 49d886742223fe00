/*
 * Wraps a fragment as a () -> Fragment producer that returns that same instance on every call.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
