/*
 * Feeds a RecyclerView with one row per L3stData entry plus a single trailing footer row.
 * getItemViewType marks every position at or past the list size as the footer, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder class. Item rows
 * get their position, item and click listener. The footer reads the view model's loadingState at
 * bind time, so it only changes when it is rebound.
 */
package com.zalnelin.bluebird.ct.l3st

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.L3stAdapterBinding
import com.zalnelin.bluebird.databinding.L3stLoadingAdapterBinding
import com.zalnelin.bluebird.utils.OnListClickListener

/**
 * Keeps the list reference it was given and reads it on each bind, so changes appear only if made
 * to that same instance and followed by a notify call.
 */
class L3stAdapter(private val context: Context, private var list : ArrayList<L3stData>, private val viewModel: L3stViewModel, private val listClickListener: OnListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_ITEM = 2
    }

    override fun getItemCount(): Int = list.size + 1 // Used 1 item to be footer (last item list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_ITEM -> {
                val binding = L3stAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> {
                val binding = L3stLoadingAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderForPageFooter(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(position, list[position], listClickListener)
            is ViewHolderForPageFooter -> holder.bind(viewModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and position 3 (equal to the size) is the
        // footer; an empty list shows only the footer.
        return if(position >= list.size){
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    class ViewHolder(private val dataBinding: L3stAdapterBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(position: Int, item: L3stData, listener: OnListClickListener) {
            dataBinding.position = position
            dataBinding.itemClickListener = listener
            dataBinding.item = item
            dataBinding.executePendingBindings()
        }
    }

    class ViewHolderForPageFooter(private val dataBinding: L3stLoadingAdapterBinding) : RecyclerView.ViewHolder(dataBinding.root){
        fun bind(viewModel: L3stViewModel){
            // Loading state 2 shows the footer's loading indicator
            dataBinding.loadingEnabled = (viewModel.loadingState.value ?: 0) == 2
            dataBinding.executePendingBindings()
        }
    }
}
