/*
 * Carries the chosen feedback category and a callback for new selections as a Parcelable page
 * argument.
 */
package com.zalnelin.bluebird.ui.pages.feedback

import android.os.Parcelable
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackParam(
    var selectedCategories : FeedbackCategories ?= null,
    var onItemSelected : ((FeedbackCategories)-> Unit) ?= null
) : Parcelable {

    /**
     * Declared in the class body, so Parcelize leaves it out of the parcel.
     */
    val onButtonClicked : () -> Unit = {}
}
