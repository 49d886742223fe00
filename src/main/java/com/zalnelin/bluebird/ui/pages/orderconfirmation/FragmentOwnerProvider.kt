/*
 * Always returns the fragment it was built with, as a producer function.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val viewModelFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = viewModelFragment
}
