/*
 * Returns the same fragment, fixed at construction, each time this no-argument function is called.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(val fragment: Fragment) : () -> Fragment {
    override
    fun invoke(): Fragment {
        return fragment;
    }
}
