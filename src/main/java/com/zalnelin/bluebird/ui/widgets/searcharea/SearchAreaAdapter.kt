/*
 * Shows area rows in a RecyclerView, where each row can expand to reveal its shelters as nested
 * sub-rows, and only one row is expanded at a time. The adapter owns the item list and an
 * expandedPosition index that every holder reads during bind and changes when its expand button is
 * tapped; collapsing the previously expanded row goes through the attached RecyclerView. Taps on
 * rows and sub-rows both reach one listener, with a flag telling them apart. startShimmer empties
 * the list and raises a loading flag that later binds apply, and setData and stopShimmer rebind
 * every row.
 */
package com.zalnelin.bluebird.ui.widgets.searcharea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SearchAreaItemBinding
import com.zalnelin.bluebird.databinding.SearchSubareaItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class SearchAreaAdapter(
    private val initialItems: MutableList<MSTAreaWidget> = mutableListOf(),
    private val onItemSelectedListener: (
        isSubItem: Boolean, item: MSTAreaWidget, index: Int
    ) -> Unit,
    private val fragmentLanguage :String = "id"
) : RecyclerView.Adapter<SearchAreaAdapter.Holder>() {

    /**
     * This is the same mutable list passed as initialItems, so setData and startShimmer change the
     * caller's list in place.
     */
    var items = initialItems
        private set
    var isShimmerEnable: Boolean = false
        private set
    /**
     * Adapter position of the expanded row, or -1 when none is expanded; shared by all holders and
     * reset whenever the list is replaced.
     */
    private var expandedPosition = -1
    /**
     * Held only while attached; used to animate expansion and to look up the previously expanded
     * holder.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    inner class Holder(val binding: SearchAreaItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MSTAreaWidget,
            onItemSelectedListener: (
                isSubItem: Boolean, item: MSTAreaWidget, index: Int
            ) -> Unit,
            index: Int
        ) {
            binding.apply {

                val hasSubAreaItems = item.ui.shelters.isNotEmpty()
                // Expansion comes from the adapter field rather than the view, so a recycled
                // holder bound at position 4 while expandedPosition is 2 always shows collapsed.
                val isExpanded = index == expandedPosition

                subPlacesContainer.isVisible = isExpanded
                updateButtonIcon(isExpanded)

                itemRow.setOnClickListener {
                    onItemSelectedListener.invoke(false, item, index)
                }

                title.applyUI(item.ui.title)
                description.applyUI(item.ui.description)

                // The button appears only for areas with shelters, and the click handler checks
                // again before toggling.
                actionButton.isVisible = hasSubAreaItems
                actionButton.setOnClickListener {
                    if (item.ui.shelters.isNotEmpty()) {
                        handleExpansionWithAnimation(index)
                    }
                }

                // Forwards taps on the surrounding container to the button, so both areas run the
                // same toggle.
                actionButtonContainer.setOnClickListener {
                    actionButton.performClick()
                }
                thinDivider.isVisible = getDividerVisibility(item , isExpanded)

                // Sub-rows are rebuilt on every bind, so they always match the current item's
                // shelters.
                buildSubAreas(item, index, onItemSelectedListener)
                setupShimmer()
            }
        }

        fun handleExpansionWithAnimation(position: Int) {
            // Captured before expandedPosition changes so the old expanded row can still be found
            // below.
            val originalPosition = expandedPosition

            recyclerView?.let { rv ->

                val transition = AutoTransition().apply {
                    duration = 200
                    interpolator = FastOutSlowInInterpolator()
                }
                // Started before any visibility change so the following show and hide steps
                // animate together over 200 ms.
                TransitionManager.beginDelayedTransition(rv, transition)
            }

            // Tapping the already expanded row collapses it: with expandedPosition 3, a tap on row
            // 3 sets it back to -1.
            if (expandedPosition == position) {
                expandedPosition = -1
                binding.subPlacesContainer.isVisible = false
                updateButtonIcon(false)
                updateDivider()
                return
            }

            // Only one item stays expanded: collapse the previously expanded one
            if (originalPosition != -1) {
                // Returns null when the old row is off screen; that row then appears collapsed on
                // its next bind because expandedPosition already points elsewhere.
                recyclerView?.findViewHolderForAdapterPosition(originalPosition)
                    ?.let { (it as? Holder)?.collapseItem() }
            }

            expandedPosition = position
            binding.subPlacesContainer.isVisible = true
            updateButtonIcon(true)
            updateDivider()
        }

        fun updateDivider() {
            // When the holder has no position, bindingAdapterPosition is -1; getOrNull then yields
            // null and the divider is left unchanged.
            val currentPosition = bindingAdapterPosition
            val item = items.getOrNull(currentPosition) ?: return
            val isExpanded = currentPosition == expandedPosition
            binding.thinDivider.isVisible = getDividerVisibility(item, isExpanded)
        }

        // The divider is hidden only while an item with shelters is expanded
        fun getDividerVisibility(item: MSTAreaWidget, isExpanded: Boolean): Boolean {
            return item.ui.shelters.isEmpty() || !isExpanded
        }

        /**
         * Changes only the views; the caller is responsible for updating expandedPosition.
         */
        fun collapseItem() {

            binding.subPlacesContainer.isVisible = false
            updateButtonIcon(false)
            updateDivider()
        }

        fun updateButtonIcon(isExpanded: Boolean) {
            binding.actionButton.background = ContextCompat.getDrawable(
                binding.root.context,
                if (isExpanded) R.drawable.ic_search_place_item_up
                else R.drawable.ic_search_place_item_down
            )

        }

        fun buildSubAreas(
            item: MSTAreaWidget,
            index: Int,
            onItemSelectedListener: (isSubItem: Boolean, item: MSTAreaWidget, index: Int) -> Unit,
        ) {
            // Clearing first keeps a rebound holder from stacking the previous item's sub-rows on
            // top of the new ones.
            binding.subPlacesContainer.removeAllViews()
            item.ui.shelters.forEachIndexed { idx, subAreaItem ->
                val subItemBinding = SearchSubareaItemBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.subPlacesContainer, false
                )

                subItemBinding.apply {
                    title.applyUI(subAreaItem.ui.title)
                    description.applyUI(subAreaItem.ui.description)

                    subItemBinding.itemRow.setOnClickListener {
                        // Reports the index within shelters, not the adapter position, with
                        // isSubItem set to true.
                        onItemSelectedListener.invoke(true, subAreaItem, idx)
                    }

                    binding.subPlacesContainer.addView(subItemBinding.root)
                }
            }

        }

        /**
         * While shimmering, the title gets a grey placeholder background and every view in the
         * shimmer container is disabled; off() reverses each of these steps.
         */
        fun setupShimmer() = onShimmerShine(
            isShow = isShimmerEnable,
            shimmerListener = object : ShimmerListener {
                override fun on() {
                    binding.shimmerContainer.showShimmer(true)
                    binding.title.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                    binding.shimmerContainer.setAllEnabled(false)
                }

                override fun off() {
                    binding.shimmerContainer.stopShimmer()
                    binding.shimmerContainer.hideShimmer()
                    // Resource id 0 removes the placeholder background set by on().
                    binding.title.setBackgroundResource(0)
                    binding.shimmerContainer.setAllEnabled(true)
                }
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            SearchAreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The bind-time position serves both as the expansion comparison and as the index sent to
        // the listener.
        holder.bind(items[position], onItemSelectedListener, position)
    }

    fun setData(items: List<MSTAreaWidget>) {
        this.items.apply {
            clear()
            addAll(items)
        }
        // The old expanded index could point at a different item or past the end of the new list,
        // so nothing starts expanded.
        expandedPosition = -1
        notifyDataSetChanged()
    }

    fun stopShimmer() {
        // Rebinds only when shimmer was actually on, avoiding a needless full refresh.
        if (this.isShimmerEnable) {
            this.isShimmerEnable = false
            notifyDataSetChanged()
        }
    }

    fun startShimmer() {
        this.isShimmerEnable = true
        // Rows disappear until setData adds items; since setData leaves the flag set, those rows
        // shimmer until stopShimmer is called.
        this.items.clear()
        expandedPosition = -1
        notifyDataSetChanged()
    }
}
