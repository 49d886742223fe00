/*
 * Supplies one fixed fragment wherever a () -> ViewModelStoreOwner producer is expected.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
