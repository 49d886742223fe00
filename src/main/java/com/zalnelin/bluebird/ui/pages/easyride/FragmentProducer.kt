/*
 * Returns the fragment given at construction on every invocation.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
