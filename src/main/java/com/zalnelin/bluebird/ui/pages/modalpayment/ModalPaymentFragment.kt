/*
 * Shows the details of one payment method, passed in through navigation arguments, inside a bottom
 * sheet and adapts the sheet to that method's state. initPage asks the view model to fetch the
 * method from fields of the param, and initObserver sends the resulting LiveData to refreshUI.
 * refreshUI toggles containers by payment kind, layers outstanding, blocked and expired states on
 * top, then picks banner texts from the balance and trip checks at the end of the class.
 * setOutStanding, setExpired, setBlock and setBlockCCCorporate all change the same binding views,
 * so the order in which refreshUI calls them decides which visibility and text win. User actions
 * are forwarded to callbacks held in the param.
 */
package com.zalnelin.bluebird.ui.pages.modalpayment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ModalPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableParam
import com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarParam
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment whose views are driven entirely by the payment method the view model emits; every
 * button hands its action back to the caller through a param callback.
 */
class ModalPaymentFragment : BaseFragment() {

    companion object {
        /**
         * Stores the param through the generated args class, so the navArgs delegate reads the
         * same bundle whether the fragment is built here or by navigation.
         */
        fun newInstance(param: ModalPaymentParam): ModalPaymentFragment =
            ModalPaymentFragment().apply {
                arguments = ModalPaymentFragmentArgs(param).toBundle()
            }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalPaymentFragmentBinding
    val viewModel: ModalPaymentViewModel by viewModel()
    /**
     * The param inside may be null, which is why every use below goes through a safe call and
     * treats a missing callback as a no-op.
     */
    val args: ModalPaymentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_payment_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions in the data-bound layout would not
        // update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            /**
             * (Event)
             * - Observe selected payment method
             * */
            viewModel.paymentMethodLiveData.observe(viewLifecycleOwner, ::refreshUI)
            viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)
            setViewModelBinding(viewModel)
        }
    }

    override fun initPage() {
        super.initPage()
        /**
         * (Action)
         * - Fetch selected payment method info
         * */
        viewModel.getPaymentMethod(
            args.param?.paymentMethod,
            args.param?.productType,
            args.param?.serviceTypeId,
            args.param?.packageCode,
            args.param?.pickupTime
        )

        // The first lambda shows the outstanding banner with the title it receives, which may be
        // null; the second lambda hides the banner.
        viewModel.showBannerOutstandingPayment(
            {
                binding.bannerOutstandingChoosePayment.isVisible = true
                binding.tvWaringOutstanding.text = it?.title
            },
            {
                binding.bannerOutstandingChoosePayment.isVisible = false
            }
        )

        // Opening the outstanding payment is delegated entirely to the caller's callback.
        binding.tvActionToPayment.setOnClickListener {
            args.param?.navigateToOutstandingPayment?.invoke()
        }
    }

    /**
     * Runs on every emission and only sets state, so each call recomputes visibility from the
     * current method. Later steps override earlier ones, which makes the order of the blocks below
     * significant.
     */
    fun refreshUI(paymentMethod: PaymentMethod?) {
        with(binding) {
            val isEWallet = paymentMethod.isEWallet()
            val isCC = paymentMethod?.isCC().orFalse()
            val isCorporate = paymentMethod?.isCorporatePayment().orFalse()
            /**
             * (Generic terminal UI)
             * - Show Icon and Display name
             * */
            tvTitleLabel.text = paymentMethod?.let {
                // The title is left null when there is no method.
                PaymentMethodUtils.getPaymentDisplay(it, root.context)
            }
            // An empty URL is passed when no logo exists; the fallback icon is chosen from the
            // method's type and display text.
            ivIconPayment.loadImageNoCache(
                paymentMethod?.logoUrl?.medium.orEmpty(),
                PaymentMethodUtils.getPaymentIconResId(paymentMethod?.type.orEmpty(), paymentMethod?.display.orEmpty()),
                RequestOptions().centerInside()
            )

            /**
             * (Trip Voucher terminal UI)
             * - Hide remaining balance for trip voucher.
             * */
            remainingBalanceContainer.isVisible = !paymentMethod?.isTripVoucher().orFalse()
            /**
             * (Corporate terminal UI)
             * - Show container corporate only.
             * */
            remainingTripContainer.isVisible = isCorporate
            // The divider appears only for ECV or corporate credit cards, even though the trip
            // container covers every corporate payment.
            remainingTripDivider.isVisible =
                paymentMethod?.isECV().orFalse() || paymentMethod?.isCCCorporate().orFalse()
            corporateAccountWidget.isVisible = isCorporate

            /**
             * (E-Wallet terminal UI)
             * - Show container ewallet only.
             * */
            clModalPayment.isVisible = isEWallet || isCorporate
            // The top-up row shows only for e-wallets, while the shared container also shows for
            // corporate payments.
            clTopup.isVisible = isEWallet

            /**
             * (Credit Card terminal UI)
             * - Show container CC only.
             * */
            tvCardNumber.text = paymentMethod?.getDisplayName(true)
            dividerCCNumber.isVisible = isCC
            // The card widget gets its data only for credit cards.
            if (isCC) {
                cardCc.isVisible = true
                paymentMethod?.let {
                    cardCc.setPaymentData(it)
                }
            }

            // Unlimited methods show a label instead of an amount; otherwise a missing budget
            // counts as 0 before rupiah formatting.
            tvBalanceValue.text =
                if (paymentMethod?.isUnlimited.orFalse()) getString(R.string.payment_list_unlimited_label)
                else if (isEWallet || isCorporate)
                    paymentMethod?.remainingBudget.orZero().toRupiah()
                else paymentMethod?.remainingBudget.orZero().toRupiah()
            tvRemainingTripValue.text =
                if (paymentMethod?.isUnlimited.orFalse()) getString(R.string.payment_list_unlimited_label)
                else if (isCorporate)
                    getString(
                        R.string.modal_payment_fragment_remaining_trip_value,
                        paymentMethod?.takeRemainingTrip().toString()
                    )
                else getString(
                    R.string.modal_payment_fragment_remaining_trip_value,
                    paymentMethod?.takeRemainingTrip().toString()
                )
            // Passing Param Corporate Service Widget
            corporateServiceCarWidget.onBind(
                WidgetData(
                    data = CorporateServiceCarParam(
                        blacklistedCarTypes = paymentMethod?.blacklistedCarTypes
                    )
                )
            )
            // Both widgets receive the method's blacklist values as they are, including null when
            // the method or list is missing.
            corporateServiceAvailableWidget.onBind(
                WidgetData(
                    data = CorporateServiceAvailableParam(
                        blacklistedDates = paymentMethod?.blacklistedDates
                    )
                )
            )

            // Passes true to the top-up callback, then closes the bottom sheet.
            clTopup.setOnClickListener {
                args.param?.onTopUpPayment?.invoke(true)
                dismissBottomSheetWidget()
            }

            // Read-only hides the actions, but setOutStanding, setExpired and setBlock below turn
            // the container back on when their state applies.
            actionContainer.isVisible = !(args.param?.isReadOnly.orFalse())

            // Card states are applied in the order outstanding, blocked, expired, and each can
            // overwrite views set by the one before. A blocked and expired card, for example, ends
            // with the update button and the blocking banner both visible.
            if (isCC) {
                if (paymentMethod?.isOutStanding() == true) {
                    setOutStanding()
                }
                if (paymentMethod?.isCreditCardBlocked() == true) {
                    setBlock()
                    // The method is smart-cast to non-null here because the enclosing check
                    // compared it with true.
                    if (paymentMethod.isCCCorporate()) {
                        clHelpCenter.isVisible = false
                        viewHelpCenter.isVisible = false
                    }
                }
                if (paymentMethod?.isCreditCardExpired() == true) {
                    setExpired()
                    if (paymentMethod.isCCCorporate()) {
                        // For an expired corporate card, this undoes what setExpired just showed:
                        // actions and the update button are hidden. The plain description text
                        // also replaces any clickable span setBlock put in place.
                        clBannerBlockingCc.isVisible = true
                        actionContainer.isVisible = false
                        clUpdateCard.isVisible = false
                        tvDescriptionBlocking.text = getString(R.string.banner_description_blocking_cc)
                    }
                }

                // The divider mirrors the complete-payment button, which only setOutStanding turns
                // on.
                viewCompletePayment.isVisible = clCompletePayment.visibility == View.VISIBLE
            }

            if (isEWallet) {
                if (paymentMethod?.isOutStanding() == true) {
                    setOutStanding()
                }
            }

            // A corporate card that is blocked or expired gets the corporate description through
            // setBlockCCCorporate, which overwrites the description texts set above.
            if (paymentMethod?.isCCCorporate().orFalse() &&
                (paymentMethod?.isCreditCardBlocked() == true ||
                        paymentMethod?.isCreditCardExpired() == true)
            ) {
                setBlockCCCorporate()
                if (paymentMethod?.isCCCorporate().orFalse()) {
                    clHelpCenter.isVisible = false
                    viewHelpCenter.isVisible = false
                }
            }

            // The top banner appears when any of the five checks holds; the two when blocks below
            // then choose its wording.
            bannerTopInfoContainer.isVisible =
                isECVInsufficientBalance(paymentMethod)
                        || isTripAlmostRunOut(paymentMethod)
                        || isECVBalanceHasRunOut(paymentMethod)
                        || isNoRemainingTrip(paymentMethod)
                        || isECVBalanceAlert(paymentMethod)

            /** Banner Title Handler */
            textBannerTitle.text = getString(
                when {
                    // The first true branch wins. For example, an ECV with budget 30,000 and a
                    // fixed fare of 50,000 gets the insufficient title unless it was opened from
                    // the home page; in that case it falls through to the later checks, and the
                    // 1–20,000 alert range does not include 30,000.
                    isECVInsufficientBalance(paymentMethod)
                            && args.param?.fromPage.orEmpty() != "ARG_FROM_HOME_PAGE" -> {
                        R.string.modal_payment_insufficient_balance_banner_title
                    }
                    isECVBalanceHasRunOut(paymentMethod) && isNoRemainingTrip(paymentMethod) -> {
                        R.string.modal_payment_balance_and_trip_run_out_banner_title
                    }
                    isECVBalanceAlert(paymentMethod) && isTripAlmostRunOut(paymentMethod) -> {
                        R.string.modal_payment_balance_and_trip_almost_run_out_banner_title
                    }
                    isECVBalanceHasRunOut(paymentMethod) -> {
                        R.string.modal_payment_balance_has_run_out_banner_title
                    }
                    isECVBalanceAlert(paymentMethod) -> {
                        R.string.modal_payment_balance_almost_run_out_banner_title
                    }
                    isTripAlmostRunOut(paymentMethod) -> {
                        R.string.modal_payment_amount_trip_almost_run_out_banner_title
                    }
                    isNoRemainingTrip(paymentMethod) -> {
                        R.string.modal_payment_insufficient_amount_trip_banner_title
                    }
                    else -> R.string.modal_payment_banner_title
                }
            )

            /** Banner Desc Handler */
            textBannerDesc.text = getString(
                when {
                    // The description checks both-run-out before insufficient balance, the reverse
                    // of the title order. A method that has run out of both balance and trips
                    // therefore gets the insufficient-balance title but the combined run-out
                    // description.
                    isECVBalanceHasRunOut(paymentMethod) && isNoRemainingTrip(paymentMethod) -> {
                        R.string.modal_payment_balance_and_trip_run_out_banner_desc
                    }
                    isECVInsufficientBalance(paymentMethod)
                            && args.param?.fromPage.orEmpty() != "ARG_FROM_HOME_PAGE" -> {
                        R.string.modal_payment_insufficient_balance_banner_desc
                    }
                    isECVBalanceAlert(paymentMethod) && isTripAlmostRunOut(paymentMethod) -> {
                        R.string.modal_payment_balance_and_trip_run_out_banner_desc
                    }
                    isECVBalanceHasRunOut(paymentMethod) ||
                    isECVBalanceAlert(paymentMethod) ||
                    isECVBalanceHasRunOut(paymentMethod) ||
                            isECVInsufficientBalance(paymentMethod) -> {
                        // Any single balance condition shares one description.
                        R.string.modal_payment_insufficient_balance_banner_desc
                    }
                    isTripAlmostRunOut(paymentMethod) ||
                            isNoRemainingTrip(paymentMethod) -> {
                        // Trip-only conditions share one description; they are reached only when
                        // no balance condition holds.
                        R.string.modal_payment_insufficient_amount_trip_banner_desc
                    }
                    else -> R.string.modal_payment_banner_desc
                }
            )

            // Corporate cards also show the last card number and alias, each empty when missing.
            if (paymentMethod?.isCCCorporate().orFalse()) {
                binding.tvCCCpNumber.isVisible = true
                binding.tvAliasName.isVisible = true
                binding.tvCCCpNumber.text = paymentMethod?.lastCardNumber ?: ""
                binding.tvAliasName.text = paymentMethod?.aliasName ?: ""

                // The expired label is only ever turned on here and is never hidden in this
                // method.
                if (paymentMethod?.isPaymentExpired == true) {
                    binding.tvExpiredBlockedLabel.isVisible = true
                    binding.tvExpiredBlockedLabel.text = getString(R.string.modal_payment_expired_label)
                }
            }

            /** Hide Banner Top Info Container if Banner Blocking is Visible  */
            if (
                paymentMethod?.isCCCorporate().orFalse() &&
                clBannerBlockingCc.isVisible &&
                bannerTopInfoContainer.isVisible
                ){
                    // For corporate cards, the blocking banner takes priority over the top info
                    // banner.
                    bannerTopInfoContainer.isVisible = false
            }
        }
    }

    /**
     * The complete-payment button is shown and gets a listener. An outstanding payment also
     * shows the full blocking banner and help center through setBlock.
     */
    fun setOutStanding() {
        with(binding) {
            clCompletePayment.isVisible = true
            actionContainer.isVisible = true
            // Each call replaces the previous listener, so repeated refreshes don't stack click
            // handlers.
            clCompletePayment.setOnClickListener {
                args.param?.onCompletePayment?.invoke()
            }
            setBlock()
        }
    }

    /**
     * Shows the update-card action and forwards its click to the caller.
     */
    fun setExpired() {
        with(binding) {
            clUpdateCard.isVisible = true
            actionContainer.isVisible = true
            // The help divider copies the help center's visibility at call time. refreshUI calls
            // this after setBlock, so a card that is both blocked and expired shows the divider.
            viewHelpCenter.isVisible = clHelpCenter.visibility == View.VISIBLE
            clUpdateCard.setOnClickListener {
                args.param?.onUpdateClicked?.invoke()
            }
        }
    }

    /**
     * Shows the blocking banner and makes the terms marker in its description bold, red and
     * tappable, then exposes the help center.
     */
    fun setBlock() {
        with(binding) {
            clBannerBlockingCc.isVisible = true
            val description = SpannableString(getString(R.string.banner_description_blocking_cc))
            // The span range is only valid when the resource text contains one of the two markers,
            // because indexOf returns -1 otherwise. For example, text with "S&K" at index 10 gives
            // a span from 10 to 13.
            val cari = if (description.contains("S&K")) "S&K" else "T&C"
            val start = description.indexOf(cari)
            val end = start + cari.length
            // A ClickableSpan only receives taps when the TextView uses a link movement method.
            tvDescriptionBlocking.movementMethod = LinkMovementMethod.getInstance()
            description.setSpan(
                StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            description.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    args.param?.onTermsConditionClicked?.invoke()
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The color is resolved with a null theme, so it comes from the resource value alone.
            description.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(resources, R.color.redInfo, null)
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDescriptionBlocking.text = description
            clHelpCenter.isVisible = true
            actionContainer.isVisible = true
            // Contacting support is forwarded to the caller.
            clHelpCenter.setOnClickListener {
                args.param?.onContactCs?.invoke()
            }

        }
    }

    /**
     * While loading, content is swapped for the shimmer and interaction inside it is disabled; the
     * else branch reverses each of these steps.
     */
    private fun handleLoadingShimmer(isLoading: Boolean) {
        with(binding) {
            loadingContainer.isVisible = isLoading
            contentContainer.isVisible = !isLoading
            if (isLoading) {
                shimmerContainer.showShimmer(true)
                shimmerContainer.setAllEnabled(false)
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.setAllEnabled(true)
            }
        }
    }

    /**
     * Sets plain resource text, so no terms link or click target is created here.
     */
    fun setBlockCCCorporate() {
        with(binding) {
            clBannerBlockingCc.isVisible = true
            tvDescriptionBlocking.setText(R.string.banner_description_blocking_cc_corporate)
        }
    }

    /**
     * True for ECV or corporate cards whose budget is null, zero or below 1.0; for example, 0.5
     * counts as run out.
     */
    fun isECVBalanceHasRunOut(paymentMethod: PaymentMethod?) =
            paymentMethod != null &&
            (paymentMethod.isECV().orFalse() || paymentMethod.isCCCorporate()) &&
            (paymentMethod.remainingBudget.isNullOrZero()
                ||
            paymentMethod.remainingBudget.orZero() < 1.0)

    fun isECVInsufficientBalance(paymentMethod: PaymentMethod?): Boolean {
        // Reads the shared pre-order state, so the result depends on whatever service type bundle
        // is currently selected, not on this fragment's args.
        val serviceTypeBundle = PreOrder.get().serviceTypeBundle
        // Expected trip price: the fixed fare, or the upper fare estimation otherwise
        val amount =
            if (serviceTypeBundle != null) {
                if (serviceTypeBundle.isFixedFare) serviceTypeBundle.fare?.fixed ?: 0.0
                else serviceTypeBundle.fare?.estimationMax ?: 0.0
            } else {
                // Without a bundle the price is 0, so only a negative budget counts as
                // insufficient.
                0.0
            }
        // Example: a fixed fare of 50,000 with a remaining budget of 30,000 returns true; a null
        // budget counts as 0.
        return paymentMethod != null &&
                (paymentMethod.isECV().orFalse() || paymentMethod.isCCCorporate())
                &&
                paymentMethod.remainingBudget.orZero() < amount
    }

    fun isECVBalanceAlert(paymentMethod: PaymentMethod?): Boolean {
        return if (
            paymentMethod != null &&
            (paymentMethod.isECV().orFalse() || paymentMethod.isCCCorporate())
        ) {
            val remainingBalance = paymentMethod.remainingBudget.orZero()
            // The range is inclusive: 20,000 counts as an alert, while 0.5 falls below it and is
            // handled by the run-out check instead.
            remainingBalance in 1.0..20000.0
        } else {
            false
        }
    }

    fun isNoRemainingTrip(paymentMethod: PaymentMethod?): Boolean {
        return if (paymentMethod != null && paymentMethod.isCorporatePayment().orFalse()) {
            // A null trip count becomes 0, and fractional counts are truncated, so 0.9 also counts
            // as no trips left.
            val remainingTrip = paymentMethod.remainingTrip?.toInt().orZero()
            remainingTrip < 1
        } else {
            false
        }
    }

    fun isTripAlmostRunOut(paymentMethod: PaymentMethod?): Boolean {
        return if (paymentMethod != null && paymentMethod.isCorporatePayment().orFalse()) {
            val remainingTrip = paymentMethod.remainingTrip?.toInt().orZero()
            // Only 1 to 3 remaining trips count; 0 belongs to isNoRemainingTrip, so the two checks
            // never hold together.
            remainingTrip <= 3
                    && remainingTrip > 0
        } else {
            false
        }
    }
}
