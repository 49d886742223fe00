/*
 * Fills the home last-order card with at most the first two orders of the list. An empty list
 * collapses the whole item to GONE and zero size. Each order row, the divider and the more action
 * appear only when enough orders exist. Backgrounds are chosen so a single row is rounded on all
 * corners, while two rows split top and bottom corners. Each row shows pickup and drop-off
 * addresses, a category and payment label, and a fleet icon with a category-based fallback.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.databinding.HomeLastOrderViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orDash

class HomeLastOrderHolder(private val binding: HomeLastOrderViewBinding): BaseViewHolder(binding.root) {

    fun initialize(context: Context,
                   data: List<HomeLastOrder>,
                   onTapLastOrder: ((HomeLastOrder) -> Unit)?,
                   onTapMore: (() -> Unit)?){
        itemView.apply {
            // Besides GONE, the size is forced to 0x0 for an empty list so the item takes no
            // space. With one or more orders, it becomes WRAP_CONTENT high and MATCH_PARENT wide.
            visibility = if(data.isEmpty()) View.GONE else View.VISIBLE
            // The params are assigned back to layoutParams so the view picks up the changed size.
            val params = layoutParams
            params.height = if (data.isNotEmpty()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            params.width = if (data.isNotEmpty()) ViewGroup.LayoutParams.MATCH_PARENT else 0
            layoutParams = params
        }
        binding.title.text = context.getString(R.string.home_last_order_widget_title)
        // Only indexes 0 and 1 are ever shown. For a one-item list, getOrNull(1) is null, so the
        // second row, the divider and the more action are hidden.
        val firstLastOrder = data.firstOrNull()
        val secondLastOrder = data.getOrNull(1)
        binding.firstLastOrderContainer.visibility = if(firstLastOrder != null) View.VISIBLE else View.GONE
        firstLastOrder?.let {
            // The listener captures this specific order, so a tap always opens the order from the
            // latest bind.
            binding.firstLastOrderContainer.setOnClickListener {
                onTapLastOrder?.invoke(firstLastOrder)
            }
        }
        binding.secondLastOrderContainer.visibility = if(secondLastOrder != null) View.VISIBLE else View.GONE
        secondLastOrder?.let {
            binding.secondLastOrderContainer.setOnClickListener {
                onTapLastOrder?.invoke(secondLastOrder)
            }
        }
        binding.divider.visibility = if(secondLastOrder != null) View.VISIBLE else View.GONE
        // The first row uses top-only corners when a second row follows and all corners otherwise.
        // The second row always uses bottom corners.
        binding.firstLastOrderContainer.background = ContextCompat.getDrawable(binding.root.context, getFirstBackground(secondLastOrder))
        binding.secondLastOrderContainer.background = ContextCompat.getDrawable(binding.root.context, R.drawable.home_last_order_widget_bottom_corners)

        firstLastOrder?.let {
            binding.apply {
                firstLocationPickup.text = it.pickupAddress.orDash()
                firstLocationDropoff.text = it.dropOffAddress.orDash()
                // The label joins the category's display string and the payment method name with "
                // ・ ", giving the form "<category> ・ <payment>".
                firstCategoryAndPayment.text = firstCategoryAndPayment.context.getString(it.category_2.displayName).plus(" ・ ").plus(it.takePaymentMethodName())
                // A null fleetIcon becomes an empty URL, and the category-based drawable is passed
                // in as the placeholder for a failed load.
                firstIcon.loadImage(it.fleetIcon ?: "", getErrorPlaceHolderIcon(it))
            }
        }
        secondLastOrder?.let {
            binding.apply {
                secondLocationPickup.text = it.pickupAddress.orDash()
                secondLocationDropoff.text = it.dropOffAddress.orDash()
                secondCategoryAndPayment.text = secondCategoryAndPayment.context.getString(it.category_2.displayName).plus(" ・ ").plus(it.takePaymentMethodName())
                secondIcon.loadImage(it.fleetIcon ?: "", getErrorPlaceHolderIcon(it))
            }
        }
        binding.moreAction.setOnClickListener {
            onTapMore?.invoke()
        }
        // More and its chevron appear only with two or more orders; a single order hides both.
        binding.moreAction.visibility = if(data.size > 1) View.VISIBLE else View.GONE
        binding.iconChevron.visibility = if(data.size > 1) View.VISIBLE else View.GONE
    }

    // Top-only corners when a second order follows, otherwise all corners rounded
    @DrawableRes
    private fun getFirstBackground(secondLastOrder: HomeLastOrder?): Int{
        return if(secondLastOrder != null) R.drawable.home_last_order_widget_top_corners else R.drawable.home_last_order_widget_all_corners
    }

    /**
     * Delivery orders fall back to a fixed delivery drawable. Every other category uses the icon
     * of the product returned by takeProduct.
     */
    @DrawableRes
    private fun getErrorPlaceHolderIcon(data: HomeLastOrder): Int{
        return when(data.category_2){
            CategoryEnum.DELIVERY -> {
                R.drawable.service_bb_kirim
            }
            else -> data.takeProduct().icon
        }
    }
}
