/*
 * Zero-argument supplier that returns the fragment it was constructed with, the same instance on
 * every call.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.fragment.app.Fragment

class ThisFragmentProvider(val thisViewModel: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModel
}
