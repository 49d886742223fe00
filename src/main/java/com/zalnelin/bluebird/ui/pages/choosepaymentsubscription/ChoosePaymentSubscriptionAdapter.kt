/*
 * Shows a list of payment methods as selectable rows, each with a logo, title, balance or status
 * text, a radio mark and warning and detail areas. The list can also hold a single loading
 * placeholder row. The nested holder decides what each row shows from the method's availability,
 * wallet balance against a minimum, and card expiry, block or outstanding state. It then wires
 * taps to the three callbacks. Callers set selectedPaymentMethod, minimumBalance and the shimmer
 * flag before rows are bound, because the holder reads them only while binding.
 */
package com.zalnelin.bluebird.ui.pages.choosepaymentsubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ChoosePaymentSubscriptionItemBinding
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isExpired
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import java.util.Locale

/**
 * The three callbacks receive the bound item and the position captured at bind time. The selection
 * callback also gets the wallet low-balance flag that the holder computes.
 */
class ChoosePaymentSubscriptionAdapter(
    private val initialItems: MutableList<PaymentMethod> = mutableListOf(),
    var selectedPaymentMethod: PaymentMethod? = null,
    private val onItemSelectedListener: ((item: PaymentMethod, position:Int, isCreditMoreThanMin: Boolean) -> Unit),
    private val onUpdatePaymentClicked: (item: PaymentMethod, position:Int) -> Unit,
    private val onDetailPaymentClicked: (item: PaymentMethod, position:Int) -> Unit,
) : RecyclerView.Adapter<ChoosePaymentSubscriptionAdapter.Holder>() {
    /**
     * Read only during bind, so changing it directly has no effect until rows are rebound.
     */
    var isShimmerEnable = false
    /**
     * Threshold for e-wallet balances. A remaining budget at or below it marks the wallet as
     * needing a top-up.
     */
    var minimumBalance:Double = 0.0
    /**
     * Holds the same list object as initialItems, so setData and startShimmer also clear and
     * refill the list the caller passed in.
     */
    private var items: MutableList<PaymentMethod> = initialItems
    inner class Holder(private val binding: ChoosePaymentSubscriptionItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentMethod, onItemSelectedListener: (item: PaymentMethod, position: Int, isCreditMoreThanMin:Boolean) -> Unit, onDetailPaymentClicked: (item: PaymentMethod, position: Int) -> Unit, onUpdatePaymentClicked: (item: PaymentMethod, position: Int) -> Unit, position: Int) {
            with(binding) {
                tvTitle.text = PaymentMethodUtils.getPaymentDisplay(item, root.context)
                // Hidden for trip vouchers and for expired, outstanding or expired-and-outstanding
                // cards. The credit card branch below sets this visibility again.
                tvBalance.isVisible = !item.isTripVoucher() && !item.isCreditCardExpired() && !item.isOutStanding() && !item.isCCExpiredAndOutstanding()
                tvBalance.text =
                    if (!item.available.orFalse()) item.info?.summary ?: ""
                    else PaymentMethodUtils.getPaymentDisplayDesc(item, root.context)
                // Despite its name, this is true only for e-wallets whose remaining budget is at
                // or below the minimum. For example, with a minimum of 10000, a budget of 10000
                // gives true and 15000 gives false.
                val isCreditMoreThanMin = item.isEWallet().orFalse() && (item.remainingBudget.orZero() < minimumBalance.orZero() ||
                        item.remainingBudget.orZero() == minimumBalance.orZero())
                // Unavailable methods are grey, available low-balance wallets are orange, and
                // everything else is black.
                binding.tvBalance.setTextColor(
                    when {
                        !item.available.orFalse() -> ContextCompat.getColor(binding.root.context, R.color.greySolidDisabled)
                        (isCreditMoreThanMin && !item.available.orFalse()) -> ContextCompat.getColor(binding.root.context, R.color.greySolidDisabled)
                        isCreditMoreThanMin && PreOrder.get().dropOffPlaceModel != null -> ContextCompat.getColor(binding.root.context, R.color.pastelOrange2)
                        isCreditMoreThanMin -> ContextCompat.getColor(binding.root.context, R.color.pastelOrange2)
                        else -> ContextCompat.getColor(binding.root.context, R.color.blackCardNew)
                    }
                )
                // Shows the detail area with top-up text only when the wallet is available but
                // low.
                if (item.available.orFalse() && isCreditMoreThanMin) {
                    clDetail.isVisible = true
                    tvDetailInfo.text = root.context.getString(R.string.payment_list_to_top_up)
                    binding.clDetail.setOnClickListener { onItemSelectedListener.invoke(item, position, isCreditMoreThanMin) }
                }
                // Shown only for the selected method when the top-up button is hidden and the card
                // is not expired.
                tvDefaultPayment.isVisible = PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)
                        && !btnTopUp.isVisible && !item.isCreditCardExpired().orFalse()
                binding.selectedItemRadio.isVisible = true
                if (PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)) {
                    binding.selectedItemRadio.loadImageNoCache(
                        R.drawable.ic_radio_item_selected, options = RequestOptions().centerInside()
                    )
                } else {
                    binding.selectedItemRadio.loadImageNoCache(
                        R.drawable.ic_radio_item_unselected, options = RequestOptions().centerInside()
                    )
                }
                // Uses the medium logo URL and falls back to an icon chosen from the method's type
                // and display values.
                iconPayment.loadImageNoCache(
                    item.logoUrl?.medium ?: "", PaymentMethodUtils.getPaymentIconResId(item.type ?: "", item.display ?: ""),
                    RequestOptions().centerInside()
                )
                imgArrowSecond.isVisible = false
                vSeparator.isVisible = false
                // A null availability counts as available here, unlike the orFalse checks
                // elsewhere.
                iconWarning.isVisible = (item.isEWallet().orFalse() && isCreditMoreThanMin && item.available.orTrue()) || (item.isCC() && item.isExpired().orFalse()
                        && item.available.orTrue())
                if (item.isCC()) {
                    val stringCardValue = (item.info?.summary ?: "")
                    // A summary such as "Card expired & payment incomplete" goes into two labels.
                    // The first gets "Card expired " with its trailing space kept, and the second
                    // gets "Payment incomplete" with the leading space removed and the first
                    // letter capitalised. Without "&", both labels get the whole summary.
                    if (stringCardValue.contains("&")) {
                        val stringMessageSplit = stringCardValue.split("&")
                        binding.tvCcExpiredOrBlocked.text = stringMessageSplit[0]
                        binding.tvCcIncompletePayment.text = stringMessageSplit[1].removePrefix(" ").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    } else {
                        binding.tvCcExpiredOrBlocked.text = stringCardValue
                        binding.tvCcIncompletePayment.text = stringCardValue
                    }
                    binding.tvTitle.text = String.format(
                        "%s %s",binding.tvTitle.text, item.getDisplayName()
                    )
                    binding.lyCardCannotBeUsed.isVisible = item.isCreditCardBlocked() || item.isCreditCardExpired()
                    binding.lyCardIncompletePayment.isVisible = item.isOutStanding()
                    // For cards this replaces the earlier visibility. The balance shows only when
                    // availability is explicitly false, and a null availability hides it.
                    binding.tvBalance.isVisible = !item.available.orTrue()
                }
                // Assigned after the top-up branch above, so this detail callback replaces the
                // listener set there.
                binding.clDetail.setOnClickListener {
                    onDetailPaymentClicked.invoke(item, position)
                }
                binding.clContainer.setOnClickListener {
                    onItemSelectedListener.invoke(item, position, isCreditMoreThanMin)
                }

                // Passes the current shimmer flag and a listener. Its on branch greys the title
                // and disables every child of the shimmer container, and its off branch stops the
                // shimmer and restores them.
                this@Holder.onShimmerShine(
                    isShimmerEnable,
                    object : ShimmerListener {
                        override fun on() {
                            binding.shimmerContainer.showShimmer(true)
                            binding.tvTitle.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                            binding.shimmerContainer.setAllEnabled(false)
                        }

                        override fun off() {
                            binding.shimmerContainer.stopShimmer()
                            binding.shimmerContainer.hideShimmer()
                            binding.tvTitle.setBackgroundResource(0)
                            binding.shimmerContainer.setAllEnabled(true)
                        }
                    }
                )
                // Any unavailable, outstanding, expired or blocked method is dimmed, and its
                // detail text is chosen in order. Outstanding and expired gives the generic info,
                // blocked or outstanding gives the detail variant, a low wallet that is not
                // expired gives top-up, and anything else gives the generic info.
                if (item.available.orFalse().not() || item.isOutStanding() || item.isExpired() || item.isCreditCardBlocked()) {
                    binding.clDetail.isVisible = (isCreditMoreThanMin && item.available.orFalse() || item.isExpired() || item.isCreditCardBlocked())
                    binding.tvDetailInfo.text = binding.root.context.getString(
                        if (item.isOutStanding() && item.isExpired()) R.string.choose_payment_detail_info
                        else if (item.isCreditCardBlocked() || item.isOutStanding()) R.string.choose_payment_detail_info_detail
                        else if (item.isExpired().not() && isCreditMoreThanMin) R.string.payment_list_to_top_up
                        else R.string.choose_payment_detail_info
                    )
                    // The alpha is only ever lowered and never reset in bind, which relies on
                    // holders not being recycled.
                    binding.card.alpha = 0.85f
                    binding.iconPayment.alpha = 0.85f
                    // Unusable payment methods cannot be selected
                    binding.clContainer.setOnClickListener {
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Bind sets several views only conditionally, such as the detail visibility and the dimmed
        // alpha. Keeping holders out of recycling stops that state from carrying over to another
        // item.
        holder.setIsRecyclable(false)
        holder.bind(items[position], onItemSelectedListener, onDetailPaymentClicked, onUpdatePaymentClicked, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflates without attaching to the parent, so the RecyclerView handles attaching the row
        // itself.
        return ChoosePaymentSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false).let { Holder(it) }    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears before adding, so passing the adapter's own backing list would empty it first.
     */
    fun setData(items: List<PaymentMethod>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun stopShimmer(){
        // Only flips the flag without notifying, so the placeholder stays on screen until setData
        // or another rebind runs.
        isShimmerEnable = false
    }
    fun startShimmer(){
        // Replaces the list with one empty PaymentMethod, so exactly one shimmering placeholder
        // row is drawn.
        isShimmerEnable = true
        items.clear()
        items.addAll(listOf(PaymentMethod()))
        notifyDataSetChanged()
    }
}
