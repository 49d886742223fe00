/*
 * Shows payment methods as selectable rows, each with a radio icon, a balance line and error or
 * warning notes for expired, outstanding or blocked cards. The adapter holds the row list, the
 * selected method and a loading flag, and every bind reads all three. To load, call startShimmer,
 * which shows one blank placeholder row. Then call stopShimmer before setData, so the real rows
 * are bound with the flag already off. Tapping a usable row reports it to the caller, stores it as
 * selected and redraws every row, so only that row's radio appears selected.
 */
package com.zalnelin.bluebird.ui.pages.choosepayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ChoosePaymentItemBinding
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isExpired
import com.zalnelin.bluebird.utils.extension.isNotSupportBalance
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.toRupiah

/**
 * selectedPaymentMethod can be given up front. If it is null, the first real item becomes selected
 * at the next bind.
 */
class ChoosePaymentAdapter(
    private val initialItems: MutableList<PaymentMethod> = mutableListOf(),
    private val walletItem: MutableList<PaymentMethod> = mutableListOf(),
    private var selectedPaymentMethod: PaymentMethod? = null,
    private val onItemSelectedListener: (PaymentMethod, Int) -> Unit,
    private val onUpdatePaymentClicked: (PaymentMethod, Int) -> Unit,
    private val onDetailPaymentClicked: (PaymentMethod, Int) -> Unit
) : RecyclerView.Adapter<ChoosePaymentAdapter.Holder>() {
    /**
     * Read by Holder.bind on every bind. Changing it redraws nothing until a later
     * notifyDataSetChanged.
     */
    var isShimmerEnable: Boolean = false
        private set
    /**
     * This is the same list object as initialItems, not a copy, so setData and startShimmer change
     * the caller's list in place.
     */
    var items = initialItems
        private set
    private var walletItems = walletItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ChoosePaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, onUpdatePaymentClicked, onDetailPaymentClicked, position)
    }

    /**
     * Clears and refills the existing list, then rebinds every row. isShimmerEnable is read at
     * that moment, so call stopShimmer first or the new rows stay shimmering.
     */
    fun setData(items: List<PaymentMethod>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only clears the flag and does not notify, so rows already bound keep shimmering until the
     * next setData.
     */
    fun stopShimmer() {
        isShimmerEnable = false
    }

    /**
     * The list becomes exactly one empty PaymentMethod, which binds as the loading row.
     */
    fun startShimmer() {
        isShimmerEnable = true
        items.clear()
        items.addAll(listOf(PaymentMethod()))
        notifyDataSetChanged()
    }

    inner class Holder(val binding: ChoosePaymentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PaymentMethod,
            onItemSelectedListener: (PaymentMethod, Int) -> Unit,
            onUpdatePaymentClicked: (PaymentMethod, Int) -> Unit,
            onDetailPaymentClicked: (PaymentMethod, Int) -> Unit,
            position: Int
        ) {
            // The default is skipped while shimmering so the blank placeholder never becomes the
            // selection. After that, the first real item is chosen only when nothing was selected
            // yet.
            if (!isShimmerEnable) selectedPaymentMethod = selectedPaymentMethod ?: items.firstOrNull()
            // position is the one captured at bind time. The full notifyDataSetChanged redraws the
            // old and new radio icons together. Rows that are expired, outstanding or blocked
            // replace this listener at the end of bind.
            binding.clContainer.setOnClickListener {
                onItemSelectedListener.invoke(item, position)
                selectedPaymentMethod = item
                notifyDataSetChanged()
            }
            binding.tvDefaultPayment.isVisible = item.isDefaultPersonal.orFalse()
            binding.tvTitle.text = item.getDisplayName()
            binding.tvTitle.setTextColor(
                if (item.isExpired() || item.isOutStanding())
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.greySolidDisabled
                    )
                else
                    ContextCompat.getColor(binding.root.context, R.color.blackCardNew)
            )
            // Branch order matters. An e-wallet whose info type is "error" shows that info summary
            // in red instead of a balance. Cash shows a fixed label, and everything else shows
            // remainingBudget as rupiah, with null treated as zero.
            when {
                item.isEWallet() && item.info?.type.equals(INFO_TYPE_ERROR) -> {
                    binding.tvBalance.text = item.info?.summary
                    binding.tvBalance.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.redCardNew
                        )
                    )
                }

                item.isCash() -> {
                    binding.tvBalance.text = binding.root.context.getString(R.string.choose_payment_cash)
                    binding.tvBalance.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.blackCardNew
                        )
                    )
                }

                else -> {
                    binding.tvBalance.text = binding.root.context.getString(
                        R.string.choose_payment_balance,
                        item.remainingBudget.orZero().toRupiah()
                    )
                    binding.tvBalance.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.blackCardNew
                        )
                    )
                }
            }
            // The balance line is hidden only for methods that are neither e-wallet nor cash and
            // do not support a balance, so e-wallet and cash rows always keep it.
            binding.tvBalance.isGone = !item.isEWallet() && !item.isCash() && item.isNotSupportBalance()
            val isSelected = PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)

            // The info box shows when any note applies. Inside it, the red error note covers
            // expired or blocked cards and the warning note covers outstanding ones.
            binding.clContainerInfo.isVisible = item.isExpired() || item.isOutStanding() || item.isCreditCardBlocked()

            binding.iconErrorInfo.isVisible = item.isExpired() || item.isCreditCardBlocked()
            binding.tvErrorInfo.isVisible = item.isExpired() || item.isCreditCardBlocked()
            // When a card is both blocked and expired, the blocked text wins.
            binding.tvErrorInfo.text = if (item.isCreditCardBlocked()) {
                binding.root.context.getString(R.string.payment_list_card_cannot_be_used)
            } else {
                binding.root.context.getString(R.string.choose_payment_info_card_expired)
            }

            binding.iconWarningInfo.isVisible = item.isOutStanding()
            binding.tvWarningInfo.isVisible = item.isOutStanding()

            // A 5dp top margin is added to the warning only when the error line above it is also
            // visible, which keeps the two stacked notes apart.
            if (binding.tvErrorInfo.isVisible) {
                binding.tvWarningInfo.setMargins(
                    0,
                    DensityUtils.convertDpToPixel(5f, binding.root.context),
                    0,
                    0
                )
            }

            // The radio icon follows selectedPaymentMethod.
            val ivSelected = if (isSelected == true)
                R.drawable.ic_radio_item_selected
            else
                R.drawable.ic_radio_item_unselected

            // isSelected is compared with true, so a null result from isSelectedPayment draws the
            // unselected icon.
            binding.selectedItemRadio.loadImageNoCache(ivSelected, RequestOptions().centerInside())

            binding.imgIcon.loadImageNoCache(
                item.logoUrl?.medium.orEmpty(),
                PaymentMethodUtils.getPaymentIconResId(
                    item.type.orEmpty(),
                    item.display.orEmpty()
                ),
                RequestOptions().centerInside()
            )

            // The update panel appears only for credit cards that are expired or blocked, so an
            // outstanding card that is neither never shows it.
            val isShowUpdate = item.isCC() && (item.isExpired() || item.isCreditCardBlocked())
            binding.clDetail.isVisible = isShowUpdate
            if (isShowUpdate) {
                binding.clContainerInner.setBackgroundResource(R.drawable.bg_rounded_all_corners_border_white_grey)
                binding.tvDetailInfo.text = binding.root.context.getString(
                    when {
                        // The first match wins. A corporate card that is expired gets
                        // payment_list_to_detail, a non-corporate blocked card gets
                        // choose_payment_detail_info_detail, and a card that is only expired gets
                        // choose_payment_detail_info.
                        item.isCCCorporate() -> R.string.payment_list_to_detail
                        item.isOutStanding() && item.isExpired() -> R.string.choose_payment_detail_info
                        item.isCreditCardBlocked() || item.isOutStanding() -> R.string.choose_payment_detail_info_detail
                        item.isExpired() -> R.string.choose_payment_detail_info
                        else -> R.string.choose_payment_detail_info
                    }
                )
            }

            // This is separate from the row click, so the detail panel still responds on rows
            // whose own click is disabled below.
            binding.clDetail.setOnClickListener {
                onDetailPaymentClicked.invoke(item, position)
            }
            // The listener shows a running shimmer over a disabled container when the flag is on,
            // and hides and stops it when the flag is off.
            onShimmerShine(isShimmerEnable, object : ShimmerListener {
                override fun on() {
                    binding.shimmerContainer.showShimmer(true)
                    binding.shimmerContainer.isVisible = true
                    binding.shimmerContainer.setAllEnabled(false)
                }

                override fun off() {
                    binding.shimmerContainer.isVisible = false
                    binding.shimmerContainer.stopShimmer()
                    binding.shimmerContainer.hideShimmer()
                }
            })

            // Unusable methods are dimmed and no longer selectable
            if (item.isOutStanding() || item.isExpired() || item.isCreditCardBlocked()) {
                // This has to run after the listener set at the start of bind. The empty lambda
                // replaces it, so taps on the row do nothing.
                binding.clContainer.alpha = 0.85f
                binding.clContainer.setOnClickListener { }
            } else {
                binding.clContainer.alpha = 1f
            }
        }
    }

    companion object {
        /**
         * Matched case-sensitively against info.type. A null info or type never matches.
         */
        private const val INFO_TYPE_ERROR = "error"
    }
}
