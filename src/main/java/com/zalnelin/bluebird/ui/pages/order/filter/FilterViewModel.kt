/*
 * Maps a row's selection state to the resource IDs used to style it and keeps no state of its own.
 */
package com.zalnelin.bluebird.ui.pages.order.filter

import androidx.lifecycle.ViewModel
import com.zalnelin.bluebird.R

class FilterViewModel : ViewModel() {

    /**
     * Returns a drawable resource ID, which the caller passes to setBackgroundResource.
     */
    fun getBackgroundSelected(isSelected: Boolean): Int {
        return if (isSelected) R.drawable.bg_item_list_feedback_selected else R.drawable.bg_item_list_feedback_unselected
    }

    /**
     * Returns a colour resource ID, not a colour value; the caller resolves it through
     * ContextCompat.getColor.
     */
    fun getTextColorSelected(isSelected: Boolean): Int {
        return if (isSelected) R.color.primary else R.color.blackCardNew
    }
}
