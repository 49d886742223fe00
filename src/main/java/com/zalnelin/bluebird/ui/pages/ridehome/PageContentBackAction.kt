/*
 * Routes a page content back request to the fragment's onBackPressed.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

class PageContentBackAction(private val fragment: RideHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
