/*
 * Inflates and binds one language row without any RecyclerView, leaving the caller to add the
 * row's root to a parent. Selection state and click handling come from the two callbacks, so the
 * holder keeps no state beyond its binding.
 */
package com.zalnelin.bluebird.ui.pages.changelanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChangeLanguageItemBinding

class ChangeLanguageViewHolder(
    val onItemClicked: (ChangeLanguageItem) -> Unit,
    val isSelected: (ChangeLanguageItem) -> Boolean,
    val binding: ChangeLanguageItemBinding
) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (ChangeLanguageItem) -> Unit,
            isSelected: (ChangeLanguageItem) -> Boolean
        ): ChangeLanguageViewHolder {
            // Inflated with the parent's context but not attached; the caller adds the root view
            // itself.
            val binding: ChangeLanguageItemBinding =
                ChangeLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ChangeLanguageViewHolder(
                onItemClicked,
                isSelected,
                binding
            )
        }
    }

    fun bind(item: ChangeLanguageItem) {
        binding.tvLanguage.text = item.title
        binding.ivFlag.setImageResource(item.flag)
        // The indicator reflects the selection at bind time and is not refreshed afterwards.
        binding.ivSelectedLanguage.setImageResource(setSelectedItem(isSelected(item)))
        binding.root.setOnClickListener {
            // Checked again on each click, so tapping the row that is selected at that moment does
            // nothing.
            if (!isSelected(item)) {
                onItemClicked(item)
            }
        }
    }

    /**
     * Returns the drawable resource for the selected or unselected indicator.
     */
    fun setSelectedItem(selected: Boolean): Int {
        return if (selected) R.drawable.bg_white_circle_blue_stroke_5dp else R.drawable.bg_white_circle_white_two_stroke
    }
}
