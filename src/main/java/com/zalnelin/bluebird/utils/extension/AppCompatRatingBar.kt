/*
 * Adds two rating-bar helpers: one resets the stars to zero, and the other replaces touch handling
 * so that lifting a finger sets a whole-star rating and reports the old and new values.
 */
package com.zalnelin.bluebird.utils.extension

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatRatingBar

fun AppCompatRatingBar.clearRating() {
    rating = 0f
}

@SuppressLint("ClickableViewAccessibility")
fun AppCompatRatingBar.setOnRatingClicked(
    onRated: (oldRating: Float, newRating: Float) -> Unit
) {
    setOnTouchListener { view, event ->
        /**
         * Values for event.getAction():
         * @see android.view.MotionEvent.ACTION_DOWN
         * @see android.view.MotionEvent.ACTION_UP
         * @see android.view.MotionEvent.ACTION_CANCEL
         */
        if (event.action == MotionEvent.ACTION_UP) {
            // Map the touch position onto a whole star out of five
            val newRating = ((event.x / width) * 5f).toInt() + 1f
            // The old rating is read before assigning, and rating is read back afterwards. For
            // example, a lift at x = 230 on a 500 px wide bar gives 230 / 500 * 5 = 2.3, truncated
            // to 2, plus 1 = 3 stars.
            val oldRating = rating
            rating = newRating
            onRated(oldRating, rating)
            view.isPressed = false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.isPressed = true
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            view.isPressed = false
        }
        // Returning true consumes every event, so the bar's own touch handling never runs. Only
        // this listener changes the rating and the pressed state.
        true
    }
}
