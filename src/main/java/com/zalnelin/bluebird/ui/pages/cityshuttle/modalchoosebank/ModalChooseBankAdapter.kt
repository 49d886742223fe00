/*
 * Shows bank entries in a RecyclerView, one inflated row per entry. The caller fills it through
 * setData, and each bound row lets its widget style it. A tap passes the widget's data, not the
 * widget itself, to the callback given at construction.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankWidget
import com.zalnelin.bluebird.databinding.ViewChooseBankItemBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ModalChooseBankAdapter(val onItemClicked: (Any) -> Unit): RecyclerView.Adapter<ModalChooseBankAdapter.BankHolder>() {
    val listItem: MutableList<Any?> = mutableListOf()

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the display.
     */
    fun setData(list: List<Any>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHolder {
        val binding = ViewChooseBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankHolder(binding)
    }

    override fun onBindViewHolder(holder: BankHolder, position: Int) {
        // Every stored item must be an MSTBankWidget; any other type fails this cast when its row
        // is bound.
        holder.bind(listItem[position] as MSTBankWidget, onItemClicked)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    class BankHolder(val binding: ViewChooseBankItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(itemBank: MSTBankWidget, onItemClicked: (Any) -> Unit): ViewChooseBankItemBinding = binding.apply {
            // The widget styles the row, the bank name and the check mark
            itemBank.applyWidgetUI(
                { root.applyUI(it) },
                { tvBankName.applyUI(it) },
                { ivChecklist.applyImageUI(it) }
            )
            // Each rebind replaces the listener, so a recycled row reports only the bank it
            // currently shows.
            root.setOnClickListener {
                onItemClicked(itemBank.data)
            }
        }
    }
}
