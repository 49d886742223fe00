/*
 * Returns the same wrapped Fragment instance on every call, acting as a lazy producer.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
