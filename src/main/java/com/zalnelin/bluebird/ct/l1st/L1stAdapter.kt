/*
 * Shows a list of L1stData rows in a RecyclerView with one orientation fixed at construction. The
 * isVertical flag picks both the LinearLayoutManager direction and which view-holder class is
 * created and bound. Callers construct the adapter, attach it with buildRecyclerView, then replace
 * its contents with setData.
 */
package com.zalnelin.bluebird.ct.l1st

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class L1stAdapter(
    context: Context,
    private val isVertical: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows. setData refills it in place, so the caller's list object
     * is never kept.
     */
    private var listData: MutableList<L1stData> = mutableListOf()
    private var layoutManager: LinearLayoutManager

    init {
        layoutManager = if (isVertical) {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isVertical) {
            L1stVerticalViewHolder.create(parent)
        } else {
            L1stHorizontalViewHolder.create(parent)
        }
    }

    /**
     * The cast depends on onCreateViewHolder having picked the holder type from the same
     * isVertical flag, so both methods must branch on it identically.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isVertical) {
            (holder as L1stVerticalViewHolder).bind(listData[position])
        } else {
            (holder as L1stHorizontalViewHolder).bind(listData[position])
        }
    }

    override fun getItemCount(): Int = listData.size

    fun setData(list: List<L1stData>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns this so that construction and attachment can chain in one expression, as the
     * fragment does.
     */
    fun buildRecyclerView(recyclerView: RecyclerView): L1stAdapter {
        recyclerView.run {
            setHasFixedSize(true)
            adapter = this@L1stAdapter
            layoutManager = this@L1stAdapter.layoutManager
        }

        return this
    }
}
