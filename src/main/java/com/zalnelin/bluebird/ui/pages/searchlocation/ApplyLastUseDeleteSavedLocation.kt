/*
 * Exposes the fragment's saved-location deletion handler as a plain no-argument function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class ApplyLastUseDeleteSavedLocation(private val fragment: SearchLocationFragment) :
    () -> Unit {
    override fun invoke() = fragment.onDeletedSavedLocation()
}
