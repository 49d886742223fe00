/*
 * Returns the fragment it was built with on every call.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
