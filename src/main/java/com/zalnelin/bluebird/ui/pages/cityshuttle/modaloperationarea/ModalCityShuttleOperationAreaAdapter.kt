/*
 * Shows a list of strings in a RecyclerView, one inflated operation-area row per string, with
 * setData replacing the whole list and redrawing every row.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.CityShuttleItemOperationAreaBinding

class ModalCityShuttleOperationAreaAdapter : RecyclerView.Adapter<ModalCityShuttleOperationAreaAdapter.Holder>() {

    var items: MutableList<String> = mutableListOf()

    /**
     * Clears and refills the same list instance, so the elements are copied in and later changes
     * to the caller's list don't show; notifyDataSetChanged then redraws all rows.
     */
    fun setData(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        CityShuttleItemOperationAreaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Marks each bound holder as not recyclable, so the RecyclerView won't put its view back
        // in the pool for another position.
        holder.setIsRecyclable(false)
        holder.bind(items[position])
    }

    inner class Holder(val binding: CityShuttleItemOperationAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.tvArea.text = data

        }
    }

}
