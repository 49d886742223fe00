/*
 * Feeds the horizontal list of fleet cards. A caller passes the full list with submitList and can
 * also set one pixel width for every card with setItemWidth. Both calls replace the adapter's
 * state and trigger a full rebind, so the final result is the same whichever runs first. On each
 * bind the card width is set first, then the holder fills the icon, title, capacity, price and
 * promo views.
 */
package com.zalnelin.bluebird.ui.widgets.multiplefleetinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.databinding.ItemMultipleFleetBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class MultipleFleetInfoAdapter : RecyclerView.Adapter<MultipleFleetInfoAdapter.ViewHolder>() {

    private val items = mutableListOf<OrderDisplay.Fleet>()
    /**
     * Null means no fixed width, so each card keeps the width its layout was inflated with.
     */
    private var itemWidthPx: Int? = null

    fun setItemWidth(widthPx: Int?) {
        itemWidthPx = widthPx
        notifyDataSetChanged()
    }

    fun submitList(list: List<OrderDisplay.Fleet>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMultipleFleetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Width is written on every bind, and null restores the width the layout was inflated
        // with.
        (itemWidthPx ?: holder.defaultWidth).let { width ->
            val lp = holder.itemView.layoutParams
            lp.width = width
            holder.itemView.layoutParams = lp
        }
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: ItemMultipleFleetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind overwrites the layout params, so
         * it keeps the layout's own width for later restores.
         */
        val defaultWidth: Int = binding.root.layoutParams.width

        fun bind(item: OrderDisplay.Fleet) {
            binding.icon.loadImage(item.icon)
            binding.service.text = item.title
            binding.capacityWidget.isVisible = item.passenger != null
            // When there is no passenger data, the widget is hidden but still bound with an empty
            // string.
            binding.capacityWidget.bind(null, item.passenger?.text.orEmpty())
            // Price and promo views are hidden first, and shown again only when their data is
            // present.
            binding.priceInfo.isVisible = false
            binding.promoInfo.isVisible = false
            item.price?.let {
                // A price with null or empty text keeps the row hidden, even though its text and
                // icon are still set.
                binding.priceInfo.isVisible = !it.text.isNullOrEmpty()
                binding.textPrice.text = it.text
                binding.iconDynamicPrice.loadImage(it.priceStateIcon)
            }
            item.badge?.let {
                binding.promoInfo.isVisible = !it.text.isNullOrEmpty()
                binding.textPromo.text = it.text
                binding.iconPromo.loadImage(it.icon)
            }
        }
    }
}
