/*
 * Shows a list of plain strings in a RecyclerView, one row per string, with each string written
 * into a row's name text view.
 */
package com.zalnelin.bluebird.ui.pages.modalcovid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.CovidListItemBinding

class ModalCovidAdapter : RecyclerView.Adapter<ModalCovidAdapter.Holder>() {

    var listData: MutableList<String> = mutableListOf()

    /**
     * Replaces the contents in place and redraws every row; the elements are copied into listData,
     * so later changes to the caller's list do not reach the adapter.
     */
    fun setData(list: List<String>) {
        this.listData.clear()
        this.listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return Holder(
            CovidListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(listData.get(position), position)
    }

    inner class Holder(val binding: CovidListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.tvItemName.text = item

        }

    }

}
