/*
 * Forwards each destination text string to the fragment's destination text-change handler.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class InitPageSetDestinationText(private val fragment: SearchLocationFragment) :
    (String) -> Unit {
    override fun invoke(text: String) = fragment.setOnDestinationTextChanged(text)
}
