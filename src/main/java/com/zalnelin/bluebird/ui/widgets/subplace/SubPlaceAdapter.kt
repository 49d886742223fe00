/*
 * Turns a list of subplaces into rows that each show a label badge and a name, and styles the row
 * whose position equals indexSelected with a blue badge and bold dark text, while every other row
 * gets a grey badge and regular lighter text. selectedItem stores a new index and rebinds all
 * rows, which is how the highlight moves. The first row shows a top connector view and the last
 * row a bottom one. Rows are inflated through view binding, and each bound holder is marked so
 * RecyclerView does not recycle it.
 */
package com.zalnelin.bluebird.ui.widgets.subplace

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemSubPlaceRowBinding

class SubPlaceAdapter(val initialItems: List<MPLSubplace>, val context: Context) :
    RecyclerView.Adapter<SubPlaceAdapter.Holder>() {

    /**
     * Position of the highlighted row; it starts at the first row and is read by every bind.
     */
    var indexSelected = 0
    /**
     * Rows are read from this list; assigning a new list does not by itself notify the adapter.
     */
    var items = initialItems

    inner class Holder(val binding: ItemSubPlaceRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The selected index arrives as a parameter; onBindViewHolder passes the adapter's current
         * value.
         */
        fun bind(data: MPLSubplace, position: Int, indexSelected: Int) {
            binding.run {
                // Both branches set every styled property, so nothing left from a previous bind
                // can survive.
                if (position == indexSelected) {
                    clAlphabet.background = ContextCompat.getDrawable(
                        clAlphabet.context, R.drawable.ic_rectangle_blue
                    )
                    clAlphabet.visibility = View.VISIBLE
                    tvAlphabet.setTextColor(ContextCompat.getColor(tvAlphabet.context,
                        R.color.white))
                    tvAlphabet.visibility = View.VISIBLE
                    tvSubPlace.setTextColor(ContextCompat.getColor(tvSubPlace.context,
                        R.color.darkGrey))
                    tvSubPlace.typeface = ResourcesCompat
                        .getFont(tvSubPlace.context, R.font.ubuntu_bold)
                }else {
                    clAlphabet.background = ContextCompat.getDrawable(
                        clAlphabet.context, R.drawable.ic_rectangle_grey
                    )
                    clAlphabet.visibility = View.VISIBLE
                    tvAlphabet.setTextColor(ContextCompat.getColor(tvAlphabet.context,
                        R.color.white))
                    tvAlphabet.visibility = View.VISIBLE
                    tvSubPlace.setTextColor(ContextCompat.getColor(tvSubPlace.context,
                        R.color.brownGrey))
                    tvSubPlace.typeface = ResourcesCompat
                        .getFont(tvSubPlace.context, R.font.ubuntu_regular)
                }

                // Position 0 is matched first, so a single-item list shows only the top view: its
                // lastIndex is also 0, and the first matching branch wins.
                when (position) {
                    0 -> {
                        viewTop.visibility = View.VISIBLE
                        viewBottom.visibility = View.GONE
                        tvAlphabet.text = data.label
                        tvSubPlace.text = data.name
                    }
                    // items here is the enclosing adapter's list, reachable because Holder is an
                    // inner class.
                    items.lastIndex -> {
                        viewTop.visibility = View.GONE
                        viewBottom.visibility = View.VISIBLE
                        tvAlphabet.text = data.label
                        tvSubPlace.text = data.name
                    }
                    else -> {
                        viewTop.visibility = View.GONE
                        viewBottom.visibility = View.GONE
                        tvAlphabet.text = data.label
                        tvSubPlace.text = data.name
                    }
                }
            }
        }

    }

    fun selectedItem(indexSelected: Int) {
        this.indexSelected = indexSelected
        // Every row is rebound because both the old and the new highlighted rows must restyle;
        // selecting the same index again still refreshes all rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemSubPlaceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.apply {
            // The holder is excluded from recycling, so RecyclerView does not return its view to
            // the pool for reuse.
            setIsRecyclable(false)
            bind(items[position], position, indexSelected)
        }
    }

    override fun getItemCount(): Int = items.size
}
