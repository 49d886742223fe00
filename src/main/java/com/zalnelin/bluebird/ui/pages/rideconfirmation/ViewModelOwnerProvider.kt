/*
 * Returns the fragment itself as the view model store owner producer.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
