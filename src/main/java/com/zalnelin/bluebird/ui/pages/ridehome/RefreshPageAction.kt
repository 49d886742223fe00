/*
 * Calls the fragment's onRefreshPage each time this no-argument action runs.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

class RefreshPageAction(private val fragment: RideHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onRefreshPage()
    }
}
