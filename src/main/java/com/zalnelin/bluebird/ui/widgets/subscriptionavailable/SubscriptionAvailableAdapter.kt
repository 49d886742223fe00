/*
 * Shows available subscription offers as RecyclerView cards. Each card shows a voucher count, a
 * localized title, an expiry, a price in rupiah, a circular thumbnail and a nested list of
 * benefits. The adapter owns the shared settings (screen metrics, orientation, listeners) and
 * reads them when a holder is bound, so they should be set before binding. A tap on a card, its
 * detail button or any benefit row calls the same selection listener with the item and its
 * position. In vertical mode only the first card shows the section header and the optional "see
 * more" action.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionavailable

import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionAvailableItemBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.toRupiah

class SubscriptionAvailableAdapter(
    private val initialItems: MutableList<AvailableSubscriptionResponse> = mutableListOf(),
    private val isFromConfirmationPage: Boolean = true,
    var displayMetrics: DisplayMetrics? = null
) : RecyclerView.Adapter<SubscriptionAvailableAdapter.Holder>() {

    /**
     * Captured from the parent in onCreateViewHolder; only hideTitleHeader reads it, and it stays
     * null until the first holder is created.
     */
    private var context: Context? = null
    /**
     * Same list object as initialItems, so setData changes the caller's list in place.
     */
    private var items = initialItems
    /**
     * When true, the first row shows the header with 16dp margins and every row gets a 16dp bottom
     * margin.
     */
    var isVertical = false
    var onItemSelectedListener: ((AvailableSubscriptionResponse, Int) -> Unit)? = null
    var onSeeMoreListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        return Holder(
            SubscriptionAvailableItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), parent.context
        )
    }

    /**
     * Counts the items list, which setData replaces wholesale.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }

    /**
     * The list is copied into the existing one rather than swapped, then every row is redrawn.
     */
    fun setData(items: MutableList<AvailableSubscriptionResponse>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class Holder(
        private val binding: SubscriptionAvailableItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: AvailableSubscriptionResponse,
            listener: ((AvailableSubscriptionResponse, Int) -> Unit)?,
            position: Int
        ) {
            // Every view state is set on each bind because recycled holders keep whatever the
            // previous item left.
            with(binding) {
                // With known screen metrics the item takes 90% of the screen width
                displayMetrics?.widthPixels?.let { widthPixels ->
                    root.layoutParams.width = (0.9 * widthPixels).toInt()
                } ?: run {
                    // Without metrics the card fills the parent's width.
                    root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Non-header rows go through hideTitleHeader so a recycled former first row loses
                // its header and margins.
                if (isVertical) {
                    if (position == 0) {
                        tvTitleAvailableWidget.visibility = View.VISIBLE

                        (context.dp2px(16f)).orZero().apply {
                            container.setMargins(this, this, this, this)
                        }

                        // The "see more" action appears only on the confirmation page; otherwise
                        // it stays hidden.
                        tvAvailableSeeMore.visibility = if (isFromConfirmationPage) View.VISIBLE else View.GONE
                        if (isFromConfirmationPage) {
                            tvAvailableSeeMore.visibility = View.VISIBLE
                            binding.tvAvailableSeeMore.setOnClickListener {
                                onSeeMoreListener?.invoke()
                            }
                        }

                    } else {
                        hideTitleHeader(binding)
                    }
                } else {
                    hideTitleHeader(binding)
                }
                // A missing voucher count shows as "0 vouchers".
                tvBadgeVouchers.text = "${item.totalVoucher.orZero()} vouchers"
                // The English title is used only when the app language resolves to "en"; any other
                // language uses titleId.
                tvTitle.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") item.titleEn.orEmpty()
                else item.titleId.orEmpty()
                tvExpiryDate.text =
                    context.getString(R.string.subscription_available_expiry_date, item.expirations.orZero())
                tvPrice.text = item.price.orZero().toRupiah().toString()
                // The container and the detail button report the same item and position to the
                // listener.
                container.setOnClickListener {
                    listener?.let { it(item, position) }
                }
                btnDetail.setOnClickListener {
                    listener?.let { it(item, position) }
                }
                imageSubscription.loadImage(item.thumbnail.orEmpty(), RequestOptions().circleCrop())
                // A new benefit adapter is built on each bind, and row taps there forward to the
                // selection listener.
                recyclerViewBenefits.apply {
                    setHasFixedSize(true)
                    adapter =
                        SubscriptionAvailableBenefitAdapter(initialItems = item.benefits.orEmpty().toMutableList()).apply {
                            onRootClickListener = {
                                listener?.let {
                                    it(item, position)
                                }
                            }
                        }
                    layoutManager = LinearLayoutManager(context)
                }

                // Only added in vertical mode; horizontal rows keep the margins set by the header
                // logic.
                if (isVertical) {
                    binding.root.setMargins(bottom = context.dp2px(16f).orZero())
                }

                // A present discountPercentage switches to discount display. The struck-through
                // price is totalBenefit, not price: with price 50000, totalBenefit 80000 and
                // discount 37, it shows 80000 struck through beside "37%".
                if (item.discountPercentage != null) {
                    setVisibilityPriceStrikethrough(binding, true, root.context)
                    tvPriceStrikethrough.text = item.totalBenefit.orZero().toRupiah()
                    tvDiscountPercentage.text = "${item.discountPercentage.orZero()}%"
                } else {
                    setVisibilityPriceStrikethrough(binding, false, root.context)
                }
            }
        }

    }

    /**
     * Shows or hides the struck-through price and both discount views together. The strikethrough
     * flag and grey colour are applied only when showing; hiding leaves them unchanged.
     */
    fun setVisibilityPriceStrikethrough(
        binding: SubscriptionAvailableItemBinding,
        value: Boolean,
        context: Context
    ) {
        with(binding) {
            val visibility = if (value) View.VISIBLE else View.GONE
            tvPriceStrikethrough.visibility = visibility
            igDiscountPercentage.visibility = visibility
            tvDiscountPercentage.visibility = visibility
            if (value) {
                tvPriceStrikethrough.paintFlags = tvPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPriceStrikethrough.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.greySolidDisabled
                    )
                )
            }
        }
    }

    /**
     * Hides the header title and "see more", and clears the container's margins to zero. This also
     * applies when the context field is still null.
     */
    fun hideTitleHeader(binding: SubscriptionAvailableItemBinding) {
        binding.apply {
            tvTitleAvailableWidget.visibility = View.GONE
            tvAvailableSeeMore.visibility = View.GONE

            (context?.dp2px(0f)).orZero().apply {
                container.setMargins(this, this, this, this)
            }
        }
    }

}
