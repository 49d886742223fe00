/*
 * Binds a list of PaymentMethod items into RecyclerView rows for choosing a shuttle payment,
 * drawing each row's icon, name, selection radio and type-specific balance or warning views.
 * onBindViewHolder hands each item and the click callbacks to the ViewHolder. Its onBind sets the
 * shared parts first, then runs the setup for every type check that matches, and finally either
 * disables the row or wires its selection click, depending on availability. Rows share adapter
 * state: minimumBalance decides balance warnings, selectedPayment drives the radio through
 * takeSelectedPaymentMethod, and the two title flags make each group header appear only on the
 * first row bound for that group.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ShuttlePaymentListAdapterBinding
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isPaymentMethodSame
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero

/**
 * The constructor values feed every bind. items is indexed directly by position, and
 * minimumBalance is the threshold for wallet and ECV balance warnings. The four callbacks are how
 * rows report taps; onUpdatePayment is reached only from credit-card detail taps, and
 * onTopUpPayment only from e-wallet detail taps.
 */
class ShuttlePaymentListAdapter(
    private var minimumBalance: Double,
    private var items: List<PaymentMethod>,
    private var selectedPayment: PaymentMethod?,
    private val onItemClick: (PaymentMethod) -> Unit,
    private val openDetail: (PaymentMethod) -> Unit,
    private val onUpdatePayment: () -> Unit,
    private val onTopUpPayment: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<ShuttlePaymentListAdapter.ViewHolder>() {

    /**
     * Shared by all holders and set to true by initCorporatePersonalTitle the first time a row of
     * that group binds, so only that row shows the header; nothing in this class sets them back to
     * false.
     */
    var showCorporateTitle = false
    var showPersonalTitle = false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so each bind starts from a freshly inflated
        // layout. This matters because onBind only switches views on or off conditionally;
        // setDefault, for instance, never hides tvDefaultPayment, so a reused holder could
        // otherwise keep another item's state.
        holder.setIsRecyclable(false)
        holder.onBind(items[position], onItemClick, openDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ShuttlePaymentListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ShuttlePaymentListAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            data: PaymentMethod,
            onItemClick: (PaymentMethod) -> Unit,
            openDetail: (PaymentMethod) -> Unit
        ) {
            binding.apply {
                // Default detail click; setupUiIsCc and setupUiEWallet replace this listener later
                // in the same bind for their types.
                clDetail.setOnClickListener { openDetail(data) }
                initCorporatePersonalTitle(data)

                if (data.isDefaultPayment()) setDefault()

                tvTitle.text = data.getDisplayName()
                iconPayment.loadImageNoCache(
                    data.logoUrl?.small.orEmpty(),
                    PaymentMethodUtils.getPaymentIconResId(
                        data.type.orEmpty(),
                        data.display.orEmpty()
                    ),
                    RequestOptions().centerInside()
                )

                // takeSelectedPaymentMethod is re-evaluated for every row, so when no item matches
                // selectedPayment, the default payment, or else the first item, shows as selected.
                selectedItemRadio.setImageResource(
                    if (data.isPaymentMethodSame(takeSelectedPaymentMethod())) {
                        R.drawable.ic_radio_item_selected
                    } else {
                        R.drawable.ic_radio_item_unselected
                    }
                )

                // These are independent ifs, so every matching setup runs in this order, and
                // disablePayment afterwards can override the clDetail visibility and text set
                // here.
                if (data.isEWallet()) setupUiEWallet(data)
                if (data.isCC()) setupUiIsCc(data)
                if (data.isECV()) setupUiIsEcv(data)
                if (data.isCash()) setupUiIsCash(data)

                shimmerContainer.hideShimmer()
                // A null available counts as unavailable; such rows get no selection listener on
                // the root.
                if (!data.available.orFalse()) {
                    disablePayment(data)
                } else {
                    binding.root.setOnClickListener { onItemClick(data) }
                }
            }
        }

        private fun ShuttlePaymentListAdapterBinding.disablePayment(it: PaymentMethod) {
            // clDetail shows only for these four reasons; an unavailable item with none of them
            // keeps its detail row hidden but is still dimmed.
            val isDisabled = it.isCreditCardExpired() ||
                    it.isCreditCardBlocked() ||
                    it.isOutStanding() ||
                    it.isWalletInsufficientBalance(minimumBalance)

            clDetail.isVisible = isDisabled
            if (clDetail.isVisible) {
                tvDetailInfo.text = root.context.getString(
                    when {
                        it.isOutStanding() && it.isCreditCardExpired() -> R.string.choose_payment_detail_info
                        it.isCreditCardBlocked() || it.isOutStanding() -> R.string.choose_payment_detail_info_detail
                        !it.isCreditCardExpired() && it.isWalletInsufficientBalance(minimumBalance) -> R.string.payment_list_to_top_up
                        else -> R.string.choose_payment_detail_info
                    }
                )
            }
            card.alpha = 0.85f
            iconPayment.alpha = 0.85f
            tvTitle.alpha = 0.85f
            tvDetailInfo.alpha = 0.85f
            // An empty listener makes clContainer take taps without reacting.
            clContainer.setOnClickListener {}
        }

        private fun ShuttlePaymentListAdapterBinding.setupUiIsEcv(it: PaymentMethod) {
            tvBalance.text = root.context.getString(R.string.payment_list_balance, CurrencyUtils.toCurrencyFormat(it.remainingBudget.orZero()))
            tvTripBalance.text = root.context.getString(R.string.payment_list_balance_trip, it.takeRemainingTrip().toString())

            if (!it.available.orFalse() && it.info != null) {
                tvMassage.isVisible = true
                tvMassage.text = it.info?.summary
            }
            // Example: 3 remaining trips is below 4, so tvTripBalance is hidden and the trip alert
            // shows the count instead; the balance alert works the same way against
            // minimumBalance.
            if (it.takeRemainingTrip() < 4) setupTripWarning(it)
            if (it.remainingBudget.orZero() < minimumBalance) setupBalanceWarning(it)
        }

        private fun ShuttlePaymentListAdapterBinding.setupUiIsCash(it: PaymentMethod) {
            tvBalance.setTextColor(ContextCompat.getColor(root.context, R.color.blackCardNew))
            // Unavailable cash shows the info summary when present, or else the same cash label
            // used for available cash; the text colour is the normal one either way.
            if (!it.available.orFalse()) {
                tvBalance.text = if (it.info == null) root.context.getString(R.string.choose_payment_cash) else it.info?.summary
            } else {
                tvBalance.text = root.context.getString(R.string.choose_payment_cash)
            }
        }

        private fun ShuttlePaymentListAdapterBinding.setupUiIsCc(it: PaymentMethod) {
            iconWarning.isVisible = false
            tvBalance.isVisible = false
            tvTripBalance.isVisible = false
            lyCardIncompletePayment.isVisible = it.isOutStanding()
            lyCardCannotBeUsed.isVisible = it.isCreditCardBlocked() || it.isCreditCardExpired()

            if (lyCardIncompletePayment.isVisible) tvCcIncompletePayment.text = itemView.context.getString(R.string.payment_list_incomplete_payment)
            if (lyCardCannotBeUsed.isVisible) tvCcExpiredOrBlocked.text = it.info?.summary

            // Expired and outstanding together calls onUpdatePayment, and any single problem opens
            // the detail. A card in none of these states does nothing on a detail tap.
            clDetail.setOnClickListener { _ ->
                when {
                    it.isCreditCardExpired() && it.isOutStanding() -> onUpdatePayment.invoke()
                    it.isOutStanding() -> openDetail(it)
                    it.isCreditCardExpired() -> openDetail(it)
                    it.isCreditCardBlocked() -> openDetail(it)
                }
            }

            // Later calls win because each one sets both layouts. A card that is both blocked and
            // outstanding ends with the incomplete-payment layout shown and the cannot-be-used
            // layout hidden, and tvCcIncompletePayment holds the info summary instead of the
            // generic string.
            if (it.isCreditCardBlocked()) setupBlockedCard(it)
            if (it.isCreditCardExpired()) setupExpiredCard(it)
            if (it.isOutStanding()) setupOutstanding(it)
        }

        private fun ShuttlePaymentListAdapterBinding.setupBlockedCard(it: PaymentMethod) {
            tvBalance.isVisible = false
            tvTripBalance.isVisible = false
            lyCardIncompletePayment.isVisible = false
            lyCardCannotBeUsed.isVisible = true
            tvCcExpiredOrBlocked.text = it.info?.summary
        }

        private fun ShuttlePaymentListAdapterBinding.setupExpiredCard(it: PaymentMethod) {
            tvBalance.isVisible = false
            tvTripBalance.isVisible = false
            lyCardIncompletePayment.isVisible = false
            lyCardCannotBeUsed.isVisible = true
            tvCcExpiredOrBlocked.text = it.info?.summary
        }

        private fun ShuttlePaymentListAdapterBinding.setupOutstanding(it: PaymentMethod) {
            tvBalance.isVisible = false
            tvTripBalance.isVisible = false
            lyCardIncompletePayment.isVisible = true
            lyCardCannotBeUsed.isVisible = false
            tvCcIncompletePayment.text = it.info?.summary
        }

        private fun ShuttlePaymentListAdapterBinding.setupUiEWallet(it: PaymentMethod) {
            // The warning icon, the orange balance colour and the detail row all follow this one
            // insufficient-balance result, and tapping the detail asks for a top-up.
            val isInsufficientBalance = it.isWalletInsufficientBalance(minimumBalance)
            tvBalance.isVisible = true
            tvBalance.text = root.context.getString(R.string.payment_list_balance, CurrencyUtils.toCurrencyFormat(it.remainingBudget.orZero()))
            tvBalance.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (isInsufficientBalance) R.color.pastelOrange2 else R.color.blackCardNew
                )
            )
            iconWarning.isVisible = isInsufficientBalance
            clDetail.isVisible = isInsufficientBalance
            tvDetailInfo.text = root.context.getString(R.string.payment_list_to_top_up)
            clDetail.setOnClickListener { _ -> onTopUpPayment(it) }
        }

        private fun ShuttlePaymentListAdapterBinding.initCorporatePersonalTitle(it: PaymentMethod) {
            // ECV and trip vouchers form the corporate group and always show their remaining-trip
            // count; other types form the personal group.
            if (it.isECV() || it.isTripVoucher()) {
                if (!showCorporateTitle) {
                    showCorporateTitle = true
                    clCorporateOrPersonal.isVisible = true
                    tvCorporateOrPersonal.text = root.context.getString(R.string.payment_list_title_corporate)
                }
                tvTripBalance.isVisible = true
                tvTripBalance.text = root.context.getString(R.string.payment_list_balance_trip, it.takeRemainingTrip().toString())
            } else {
                if (!showPersonalTitle) {
                    showPersonalTitle = true
                    clCorporateOrPersonal.isVisible = true
                    tvCorporateOrPersonal.text = root.context.getString(R.string.payment_list_title_personal)
                    // tvTripBalance is hidden only on the personal header row; other personal rows
                    // keep the visibility from the inflated layout.
                    tvTripBalance.isVisible = false
                }
            }
        }

        private fun ShuttlePaymentListAdapterBinding.setDefault() {
            tvDefaultPayment.isVisible = true
        }

        private fun ShuttlePaymentListAdapterBinding.setupBalanceWarning(it: PaymentMethod) {
            tvBalance.isVisible = false
            lyEcvBalanceAlert.isVisible = true
            // Shows the same formatted balance that tvBalance would, moved into the alert layout.
            tvEcvBalanceAlert.text = root.context.getString(R.string.payment_list_balance, CurrencyUtils.toCurrencyFormat(it.remainingBudget.orZero()))
        }

        private fun ShuttlePaymentListAdapterBinding.setupTripWarning(it: PaymentMethod) {
            tvTripBalance.isVisible = false
            lyEcvTripAlert.isVisible = true
            // The remaining-trip count is shown in the trip alert in place of the hidden
            // tvTripBalance.
            tvEcvTripAlert.text = root.context.getString(R.string.payment_list_balance_trip, it.takeRemainingTrip().toString())
        }
    }

    // Falls back to the default payment, then to the first item.
    fun takeSelectedPaymentMethod(): PaymentMethod? =
        items.firstOrNull { it.isPaymentMethodSame(selectedPayment) }
            ?: items.firstOrNull { it.isDefaultPayment() }
            ?: items.firstOrNull()
}
