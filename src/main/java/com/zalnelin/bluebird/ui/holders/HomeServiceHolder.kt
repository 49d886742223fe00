/*
 * Shows the home screen's grid of service shortcuts, four per row, with a shimmer placeholder
 * while loading. initialize sets the shimmer state, toggles the grid's visibility and nested
 * scrolling by item count, and installs a new Adapter. The inner Holder fills each cell's label,
 * icon, dimming, visibility, tag and "new" badge from an Item, and forwards clicks to
 * onItemSelected. Item also carries launcher and target, which these classes do not read.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.HomeServiceViewBinding
import com.zalnelin.bluebird.databinding.ServiceItemWidgetBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.constant.type.LauncherEnum
import com.zalnelin.bluebird.utils.extension.autoNewLineText
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage

class HomeServiceHolder (private val binding: HomeServiceViewBinding) : BaseViewHolder(binding.root) {
    fun initialize(
        context: Context,
        items: List<Item>,
        useShimmer: Boolean,
        onItemSelected: ((item: Item) -> Unit)?,
        scrollTop: Boolean
    ) {
        // The shimmer shows only when useShimmer is set and the list is empty; a non-empty list or
        // useShimmer=false stops and hides it.
        if(useShimmer) setShimmer(items.isEmpty())
        else setShimmer(false)

        val widthScreen = Resources.getSystem().displayMetrics.widthPixels

        binding.rvHomeService.apply {
            visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            // More than four items means a second grid row, and nested scrolling is then enabled;
            // four or fewer clear the padding and disable it.
            if (items.size > 4) {
                ViewCompat.setNestedScrollingEnabled(this, true)
            } else {
                setPadding(0,0,0,0)
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
            // This span count of 4 must match the position % 4 column rule in Holder.bind.
            val itemPerColumn = 4
            layoutManager = GridLayoutManager(context, itemPerColumn)
            adapter = Adapter(items, onItemSelected)
            // When scrollTop is set, the grid smooth-scrolls back to the first item after the new
            // adapter is installed.
            if (scrollTop) smoothScrollToPosition(0)
        }
    }

    private fun setShimmer(show: Boolean) {
        val view = binding.shimmerContainer
        if(show) view.showShimmer(true)
        else {
            view.stopShimmer()
            view.hideShimmer()
        }
        // The container's visibility follows show, so a hidden shimmer takes no space.
        view.visibility = if(show) View.VISIBLE else View.GONE
    }

    class Adapter(
        private val items: List<Item>,
        private val onItemSelectedListener: ((item: Item) -> Unit)?
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ServiceItemWidgetBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The position is passed so that bind can work out the cell's grid column.
            holder.bind(items[position], onItemSelectedListener, position)
        }

        inner class Holder(val binding: ServiceItemWidgetBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item, onItemSelected: ((item: Item) -> Unit)?, position: Int) {
                // The "(testing)" marker is removed from the displayed name before autoNewLineText
                // is applied.
                binding.itemName.text = item.name.replace("(testing)", "").autoNewLineText()
                // A non-blank iconUrl is used; otherwise iconRes is converted to a string, and if
                // iconRes is also null, toString gives "null".
                binding.itemIcon.loadImage(
                    (item.iconUrl?.takeIf { it.isNotBlank() } ?: item.iconRes).toString(),
                    RequestOptions().centerCrop()
                )
                // A disabled item is dimmed to half opacity but still gets the click listener
                // below.
                if (!item.enable) {
                    binding.itemIcon.alpha = 0.5F
                } else {
                    binding.itemIcon.alpha = 1F
                }

                binding.itemContainer.apply {
                    visibility = if (item.visibility) View.VISIBLE else View.GONE
                    // The left column (position % 4 == 0) gets 22 on the left, and the right
                    // column (== 3) gets 22 on the right; the other sides get 4. For example,
                    // position 7 is column 3, so its padding is left 4 and right 22.
                    setPadding(
                        dp2px(if (position % 4 == 0) 22 else 4),
                        dp2px(6),
                        dp2px(if (position % 4 == 3) 22 else 4),
                        dp2px(6)
                    )

                    setOnClickListener {
                        onItemSelected?.invoke(item)
                    }
                }
                // For example, the name " Car (testing) " trims to "Car (testing)", becomes "Car "
                // and then "Car", which gives the tag "itemContainerCar".
                val tag =
                    "itemContainer" + item.name
                        .trim()
                        .replace("(testing)", "")
                        .replace(" ", "")
                binding.itemContainer.tag = tag

                binding.newIndicator.apply {
                    visibility = if (item.isNew) View.VISIBLE else View.GONE
                    text = binding.root.resources.getString(R.string.service_widget_new_indicator)
                }
            }
        }
    }
    /**
     * enable and visibility default to false, so an Item built without them is dimmed and its cell
     * hidden; the empty default iconUrl falls back to iconRes.
     */
    data class Item(
        var id: String,
        var name: String,
        val iconUrl: String? = "",
        val iconRes: Int? = null,
        val launcher: LauncherEnum,
        val target: String,
        val isNew: Boolean = false,
        val enable: Boolean = false,
        val visibility: Boolean = false
    )
}
