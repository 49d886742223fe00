/*
 * Hosts an inflated rating layout in a vertical LinearLayout, so that a history detail screen can
 * show a rating bar and two rating texts. The init block builds the binding before any setter can
 * run. setRatingValueAndFeedback chains setRatingValue and then setFeedback on one instance. The
 * rating listener clears the stored feedback selection whenever a click changes the value, before
 * the caller's lambda runs.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.databinding.HistoryDetailRatingWidgetBinding
import com.zalnelin.bluebird.utils.extension.setOnRatingClicked

class HistoryDetailRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val selectedFeedbackList = mutableListOf<String>()

    var binding: HistoryDetailRatingWidgetBinding

    init {
        orientation = VERTICAL
        // Passing this as parent with attachToRoot false lets the root's layout params resolve
        // against this layout, and leaves the one attach to the addView below.
        binding = HistoryDetailRatingWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    fun setOnRatingChangeListener(
        onChange: (
            oldValue: Float,
            newValue: Float,
            fromUser: Boolean
        ) -> Unit
    ): HistoryDetailRatingWidget {
        binding.ratingBar.setOnRatingClicked { oldValue, newValue ->
            // A changed rating invalidates the feedback picked for the previous one
            if (oldValue != newValue) {
                selectedFeedbackList.clear()
            }
            // fromUser is always true here because this call only happens inside the click
            // handler.
            onChange(
                oldValue, newValue, true
            )
        }
        return this
    }

    fun setRatingValueAndFeedback(
        rating: Float,
        selectedFeedback: String,
        selectedFeedbackList: List<String> = listOf()
    ) {
        // The rating is set first, and the same widget returned by that call then receives the
        // feedback.
        setRatingValue(rating).setFeedback(selectedFeedback, selectedFeedbackList)
    }

    fun setRatingValue(
        value: Float
    ): HistoryDetailRatingWidget {
        binding.ratingBar.rating = value
        return this
    }

    fun setFeedback(
        selectedFeedback: String,
        selectedFeedbackList: List<String>
    ): HistoryDetailRatingWidget {
        // Both texts are shown for a blank string such as "" or "   " and hidden for any other
        // text, such as "Good".
        binding.textRatingNegative.isVisible = selectedFeedback.isBlank()
        binding.textRatingPositive.isVisible = selectedFeedback.isBlank()
        return this
    }
}
