/*
 * Shows the rows of an L2stData list in a RecyclerView, filling each row's generated binding with
 * its position, its item and one shared click listener. The adapter keeps the caller's list
 * object, not a copy, so changes to that list appear only after the caller notifies the adapter.
 */
package com.zalnelin.bluebird.ct.l2st

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.L2stAdapterBinding
import com.zalnelin.bluebird.utils.OnListClickListener

class L2stAdapter(
    val context: Context,
    private val list: ArrayList<L2stData>,
    private val listClickListener: OnListClickListener
) :
    RecyclerView.Adapter<L2stAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = L2stAdapterBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return (ViewHolder(binding))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = list[i]
        holder.bind(i, item, listClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val dataBinding: L2stAdapterBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(i: Int, item: L2stData, listener: OnListClickListener) {
            dataBinding.apply {
                position = i
                itemClickListener = listener
                this.item = item
                // Applies the new variables now rather than on the next frame, so a recycled row
                // never briefly shows its previous item.
                executePendingBindings()
            }
        }
    }

}
