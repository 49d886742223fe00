/*
 * Wraps a horizontal RecyclerView of fleet cards in a vertical LinearLayout and passes the data to
 * MultipleFleetInfoAdapter. The list is shown only when there are two or more fleets. With exactly
 * two, each card gets half the list width; if the list has not been measured yet, this waits for
 * the first pre-draw. A counter of bind calls lets a late pre-draw callback see that a newer bind
 * has replaced its data.
 */
package com.zalnelin.bluebird.ui.widgets.multiplefleetinfo

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.databinding.MultipleFleetInfoWidgetBinding
import com.zalnelin.bluebird.utils.extension.dp2px

open class MultipleFleetInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: MultipleFleetInfoWidgetBinding
    private val mfAdapter = MultipleFleetInfoAdapter()
    /**
     * Incremented on each bind, and a deferred width callback runs only if the id it captured
     * still matches.
     */
    private var bindCount = 0

    init {
        orientation = VERTICAL
        binding = MultipleFleetInfoWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mfAdapter
            addItemDecoration(StartSpaceItemDecoration(context.dp2px(8f)))
        }
    }
    fun bind(data: List<OrderDisplay.Fleet>) {
        val bindId = ++bindCount
        binding.recyclerView.isVisible = data.size > 1

        // When exactly 2 items, let each item be exactly half width
        if (data.size == 2) {
            // For example, a 700 px list with an 8 dp gap that converts to 20 px gives (700 - 20)
            // / 2 = 340 px per card, and a negative result is clamped to 0.
            val applyHalfWidth = {
                val parentW = binding.recyclerView.width
                val spaces = context.dp2px(8f) // just one gap between 2 items
                val itemW = ((parentW - spaces) / 2).coerceAtLeast(0)
                mfAdapter.setItemWidth(itemW)
            }
            // Until the pre-draw callback runs, the cards are bound with whatever item width was
            // set before.
            if (binding.recyclerView.width > 0) applyHalfWidth()
            else binding.recyclerView.doOnPreDraw { if (bindId == bindCount) applyHalfWidth() }
            mfAdapter.submitList(data)
        } else {
            mfAdapter.setItemWidth(null) // no fixed item width
            mfAdapter.submitList(data)
        }
    }

    class StartSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // First item (position 0) has no left spacing
            val pos = parent.getChildAdapterPosition(view)
            // This single gap between two cards is the one space subtracted in the half-width
            // calculation in bind.
            outRect.left = if (pos == 0) 0 else spacePx
        }
    }
}
