/*
 * Shows a rating bar plus a set of tappable feedback chips, and tracks which chips are selected.
 * Rating taps clear the selection when the value changes and reveal the feedback area.
 * renderSelectedFeedback builds one chip per label, plus a final chip that holds either the
 * "other" label or the custom text. Tapping a normal chip toggles it in selectedFeedbackList.
 * Tapping the last chip only notifies the listener, and the host is expected to reply through
 * setOtherFeedback or removeOtherFeedback. selectedFeedbackList and otherFeedback are the shared
 * state read by the validity checks.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding
import com.zalnelin.bluebird.databinding.OrderDetailRatingWidgetBinding
import com.zalnelin.bluebird.utils.extension.setOnRatingClicked

open class OrderDetailRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding : OrderDetailRatingWidgetBinding
    /**
     * Lazy because the context string is needed only once rendering starts. It is matched
     * case-insensitively to detect an existing "other" chip.
     */
    private val other by lazy { context.getString(R.string.pop_up_feedback_and_rating_other) }

    /**
     * Holds the preset labels and, when set, the custom other text as an ordinary entry.
     */
    private var selectedFeedbackList = mutableListOf<String>()
    var otherFeedback = ""
        private set
    private var orderDetailRatingWidgetListener: OrderDetailRatingWidgetListener? = null

    private val MAX_LENGTH_DIALOG_OTHER_FEEDBACK = 72

    init {
        orientation = VERTICAL

        binding = OrderDetailRatingWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setOnRatingChangeListener(onChangeRating: (Float, Float, Boolean) -> Unit): OrderDetailRatingWidget {
        // The selection is cleared only when the value actually changes, so re-tapping the same
        // star keeps the chips chosen. The callback's third argument is always true here.
        binding.ratingBar.setOnRatingClicked { oldRating, rating ->
            if (oldRating != rating) {
                selectedFeedbackList.clear()
            }
            onChangeRating(oldRating, rating, true)
            binding.imvDividerDash.isVisible = true
            binding.tvTitleRating.isVisible = true
            binding.flFeedback.isVisible = true
            // Ratings above 4 use pop_up_title, and 4 or below use the less-than-5 title.
            binding.tvTitleRating.text = context.getString(if (rating > 4) R.string.pop_up_title else R.string.pop_up_title_rating_less_than_5)
        }
        return this
    }

    fun setInterface(orderDetailRatingWidgetListener: OrderDetailRatingWidgetListener) {
        this.orderDetailRatingWidgetListener = orderDetailRatingWidgetListener
    }

    fun setRatingValueAndFeedback(rating: Float, selectedFeedback: String, selectedFeedbackList: List<String> = emptyList()) {
        setRatingValue(rating)
        // This passes the parameter list, which only drives rendering. The selectedFeedbackList
        // field is not changed, so chips start unselected unless the field already contains their
        // text.
        setFeedback(selectedFeedback, selectedFeedbackList)
    }

    fun setRatingValue(value: Float): OrderDetailRatingWidget {
        binding.ratingBar.rating = value
        return this
    }

    fun getRating(): Float {
        return binding.ratingBar.rating
    }

    fun isRated(): Boolean {
        return getRating() > 0f
    }

    fun isFeedbackMandatory(): Boolean {
        // The range is inclusive. Ratings of 1 through 3 require feedback, while 0 (unrated), 3.5
        // or 4 do not.
        return getRating().toDouble() in 1.0..3.0
    }

    fun isFeedbackNotEmpty(): Boolean {
        return selectedFeedbackList.isNotEmpty() || otherFeedback.isNotBlank()
    }

    fun isCompleteButtonEnabled(): Boolean {
        // Example: rating 2 with nothing selected and blank other text gives false, and rating 4
        // gives true regardless of feedback.
        return isRated() && (!isFeedbackMandatory() || isFeedbackNotEmpty())
    }

    fun setOtherFeedback(feedback: String, list: List<String>) {
        // Drops any previous custom text and blank entries first, so at most one custom entry
        // remains after the add.
        clearOtherSelection()
        if(feedback.trim().isNotBlank()) {
            otherFeedback = feedback
            selectedFeedbackList.add(feedback)
        } else otherFeedback = ""
        renderSelectedFeedback(list.toMutableList())
    }

    fun removeOtherFeedback(list: List<String>) {
        clearOtherSelection()
        // Re-adds the current custom text after clearing, which removes duplicates and blanks but
        // keeps the custom entry once.
        if(otherFeedback.isNotBlank()) selectedFeedbackList.add(otherFeedback)
        renderSelectedFeedback(list.toMutableList())
    }

    fun clearOtherSelection() {
        // Removes every occurrence, not just the first. When otherFeedback is empty, the isBlank
        // check covers it.
        selectedFeedbackList.removeAll { it.isBlank() || it == otherFeedback }
    }

    fun setFeedback(selectedFeedback: String, selectedFeedbackList: List<String>): OrderDetailRatingWidget {
        binding.textRatingNegative.visibility = if (selectedFeedback.isBlank()) View.VISIBLE else View.GONE
        binding.textRatingPositive.visibility = if (selectedFeedback.isBlank()) View.VISIBLE else View.GONE
        // With an empty list the area is hidden and no chips are built, so any previous chips stay
        // in the hidden container.
        binding.flFeedback.visibility = if (selectedFeedbackList.isNotEmpty()) View.VISIBLE else View.GONE
        if (selectedFeedbackList.isNotEmpty()) renderSelectedFeedback(selectedFeedbackList.toMutableList())
        return this
    }

    fun getSelectedFeedback(): List<String> {
        return selectedFeedbackList.toList()
    }

    fun renderSelectedFeedback(feedback: MutableList<String>) {
        binding.flFeedback.removeAllViews()
        val hasOther = feedback.any{it.equals(other,true)}
        val hasOtherFeedback = feedback.any{it == otherFeedback}
        // Makes the last chip the "other" trigger. For [A, B] with blank otherFeedback this gives
        // [A, B, Other]. With otherFeedback "late" it gives [A, B, late]. If the list already
        // contains the "other" label, nothing is appended and the list's own last item acts as the
        // trigger.
        if(!hasOther && otherFeedback.isBlank()) feedback.add(other)
        else if(!hasOther && !hasOtherFeedback && otherFeedback.isNotBlank()) feedback.add(otherFeedback)

        // Taken after the append, so it points at the "other" chip.
        val lastIndex = feedback.lastIndex
        feedback.forEachIndexed { index, value ->
            val selectedBinding = ItemFeebackAndRatingViewBinding.inflate(LayoutInflater.from(context))
            selectedBinding.tvItem.text = value

            selectedBinding.root.setOnClickListener {
                // The last item opens the "other" feedback input instead of toggling
                if (index != lastIndex) {
                    if (selectedFeedbackList.contains(value)) {
                        selectedFeedbackList.remove(value)
                    } else {
                        selectedFeedbackList.add(value)
                    }
                }
                // The listener fires on every tap before the last-chip check.
                orderDetailRatingWidgetListener?.onFeedbackClicked()
                setOtherItem(index, lastIndex, value)
                // Restyles after toggling. The last chip shows as selected only while its text is
                // in selectedFeedbackList, for example after setOtherFeedback added the custom
                // text.
                setSelectedItem(selectedBinding, selectedFeedbackList.contains(value))
            }
            setSelectedItem(selectedBinding, selectedFeedbackList.contains(value))
            // Inflated without a parent and then added, so it takes the container's layout params.
            binding.flFeedback.addView(selectedBinding.root)
        }
    }

    fun setSelectedItem(binding: ItemFeebackAndRatingViewBinding, isSelected: Boolean) {
        // Resolves the colour resource to a colour int using the chip's own context.
        binding.tvItem.setTextColor(ContextCompat.getColor(binding.root.context, getTextColorSelected(isSelected)))
        binding.vContainer.setBackgroundResource(getBackgroundSelected(isSelected))
    }

    fun setOtherItem(index: Int, lastIndex: Int, value: String) {
        if (index == lastIndex) {
            orderDetailRatingWidgetListener?.onOtherFeedbackClicked(index, lastIndex, value)
        }
    }

    @DrawableRes
    fun getBackgroundSelected(isSelected: Boolean): Int {
        return if (isSelected) R.drawable.bg_item_list_feedback_selected
        else R.drawable.bg_item_list_feedback_unselected
    }

    @ColorRes
    fun getTextColorSelected(isSelected: Boolean): Int {
        return if (isSelected) R.color.primary
        else R.color.blackCardNew
    }

}
