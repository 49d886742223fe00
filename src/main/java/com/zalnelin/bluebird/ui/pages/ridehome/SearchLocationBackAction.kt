/*
 * Routes a search location back request to the fragment's onBackPressed.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

class SearchLocationBackAction(private val fragment: RideHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
