/*
 * Supplies the same stored fragment instance on every invocation, as a zero-argument function
 * returning it.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val thisViewModel: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
