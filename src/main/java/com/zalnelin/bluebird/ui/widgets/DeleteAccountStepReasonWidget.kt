/*
 * Renders a single-choice list of account-deletion reasons as tappable rows, treating the last row
 * as a free-text "other" option whose input field appears only while that row is selected. Every
 * tap updates the selection state and rebuilds all rows. The host reads the outcome through
 * getSelectedReason and isSelectedReason and learns through isEnableButton whether to enable its
 * next button.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.databinding.DeleteAccountItemBinding
import com.zalnelin.bluebird.databinding.DeleteAccountStepReasonWidgetBinding

open class DeleteAccountStepReasonWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Index of the selected row, or null when none; it drives the radio images and the next-button
     * state.
     */
    private var selectedIndex: Int? = null
    /**
     * Label of the selected row, kept empty when nothing or the last row is selected so
     * getSelectedReason falls back to the typed text.
     */
    private var selectedReason: String = ""
    private var otherReason: String = ""
    var isEnableButton: (Boolean) -> Unit = {}

    val binding = DeleteAccountStepReasonWidgetBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {
        addView(binding.root)
    }

    fun bind(
        data: List<Reasons>
    ): DeleteAccountStepReasonWidget {
        renderReasonList(data)
        return this
    }

    fun renderReasonList(reasonList: List<Reasons>) {
        // Clears the previous rows first; without this each re-render after a tap would append a
        // duplicate list.
        binding.llComponents.removeAllViews()
        val lastIndex = reasonList.lastIndex
        reasonList.forEachIndexed { index, reasons ->
            val item: DeleteAccountItemBinding =
                DeleteAccountItemBinding.inflate(LayoutInflater.from(context))
            item.textItem.text =
                if (lastIndex == index && otherReason.isNotBlank()) otherReason else reasons.reason

            item.root.setOnClickListener {
                // Toggles the selection: with row 2 selected, tapping row 2 gives null and tapping
                // row 1 gives 1.
                selectedIndex = if (selectedIndex == index) null else index
                selectedReason = if (selectedIndex != null && lastIndex != index) {
                    reasons.reason
                } else ""
                renderReasonList(reasonList)
                // Runs after the rebuild; the input is shown only when the last row was just
                // selected, otherwise it is hidden and cleared, so tapping row 0 after typing
                // erases the typed text.
                setOtherReason(index, lastIndex, selectedIndex == index)
            }

            setSelectedItem(item, selectedIndex == index)
            // Evaluated inside the loop, so the callback fires once per row with the same value,
            // and never for an empty list.
            setEnableButtonNext(selectedIndex != null)

            binding.llComponents.addView(item.root)
        }
    }

    private fun setEnableButtonNext(selected: Boolean) {
        if (selected) isEnableButton.invoke(true)
        else isEnableButton.invoke(false)
    }

    fun setOtherReason(index: Int, lastIndex: Int, selected: Boolean) {
        if (index == lastIndex) {
            if (selected) showInputOtherReason(true)
            else {
                showInputOtherReason(false)
                binding.etOtherReason.setText("")
            }
        } else {
            showInputOtherReason(false)
            binding.etOtherReason.setText("")
        }
    }

    fun showInputOtherReason(status: Boolean): DeleteAccountStepReasonWidget {
        binding.etOtherReason.visibility = if (status) View.VISIBLE else View.GONE
        return this
    }

    fun setSelectedItem(item: DeleteAccountItemBinding, isSelected: Boolean) {
        if (isSelected) {
            item.radioButton.setImageResource(R.drawable.bg_white_circle_blue_stroke_5dp)
        } else {
            item.radioButton.setImageResource(R.drawable.bg_white_circle_white_two_stroke)
        }
    }

    /**
     * Prefers a predefined label; when that is blank it returns the trimmed input text, which may
     * be empty.
     */
    fun getSelectedReason(): String {
        return if (selectedReason.isNotBlank()) selectedReason
        else binding.etOtherReason.text.toString().trim()
    }

    fun isSelectedReason(): Boolean {
        return selectedIndex != null
    }
}
