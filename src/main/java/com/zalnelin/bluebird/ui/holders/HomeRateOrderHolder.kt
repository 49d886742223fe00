/*
 * Renders a home-screen section that shows orders awaiting a rating as a horizontal row of cards.
 * initialize shows and sizes the whole holder only when at least one record exists, shows the
 * chevron and "more" controls only for two or more records, and installs a fresh nested Adapter
 * over the records. The Adapter hands each Order and the three callbacks to its inner Holder. The
 * Holder widens cards to part of the screen width when several exist, pads edge cards differently,
 * and routes the card widget's close, rating and driver taps to the callbacks with the tapped
 * Order attached.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.HomeRateOrderItemViewBinding
import com.zalnelin.bluebird.databinding.HomeRateOrderViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.orZero

class HomeRateOrderHolder (
    private val binding: HomeRateOrderViewBinding
) : BaseViewHolder(binding.root) {
    fun initialize(
        context: Context,
        order: HomeRateOrder?,
        onItemSelected: ((Order) -> Unit)?,
        onChevronClick: (() -> Unit)?,
        onTapRating: ((item: Order, ratingA: Float, ratingB: Float) -> Unit)?,
        onTapClose: ((item: Order) -> Unit)?
    ) {
        // itemCount is the records size passed through orZero; it decides whether the whole holder
        // is shown.
        val itemCount = order?.records?.size.orZero()

        val isVisible = itemCount > 0
        // For example, one record shows its card but hides the chevron and "more" controls, while
        // two or more records show them.
        val showAction = order?.records?.size.orZero() > 1

        // Hiding the view alone is not enough, so the layout params below also shrink to 0x0 when
        // there are no records and return to wrap/match when there are.
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
        itemView.updateLayoutParams {
            height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            width = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0
        }

        // Both controls call the same onChevronClick, and a null callback makes the taps do
        // nothing.
        binding.moreAction.setOnClickListener { onChevronClick?.invoke() }
        binding.iconChevron.setOnClickListener { onChevronClick?.invoke() }

        binding.moreAction.visibility = if (showAction) View.VISIBLE else View.GONE
        binding.iconChevron.visibility = if (showAction) View.VISIBLE else View.GONE

        with(binding.recyclerViewActiveOrderCardWidget) {
            // Nested scrolling is disabled so this horizontal list does not join the enclosing
            // vertical scroll.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A null order or null records leaves the adapter null, which clears any list left
            // over from an earlier bind of this recycled holder.
            adapter = order?.records?.let {
                Adapter(
                    it,
                    onItemSelected,
                    onTapRating,
                    onTapClose
                )
            }
        }
    }

    class Adapter(
        private val items: List<Order>,
        private val onItemSelectedListener: ((item: Order) -> Unit)?,
        private val onTapRating: ((item: Order, ratingA: Float, ratingB: Float) -> Unit)?,
        private val onTapClose: ((item: Order) -> Unit)?
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                HomeRateOrderItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The view is re-laid out because bind changes the width and padding of a possibly
            // recycled view.
            holder.itemView.requestLayout()
            holder.bind(items[position], onItemSelectedListener, onTapRating, onTapClose)
        }

        inner class Holder(val binding: HomeRateOrderItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(
                item: Order,
                onItemSelected: ((item: Order) -> Unit)?,
                onTapRating: ((item: Order, ratingA: Float, ratingB: Float) -> Unit)?,
                onTapClose: ((item: Order) -> Unit)?
            ) {
                // With several items on a 1080 px wide screen, the width is 1080 * 0.925 = 999 px,
                // so the next card peeks in; a single item fills the parent.
                itemView.updateLayoutParams {
                    width = if (items.size > 1) {
                        (Resources.getSystem().displayMetrics.widthPixels * 0.925F).toInt()
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                // first() and last() compare with equality, so any Order equal to an edge element
                // also gets edge padding. The first card gets 16 on the left and the others 0; the
                // last gets 16 on the right and the others 12; the bottom is always 16. Each value
                // goes through dp2px.
                binding.container.setPadding(
                    binding.container.dp2px(if (items.first() == item) 16 else 0),
                    0,
                    binding.container.dp2px(if (items.last() == item) 16 else 12),
                    binding.container.dp2px(16)
                )
                // The rating and close controls are always shown, and each listener captures this
                // item so every callback reports the Order whose card was tapped.
                binding.activeOrderCardWidget
                    .bind(item)
                    .setRatingVisibility(true)
                    .setCloseVisibility(true)
                    .setOnTapCloseListener { onTapClose?.invoke(item) }
                    .setOnTapRatingDriverListener { onItemSelected?.invoke(item) }
                    .setOnTapRatingListener { ratingA, ratingB ->
                        onTapRating?.invoke(item, ratingA, ratingB)
                    }
            }
        }
    }
}
