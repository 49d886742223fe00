/*
 * Shows one city in the select-city result list with its area as the title, and marks it with a
 * check icon when it matches the selection the holder was built with. Tapping the row passes that
 * city to the callback supplied by the adapter.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.databinding.SelectCitySearchResultItemBinding

class SelectCitySearchResultItemViewHolder(
    private val onItemSelected: (callCenter: CallCenterCity) -> Unit,
    private val binding: SelectCitySearchResultItemBinding,
    private val selectedItem: CallCenterCity?
): RecyclerView.ViewHolder(binding.root) {
    fun bind(callCenterCity: CallCenterCity) {
        binding.apply {
            // Rows are matched by area alone, so every city whose area equals the selected city's
            // area shows the check.
            ivChecklist.visibility = if (selectedItem?.area == callCenterCity.area) View.VISIBLE else View.GONE

            tvTitle.text = callCenterCity.area

            // The listener is set again on each bind, so a recycled holder reports the city it now
            // shows and not an earlier one.
            root.setOnClickListener { onItemSelected(callCenterCity) }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
         */
        fun newInstance(
            parent: ViewGroup,
            onItemSelected: (callCenter: CallCenterCity) -> Unit,
            selectedItem: CallCenterCity?
        ): SelectCitySearchResultItemViewHolder {
            return SelectCitySearchResultItemViewHolder(
                onItemSelected, SelectCitySearchResultItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), selectedItem
            )
        }
    }
}
