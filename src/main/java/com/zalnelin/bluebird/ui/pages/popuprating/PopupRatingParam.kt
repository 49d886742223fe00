/*
 * Parcelable rating, history flag and order handed to the rating popup.
 */
package com.zalnelin.bluebird.ui.pages.popuprating

import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.Order
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopupRatingParam(
    var rating: Float,
    var fromHistory: Boolean = false,
    var order: Order
) : Parcelable {
    /**
     * Declared outside the constructor, so it is neither parcelled nor part of the data-class
     * equals.
     */
    var onResult = { stars: Float, text: String, productGojekId: String, routeName: String, listFeedbackSelected: List<*> -> }
}
