/*
 * Renders a RecyclerView list of payment methods split into a corporate and a personal section,
 * with each row showing balance or trip count, warnings, expiry or blocked states and a selection
 * radio. The `from` string switches layout and behaviour between the account page, the easy ride
 * page and any other caller. onBindViewHolder works out, per position, whether the row shares a
 * group with the next one and whether an e-wallet run needs a balance warning, then Holder.bind
 * sets every view from the item and from adapter state: selectedPaymentMethod, minimumBalance, the
 * shimmer flag and the header flags. setData, setSelectedPaymentMethod and startShimmer rebind
 * everything; stopShimmer only clears the flag, so a data change must follow for the rows to leave
 * the shimmer state.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import com.zalnelin.bluebird.databinding.CorporatePaymentListItemBinding
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isExpired
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import java.util.Locale

/**
 * `from` is only compared with "ARG_FROM_ACCOUNT_PAGE" and "ARG_FROM_EASY_RIDE_PAGE"; any other
 * value takes the non-account branches. Each callback receives the bound item and its adapter
 * position.
 */
class CorporatePaymentListAdapter(
    private val initialItems: MutableList<PaymentMethod> = mutableListOf(),
    private val from: String,
    private val serviceType: ServiceType? = null,
    private var selectedPaymentMethod: PaymentMethod? = null,
    private val onItemSelectedListener: (PaymentMethod, Int) -> Unit,
    private val onDetailPaymentClicked: (PaymentMethod, Int) -> Unit,
    private val onUpdatePaymentClicked: (PaymentMethod, Int) -> Unit
) : RecyclerView.Adapter<CorporatePaymentListAdapter.Holder>() {

    /**
     * Holds the same list object as initialItems, so setData and startShimmer change the caller's
     * list in place.
     */
    private var items = initialItems
    /**
     * Each header shows on the first row of its section, on every bind. showCorporateTitle set to
     * false hides the corporate header; showPersonalTitle only records that the personal header
     * was shown.
     */
    var showCorporateTitle = true
    var showPersonalTitle = false
    /**
     * Read by every bind through onShimmerShine; only startShimmer and stopShimmer change it.
     */
    var isShimmerEnable = false
        private set
    /**
     * 0.0 means unset: the first corporate row bound while it is still 0.0 replaces it with a
     * fixed default.
     */
    private var minimumBalance = 0.0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        CorporatePaymentListItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // bind makes several views visible or changes their alpha and listeners only in some
        // branches (the section header is only ever shown, never hidden), so holders are kept out
        // of the recycle pool and cannot carry one row's state into another.
        holder.setIsRecyclable(false)
        val isLastItem = position == items.size - 1
        // The last row counts as the same group so that vSeparator, which also requires
        // !isLastItem, stays hidden there; other rows compare both category and companyId with the
        // next row.
        val isSameGroupAsNext = if (isLastItem) {
            true
        } else {
            (items[position].category == items[position + 1].category && items[position].companyId == items[position + 1].companyId)
        }
        // True only on the first row of a run of consecutive e-wallets when any e-wallet in that
        // run has remainingBudget below minimumBalance. A non-e-wallet at `position` breaks on the
        // first pass, and a row whose predecessor is an e-wallet never sets it. Example with
        // minimum 20000: [card, e-wallet 50000, e-wallet 5000] gives true only at position 1,
        // found while scanning index 2.
        var isNeedShowWarningBalance = false
        for (i in position until items.size) {
            if (isNeedShowWarningBalance) {
                break
            }
            if (items[i].isEWallet()) { // group ewallet
                var startIndexEWallet = if (position == 0) 0 else position - 1
                if (position == 0 || (!items[startIndexEWallet].isEWallet())) {
                    if (items[i].remainingBudget.orZero() < minimumBalance) {
                        isNeedShowWarningBalance = true
                    }
                }
            } else {
                break
            }
        }
        holder.bind(
            items[position],
            onItemSelectedListener,
            onDetailPaymentClicked,
            onUpdatePaymentClicked,
            position,
            isLastItem,
            isSameGroupAsNext,
            isNeedShowWarningBalance,
            serviceType
        )
    }

    fun setMinimumBalance(minimumBalance: Double) {
        this.minimumBalance = minimumBalance
    }

    /**
     * Clears and refills the shared list, then rebinds every row; this is also how rows leave the
     * shimmer placeholder after stopShimmer.
     */
    fun setData(items: List<PaymentMethod>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A full rebind is needed because every row compares itself with the selected method for its
     * radio image and default label.
     */
    fun setSelectedPaymentMethod(selectedPaymentMethod: PaymentMethod?) {
        this.selectedPaymentMethod = selectedPaymentMethod
        notifyDataSetChanged()
    }

    /**
     * Does not notify; the flag only takes effect on the next bind, such as the one triggered by
     * setData.
     */
    fun stopShimmer() {
        isShimmerEnable = false
    }

    /**
     * Replaces the contents with a single default PaymentMethod as a placeholder row, and sets the
     * flag before notifying so that row binds with the shimmer on.
     */
    fun startShimmer() {
        this.isShimmerEnable = true
        items.clear()
        items.addAll(listOf(PaymentMethod()))
        notifyDataSetChanged()
    }

    inner class Holder(val binding: CorporatePaymentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads adapter state directly (items, minimumBalance, selectedPaymentMethod, from, the
         * title flags and isShimmerEnable), so its result depends on what the adapter held when
         * the row was bound. Later blocks override earlier ones for the same view, so the order of
         * the blocks sets the final visibility and text.
         */
        fun bind(
            item: PaymentMethod,
            onItemSelectedListener: (PaymentMethod, Int) -> Unit,
            onDetailPaymentClicked: (PaymentMethod, Int) -> Unit,
            onUpdatePaymentClicked: (PaymentMethod, Int) -> Unit,
            position: Int,
            isLastItem: Boolean,
            isSameGroupAsNext: Boolean,
            isNeedShowWarningBalance: Boolean,
            serviceType: ServiceType?
        ) {
            // workarround for set initial minimum balance
            if (item.isCorporatePayment() && minimumBalance == 0.0) {
                // Writes the adapter-wide field, so every later bind and onBindViewHolder's
                // e-wallet scan also see this value until setMinimumBalance sets another.
                minimumBalance = 20000.0
            }
            // Applies only to corporate credit cards or ECV, and is true when the budget is below
            // the minimum or when the item reports isThresholdBudget.
            val isOutstandingWillEnoughBalance =
                ((item.isCCCorporate().orFalse() || item.isECV())
                        && (item.remainingBudget.orZero() < minimumBalance.orZero() || item.isThresholdBudget.orFalse()))

            // A missing or non-numeric remainingTrip becomes 0 and so also warns; "3" warns, "4"
            // does not.
            val isNeedShowWarningBudget =
                ((item.isCorporatePayment().orFalse() && (item.remainingTrip?.toIntOrNull()
                    .orZero() < 4)))

            val isNeedShowWarningBalanceAirportTrasnfer =
                (item.available.orFalse() == false && serviceType?.isRental().orFalse())

            val isCorporateUnlimited = (
                    item.isUnlimited.orFalse() && item.isCorporatePayment())

            val isNeedShowWarningBalanceGB =
                item.available.orFalse() == false && serviceType?.isGoldenBirdAirportTransfer().orFalse()

            val isNeedShowWarningBalanceOD =
                item.available.orFalse() == false && serviceType?.isGoldenBirdOnDemand().orFalse()

            val isCCCorporateOutstanding =
                (item.isCorporatePayment() && (!item.isThresholdBudget.orFalse()))

            val isCCCorporateBlocked = (item.isCorporatePayment() && (!item.isThresholdTrip.orFalse()))

            if (item.isCorporatePayment()) {
                // indexOfFirst scans the whole list on each bind, so only the first corporate row
                // in the list gets the header, and only while showCorporateTitle is true.
                if (showCorporateTitle && position == items.indexOfFirst { it.isCorporatePayment() }) {
                    binding.clCorporateOrPersonal.isVisible = true
                    binding.tvCorporateOrPersonal.text =
                        binding.root.context.getString(R.string.payment_list_title_corporate)
                }

                binding.tvTripBalance.isVisible = true
                // Unlimited needs both isUnlimited and a corporate item; otherwise the count comes
                // from takeRemainingTrip.
                binding.tvTripBalance.text = if (isCorporateUnlimited) {
                    binding.root.context.getString(R.string.payment_list_unlimited_trip)
                } else {
                    binding.root.context.getString(
                        R.string.payment_list_balance_trip,
                        item.takeRemainingTrip().toString()
                    )
                }

                // The orange colour and icon are only ever applied here and never reset, which
                // relies on the holder not being recycled.
                if (isNeedShowWarningBudget) {
                    binding.tvTripBalance.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pastelOrange2
                        )
                    )
                    binding.iconWarningTripBalance.isVisible = true
                }
            } else {
                // The first non-corporate row gets the personal header and records
                // showPersonalTitle; it also hides tvTripBalance on that row.
                if (position == items.indexOfFirst { !it.isCorporatePayment() }) {
                    showPersonalTitle = true
                    binding.clCorporateOrPersonal.isVisible = true
                    binding.tvCorporateOrPersonal.text =
                        binding.root.context.getString(R.string.payment_list_title_personal)
                    binding.tvTripBalance.isVisible = false
                }
            }

            //visible hide balance
            binding.tvTitle.text = PaymentMethodUtils.getPaymentDisplay(item, binding.root.context)
            // Gone for vouchers, expired cards and outstanding states; the credit card blocks
            // further down can set visibility again.
            binding.tvBalance.isGone =
                (item.isTripVoucher() || item.isCreditCardExpired()
                        || item.isOutStanding() || item.isCCExpiredAndOutstanding())
            // The first matching case wins. Unavailable e-wallets show the info summary everywhere
            // except the account page.
            binding.tvBalance.text = if (isCorporateUnlimited) {
                binding.root.context.getString(R.string.payment_list_unlimited_balance)
            } else if (isOutstandingWillEnoughBalance) {
                PaymentMethodUtils.getPaymentDisplayBalance(item, binding.root.context)
            } else if (isNeedShowWarningBudget) {
                PaymentMethodUtils.getPaymentDisplayBalance(item, binding.root.context)
            } else if (isNeedShowWarningBalanceAirportTrasnfer) {
                item.info?.summary.orEmpty()
            } else if (item.available.orFalse() == false && item.isEWallet() && from != "ARG_FROM_ACCOUNT_PAGE") {
                item.info?.summary.orEmpty()
            } else {
                PaymentMethodUtils.getPaymentDisplayDesc(item, binding.root.context)
            }

            // Corporate credit cards always show their balance, overriding both the isGone and the
            // text chosen just above.
            if (item.isCCCorporate()) {
                binding.tvBalance.isVisible = true
                binding.tvBalance.text =
                    PaymentMethodUtils.getPaymentDisplayBalance(item, binding.root.context)
            }

            // Inclusive of the minimum: with a minimum of 20000, a remaining budget of exactly
            // 20000 still counts as below it.
            val isNeedShowWarningBalanceBelowMinimum =
                (item.isEWallet().orFalse() && (item.remainingBudget.orZero() < minimumBalance.orZero() || item.remainingBudget.orZero() == minimumBalance.orZero()))
            binding.iconWarning.isVisible =
                (item.isCorporatePayment() && isOutstandingWillEnoughBalance) || (item.isCC() && item.isExpired() == false && !item.isCC())
            // The first matching case sets the balance colour, so an unavailable e-wallet is grey
            // even when it is also below the minimum.
            binding.tvBalance.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    when {
                        isOutstandingWillEnoughBalance -> R.color.pastelOrange2
                        isNeedShowWarningBalanceAirportTrasnfer -> R.color.greySolidDisabled
                        item.available.orFalse() == false && item.isEWallet() -> R.color.greySolidDisabled
                        item.available.orFalse() == false && from == "ARG_FROM_ACCOUNT_PAGE" && !item.isThresholdTrip.orFalse() -> R.color.blackCardNew
                        isNeedShowWarningBalanceBelowMinimum && !item.available.orFalse() -> R.color.greySolidDisabled
                        isNeedShowWarningBalanceBelowMinimum && PreOrder.get().dropOffPlaceModel != null -> R.color.pastelOrange2
                        isNeedShowWarningBalanceBelowMinimum -> R.color.pastelOrange2
                        else -> R.color.blackCardNew
                    }
                )
            )

            // An available e-wallet at or below the minimum gets the top-up prompt; the strip is
            // hidden on the account page but its text is still set.
            if (item.available.orFalse() && isNeedShowWarningBalanceBelowMinimum) {
                if(from != "ARG_FROM_ACCOUNT_PAGE") {
                    binding.clDetail.isVisible = true
                }else{
                    binding.clDetail.isVisible = false
                }
                binding.tvDetailInfo.text =
                    binding.root.context.getString(R.string.payment_list_to_top_up)

                binding.clDetail.setOnClickListener {
                    onItemSelectedListener(item, position)
                }
            }

            // Reads btnTopUp's visibility as it currently stands in the view, and hides the label
            // for expired cards even when they are selected.
            binding.tvDefaultPayment.isVisible =
                (PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod) && !binding.btnTopUp.isVisible && !item.isCreditCardExpired().orFalse())

            // The account page shows an arrow instead of a radio.
            binding.selectedItemRadio.isVisible = from != "ARG_FROM_ACCOUNT_PAGE"

            if (PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod)) {
                binding.selectedItemRadio.loadImageNoCache(
                    R.drawable.ic_radio_item_selected,
                    RequestOptions()
                        .centerInside()
                )
            } else {
                binding.selectedItemRadio.loadImageNoCache(
                    R.drawable.ic_radio_item_unselected,
                    RequestOptions()
                        .centerInside()
                )
            }

            // Loads the medium logo URL, with a local icon chosen from type and display as the
            // fallback resource.
            binding.iconPayment.loadImageNoCache(
                item.logoUrl?.medium.orEmpty(),
                PaymentMethodUtils.getPaymentIconResId(
                    item.type.orEmpty(),
                    item.display.orEmpty()
                ),
                RequestOptions()
                    .centerInside()
            )

            binding.imgArrowSecond.isVisible = from == "ARG_FROM_ACCOUNT_PAGE"
            // Separators appear only between rows of the same category and company, never after
            // the last row.
            binding.vSeparator.isVisible = isSameGroupAsNext && !isLastItem

            // The warning strip shows only on the easy ride page, although the text below is built
            // whenever the flag is set.
            binding.clWarningBalance.isVisible =
                isNeedShowWarningBalance && from == "ARG_FROM_EASY_RIDE_PAGE"

            if (isNeedShowWarningBalance) {
                val minimumEasyRideCartoon =
                    "Rp${CurrencyUtils.toCurrencyFormat(minimumBalance)}"
                // The formatted amount is paired with an orange colour span and, when the bold
                // font resource loads, a typeface span; if getFont returns null only the colour is
                // applied.
                val listSpanMinimumEasyRide = mutableListOf<Pair<String, Any>>(
                    minimumEasyRideCartoon to
                            ColorSpan(
                                ContextCompat.getColor(binding.root.context, R.color.pastelOrange2),
                                false
                            ) {}
                ).apply {
                    ResourcesCompat.getFont(
                        binding.root.context,
                        R.font.ubuntu_bold
                    )?.let { boldFont ->
                        add(
                            minimumEasyRideCartoon to
                                    CustomTypeFaceSpan(boldFont)
                        )}
                }

                binding.tvWarningBalance.text = SpanUtils.createSpans(
                    binding.root.context.getString(
                        R.string.payment_list_minimum_easyride, CurrencyUtils.toCurrencyFormat(
                            minimumBalance
                        )
                    ),
                    listSpanMinimumEasyRide
                )
            } else {
                binding.clWarningBalance.isVisible = false
            }

            // Personal cards always take this branch; corporate cards take it only outside the
            // account page.
            if (item.isCC() || (item.isCCCorporate() && from != "ARG_FROM_ACCOUNT_PAGE")) {
                // The summary splits at "&": "Card expired & outstanding" gives "Card expired "
                // and "Outstanding", with the leading space removed and the first letter
                // capitalised. Only the first two parts are used, and without "&" both labels show
                // the full summary.
                if (item.info?.summary.orEmpty().contains("&")) {
                    val textList = item.info?.summary.orEmpty().split("&")
                    binding.tvCcExpiredOrBlocked.text = textList[0]
                    binding.tvCcIncompletePayment.text =
                        textList[1].removePrefix(" ").replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.ROOT
                            ) else it.toString()
                        }
                } else {
                    binding.tvCcExpiredOrBlocked.text = item.info?.summary.orEmpty()
                    binding.tvCcIncompletePayment.text = item.info?.summary.orEmpty()

                }
                // On the account page the display name is appended to the payment display set
                // above; elsewhere it replaces it.
                binding.tvTitle.text =
                    if(from == "ARG_FROM_ACCOUNT_PAGE") String.format("%s %s", binding.tvTitle.text,
                        item.getDisplayName()) else String.format("%s",item.getDisplayName())

                // Inside the card branch the balance stays visible only for corporate items.
                binding.lyCardCannotBeUsed.visibility = if (item.isCreditCardBlocked() || item.isCreditCardExpired()) View.VISIBLE else View.GONE
                binding.lyCardIncompletePayment.isVisible = item.isOutStanding() == true
                binding.tvBalance.isVisible = (item.isCorporatePayment() == true)
            }

            // On the account page an expired or blocked corporate card hides both balance rows and
            // shows the cannot-be-used layout.
            if (item.isCCCorporate() && from == "ARG_FROM_ACCOUNT_PAGE" && (item.isPaymentExpired.orFalse() || item.isBlocked.orFalse())) {

                binding.lyCardCannotBeUsed.visibility = View.VISIBLE
                binding.lyBalance.visibility = View.GONE
                binding.lyTripBalance.visibility = View.GONE
            }

            // Outside the account page every corporate row shows the to-detail strip, replacing
            // the top-up text set earlier.
            if (item.isCorporatePayment() && from != "ARG_FROM_ACCOUNT_PAGE") {

                binding.clDetail.isVisible = item.isCorporatePayment()

                binding.tvDetailInfo.text =
                    binding.root.context.getString(R.string.payment_list_to_detail)

                // Expired or blocked corporate cards hide both balance rows and use the generic
                // cannot-be-used message in place of the summary.
                if (item.isCCCorporate() && (item.isPaymentExpired.orFalse() || item.isBlocked.orFalse())) {
                    binding.lyBalance.visibility = View.GONE
                    binding.lyTripBalance.visibility = View.GONE
                    binding.tvCcExpiredOrBlocked.text = binding.root.context.getString(R.string.payment_list_card_cannot_be_used)
                }
            }

            // Personal rows show the incomplete-payment layout only when outstanding; corporate
            // rows rely on the card branch for it.
            if (!item.isCorporatePayment()) {
                binding.lyCardIncompletePayment.isVisible = item.isOutStanding() == true
            }


            // Set for every row after the branches above, so this is the listener clDetail ends up
            // with, including in the top-up case.
            binding.clDetail.setOnClickListener {
                onDetailPaymentClicked(item, position)
            }

            // The row tap selects the item; the block at the end of bind can replace it with a
            // no-op.
            binding.clContainer.setOnClickListener {
                onItemSelectedListener(item, position)
            }


            // on() shows the shimmer, greys the title background and disables all children; off()
            // reverses each of these steps.
            onShimmerShine(isShimmerEnable, object : ShimmerListener {
                override fun on() {

                    with(binding) {

                        shimmerContainer.showShimmer(true)

                        tvTitle.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                        shimmerContainer.setAllEnabled(false)
                    }
                }

                override fun off() {
                    with(binding) {
                        shimmerContainer.stopShimmer()
                        shimmerContainer.hideShimmer()
                        tvTitle.setBackgroundResource(0)
                        shimmerContainer.setAllEnabled(true)
                    }
                }

            })

            // Outside the account page, an unavailable item that is outstanding, expired or
            // blocked is shown dimmed and cannot be selected.
            if (from != "ARG_FROM_ACCOUNT_PAGE" && !item.available.orFalse() && (item.isOutStanding() || item.isPaymentExpired.orFalse() || item.isExpired() || item.isCreditCardBlocked())) {
                // An item that is only outstanding gets the strip hidden, even though its text is
                // still set below.
                binding.clDetail.visibility =
                    if ((isNeedShowWarningBalanceBelowMinimum && item.available.orFalse()) || item.isExpired() || item.isPaymentExpired.orFalse() || item.isCreditCardBlocked()) View.VISIBLE else {
                        View.GONE
                    }

                // The first matching case wins: corporate rows keep the to-detail text,
                // outstanding and expired rows get the plain info text, and blocked or outstanding
                // rows get the detail variant.
                binding.tvDetailInfo.text =
                    binding.root.context.getString(
                        when {
                            item.isCorporatePayment() == true -> R.string.payment_list_to_detail
                            item.isOutStanding() && (item.isExpired() || item.isPaymentExpired.orFalse()) -> R.string.choose_payment_detail_info
                            item.isCreditCardBlocked() == true || item.isOutStanding() -> R.string.choose_payment_detail_info_detail
                            !item.isExpired() && !item.isPaymentExpired.orFalse() && isNeedShowWarningBalanceBelowMinimum -> R.string.payment_list_to_top_up
                            else ->
                                R.string.choose_payment_detail_info
                        }
                    )

                // The empty listener replaces the selection listener set above, so tapping the row
                // does nothing while it stays dimmed at 0.85 alpha.
                binding.card.alpha = 0.85F
                binding.iconPayment.alpha = 0.85F
                binding.clContainer.setOnClickListener { }
            }
        }
    }
}
