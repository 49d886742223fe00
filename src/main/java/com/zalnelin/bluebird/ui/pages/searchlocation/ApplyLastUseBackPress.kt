/*
 * Exposes the fragment's back-press handler as a plain no-argument function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class ApplyLastUseBackPress(private val fragment: SearchLocationFragment) : () -> Unit {
    override fun invoke() = fragment.onBackPressed()
}
