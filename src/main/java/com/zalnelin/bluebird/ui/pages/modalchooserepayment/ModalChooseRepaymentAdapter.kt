/*
 * Shows payment methods in a list where the user picks one to repay with, marks it with a radio
 * icon and can renew an expired card. onBindViewHolder passes each entry of items to
 * ViewHolder.bind, which fills the row and sets up its clicks. A click calls
 * onItemSelectedListener, saves the item as selectedPaymentMethod and redraws every row so each
 * radio icon matches the new choice. Every bind also reads two adapter fields:
 * selectedPaymentMethod and isShimmerEnable.
 */
package com.zalnelin.bluebird.ui.pages.modalchooserepayment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ChooseRepaymentItemBinding
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.isNotSupportBalance
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.toRupiah

class ModalChooseRepaymentAdapter(
    val initialItems: MutableList<PaymentMethod> = mutableListOf(),
    val walletItem:  MutableList<PaymentMethod> = mutableListOf(),
    var selectedPaymentMethod: PaymentMethod? = null,
    var onUpdateExpiredCC: (() -> Unit)? = null,
    val onItemSelectedListener: (PaymentMethod, position:Int) -> Unit
) : RecyclerView.Adapter<ModalChooseRepaymentAdapter.ViewHolder>() {

    /**
     * This starts as the same list object as initialItems, so setData's clear and addAll also
     * change the caller's list.
     */
    var items: MutableList<PaymentMethod> = initialItems
        private set
    private var walletItems: MutableList<PaymentMethod> = walletItem

    private val TAG = "ModalChooseRepaymentAdapter"

    /**
     * Read on each bind, so a change only shows on rows that are bound again.
     */
    var isShimmerEnable = false
        private set

    inner class ViewHolder(val binding: ChooseRepaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, when the holder is created from the inflated layout, so the expired styling
         * can be undone when a recycled holder shows a card that has not expired. textSize is in
         * pixels, which is why it is restored with COMPLEX_UNIT_PX.
         */
        private val defaultTitleSize = binding.tvTitle.textSize
        private val defaultTitleColors = binding.tvTitle.textColors
        private val defaultTitleTypeface = binding.tvTitle.typeface

        fun bind(
            item: PaymentMethod,
            onItemSelectedListener: (PaymentMethod, position:Int) -> Unit,
            position: Int
        ) {
            // With no selection yet, the first item becomes the default, so the first row shows as
            // selected. An empty list leaves it null.
            selectedPaymentMethod = selectedPaymentMethod ?: items.firstOrNull()
            // Rows that carry info, such as an outstanding balance, are disabled, so their click
            // listener does not fire.
            binding.clContainer.isEnabled = item.info == null
            // The position comes from the latest bind. notifyDataSetChanged then binds every row
            // again so each one re-checks the selection.
            binding.clContainer.setOnClickListener {
                onItemSelectedListener(item, position)
                selectedPaymentMethod = item

                // Notify the change to update the UI
                notifyDataSetChanged()
            }

            with(binding) {
                tvTitle.text = item.getDisplayName()
                tvBalance.text = item.remainingBudget.orZero().toRupiah()
                val color = ContextCompat.getColor(itemView.context, R.color.blackCardNew)
                tvBalance.setTextColor(color)
                tvBalance.isVisible = item.isNotSupportBalance().not()

                tvInfoOutstandingBalance.isVisible = item.info != null
                tvInfoOutstandingBalance.text = item.info?.summary

                // Rows with info show the summary text in place of a radio icon.
                selectedItemRadio.isVisible = item.info == null
                PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)
                val isSelected =
                    PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)
                val radioIcon = if (isSelected) {
                    R.drawable.ic_radio_item_selected
                } else {
                    R.drawable.ic_radio_item_unselected
                }

                selectedItemRadio.loadImage(
                    radioIcon,
                    options = RequestOptions().centerInside()
                )

                // The placeholder depends on type and display and is shown while the logo loads.
                // It also covers a missing logo URL, which becomes an empty string.
                imgIcon.loadImageNoCache(
                    url = item.logoUrl?.small.orEmpty(),
                    placeHolder = PaymentMethodUtils.getPaymentIconResId(
                        item.type.orEmpty(),
                        item.display.orEmpty()
                    ),
                    options = RequestOptions().centerInside()
                )

                btnUpdate.setOnClickListener {
                    onUpdateExpiredCC?.invoke()
                }

                // An expired card overrides the title text, size, colour and weight, hides the
                // radio and info, and shows the update button. The else branch puts the first
                // three title settings back and hides the button, because a recycled holder may
                // still carry the expired look.
                if (item.isPaymentExpired == true) {
                    tvTitle.text = binding.root.context.getString(R.string.payment_list_info_card_expired)
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvTitle.setTextColor(root.resources.getColor(R.color.redInfo, null))
                    tvTitle.setTypeface(null, Typeface.BOLD)
                    selectedItemRadio.isVisible = false
                    btnUpdate.isVisible = true
                    tvInfoOutstandingBalance.isVisible = false
                } else {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
                    tvTitle.setTextColor(defaultTitleColors)
                    tvTitle.typeface = defaultTitleTypeface
                    btnUpdate.isVisible = false
                }

                // When shimmer is on, every child of shimmerContainer is disabled. Turning it off
                // hides the container but does not re-enable those children here.
                this@ViewHolder.onShimmerShine(
                    isShimmerEnable,
                    object : ShimmerListener {
                        override fun on() {
                            shimmerContainer.showShimmer(true)
                            binding.shimmerContainer.isVisible = true
                            shimmerContainer.setAllEnabled(false)
                        }

                        override fun off() {
                            binding.shimmerContainer.isVisible = false
                            binding.shimmerContainer.stopShimmer()
                            binding.shimmerContainer.hideShimmer()
                        }
                    }
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChooseRepaymentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The incoming list is copied into the existing list, then every row is bound again.
     */
    fun setData(items: List<PaymentMethod>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only clears the flag. Rows already shown keep shimmering until they are bound again, for
     * example after setData.
     */
    fun stopShimmer(){
        isShimmerEnable = false
    }
}
