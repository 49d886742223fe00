/*
 * Shows a list of strings in a RecyclerView, one CrossSellItemBinding row per string with the text
 * in tvItemName. setData replaces the whole list and redraws every row.
 */
package com.zalnelin.bluebird.ui.pages.modalcrosssell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.CrossSellItemBinding

class ModalCrossSellAdapter : RecyclerView.Adapter<ModalCrossSellAdapter.Holder>() {

    private var listData: MutableList<String> = mutableListOf()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(listData[position], position)
    }

    fun setData(list: List<String>){
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until setData is called again.
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CrossSellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Zero until setData is first called.
     */
    override fun getItemCount(): Int = listData.size

    inner class Holder(val binding: CrossSellItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int){

            binding.tvItemName.text = item
        }
    }
}
