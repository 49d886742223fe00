/*
 * Feeds the city list to a RecyclerView, creating rows through
 * SelectCitySearchResultItemViewHolder.newInstance and binding each position to its city. The
 * selection and the click callback are fixed when the adapter is built and go to every holder it
 * creates.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.common.models.CallCenterCity

class SelectCitySearchResultsAdapter(
    val callCenterCities: MutableList<CallCenterCity>,
    private val onItemSelected: (callCenter: CallCenterCity) -> Unit,
    private val selectedItem: CallCenterCity?
): RecyclerView.Adapter<SelectCitySearchResultItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = SelectCitySearchResultItemViewHolder.newInstance(parent, onItemSelected, selectedItem)

    override fun getItemCount() = callCenterCities.size

    override fun onBindViewHolder(holder: SelectCitySearchResultItemViewHolder, position: Int) {
        holder.bind(callCenterCities[position])
    }
}
