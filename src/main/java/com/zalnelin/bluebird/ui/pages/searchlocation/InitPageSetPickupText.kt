/*
 * Forwards each pickup text string to the fragment's pickup text-change handler.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class InitPageSetPickupText(private val fragment: SearchLocationFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.setOnPickupTextChanged(text)
}
