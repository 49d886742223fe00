/*
 * Exposes the fragment's saved-location deletion handler as a plain no-argument function object.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class SearchPlaceDeleteBookmarkDeleteSaved(private val fragment: SearchLocationFragment) :
    () -> Unit {
    override fun invoke() = fragment.onDeletedSavedLocation()
}
