/*
 * Shows a horizontally scrolling row of filter chips beside a filter button and a badge that
 * counts the selected chips. bind connects the button and chip taps to the caller's callbacks,
 * gives the adapter this widget's own selected list, and then fills that list through updateData.
 * The adapter reads the same list instance, so updateData changes chip highlighting in place and
 * then refreshes the badge. bind must run before updateData can redraw any chips.
 */
package com.zalnelin.bluebird.ui.widgets.promofilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.PromoFilterWidgetBinding

class PromoFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var binding: PromoFilterWidgetBinding
    /**
     * Shared by reference with the adapter. It is cleared and refilled rather than replaced, so
     * the adapter always reads the current selection.
     */
    val selected = mutableListOf<FilterData>()
    private lateinit var context: Context

    init {
        orientation = VERTICAL
        // Inflated without a parent and then added explicitly, so the binding root becomes a child
        // of this LinearLayout.
        binding = PromoFilterWidgetBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    fun bind(context: Context, serviceList: List<FilterData>, selectedList: List<FilterData>,
             onActionFilterClicked: () -> Unit, onActionItemClicked: (FilterData) -> Unit): PromoFilterWidget {
        this.context = context

        with(binding) {
            tvFilter.setOnClickListener { onActionFilterClicked.invoke() }

            with(rvFilterService) {
                layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                // The adapter gets selected, not selectedList. The caller's list is copied into
                // selected by the updateData call at the end of bind. A chip tap is only
                // forwarded, so the highlighting changes only when the caller passes a new list to
                // updateData.
                adapter = PromoFilterWidgetAdapter(serviceList, selected) {
                    onActionItemClicked(it)
                }
                // Hide the filter button while the chips scroll horizontally, show it again once idle
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        if (dx > 0) {
                            tvFilter.isVisible = false
                        } else if (dx < 0) {
                            tvFilter.isVisible = false
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Only the idle state brings the button back. Any horizontal movement
                        // hides it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            tvFilter.isVisible = true
                        }
                    }
                })
            }
        }

        updateData(selectedList)
        return this
    }

    /**
     * Before bind the adapter is still null, so the notify is skipped and only the badge updates.
     */
    fun updateData(newSelected: List<FilterData>) {
        selected.clear()
        selected.addAll(newSelected)
        binding.rvFilterService.adapter?.notifyDataSetChanged()
        setupCount()
    }

    fun callActionFilter() {
        // Runs the same handler as a tap on the filter button. Before bind sets that listener,
        // nothing happens.
        binding.tvFilter.callOnClick()
    }

    fun setupCount() {
        with(binding) {
            // Example: three selected filters show the badge with "3". An empty list hides both
            // the count text and its icon.
            if (selected.isNotEmpty()) {
                tvCount.text = selected.size.toString()
                tvCount.isVisible = true
                ivCount.isVisible = true
            } else {
                tvCount.isVisible = false
                ivCount.isVisible = false
            }
        }
    }

}
