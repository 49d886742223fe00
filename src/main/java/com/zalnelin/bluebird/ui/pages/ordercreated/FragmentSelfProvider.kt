/*
 * Exposes the wrapped fragment as a supplier returning that same instance each call.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
        private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
