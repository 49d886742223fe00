/*
 * Shows one saved payment method in a modal sheet and lets the user top it up, delete it, make it
 * the default, or resolve an outstanding, blocked or expired card. The view model loads the
 * method, and its LiveData drives refreshUI. refreshUI works out type flags (e-wallet, corporate,
 * card), toggles each section, and picks warning-banner text from the balance and trip helpers at
 * the end. Every user action is passed back through callbacks held in the navigation param, so the
 * hosting screen does the real work. The set* helpers only make sections visible, and refreshUI
 * calls them after its own visibility pass so their changes win.
 */
package com.zalnelin.bluebird.ui.pages.modalpaymentaccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ModalPaymentAccountFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragmentArgs
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel
import com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableParam
import com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarParam
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.paymentDetailViewOutstanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.paymentDetailClickCompleteOs
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPaymentAccountFragment : BaseFragment() {

    companion object {
        /**
         * Builds the arguments with the same ModalPaymentFragmentArgs class that navArgs reads, so
         * a fragment made here and one reached through navigation read the param the same way.
         */
        fun newInstance(param: ModalPaymentParam): ModalPaymentAccountFragment {
            return ModalPaymentAccountFragment().apply {
                arguments = ModalPaymentFragmentArgs(param).toBundle()
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalPaymentAccountFragmentBinding
    private val viewModel: ModalPaymentViewModel by viewModel()
    /**
     * Reads the fragment's arguments bundle; its param is nullable, so every callback and flag
     * below is reached with a safe call and treated as absent or false when missing.
     */
    private val args: ModalPaymentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ModalPaymentAccountFragmentBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view is destroyed
     * and cannot touch a stale binding.
     */
    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                paymentMethodLiveData.observe(viewLifecycleOwner) {
                    // The observer passes the value straight through, so a null method still
                    // reaches refreshUI and takes its null-safe branches.
                    refreshUI(paymentMethod = it)
                }
                genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleGenericError(it)
                }
                networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleNetworkError(it)
                }
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                    handleLoadingShimmer(isLoading = it)
                }
                setViewModelBinding(viewModel)
            }
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.apply {
            // Starts loading the method from the param's paymentMethod and pickupTime; the result
            // comes back through paymentMethodLiveData to refreshUI.
            getPaymentMethod(args.param?.paymentMethod, pickupTime = args.param?.pickupTime)
            // The view model calls the first lambda to show the outstanding banner with the given
            // title and log a view event, or the second to hide the banner.
            showBannerOutstandingPayment({ outStanding ->
                binding.bannerOutstandingChoosePayment.visibility = View.VISIBLE
                binding.tvWaringOutstanding.text = outStanding?.title
                trackingEventHelper.paymentDetailViewOutstanding(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(
                            "yyyy:MM:dd HH:mm:ss"
                        ).orEmpty()
                    )
                )
            }, {
                binding.bannerOutstandingChoosePayment.visibility = View.GONE
            })

        }
        // Logs the complete-outstanding click before handing navigation to the host's callback.
        binding.tvActionToPayment.setOnClickListener {
            trackingEventHelper.paymentDetailClickCompleteOs(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate(
                        "yyyy:MM:dd HH:mm:ss"
                    ).orEmpty()
                )
            )
            args.param?.navigateToOutstandingPayment?.invoke()
        }

    }

    private fun refreshUI(paymentMethod: PaymentMethod?) {
        with(binding) {
            // Flags are computed once so that the visibility toggles and branches below all use
            // the same classification; a null method makes every flag false.
            val isEWallet = paymentMethod.isEWallet()
            val isCorporate = paymentMethod?.isCorporatePayment().orFalse()
            val isUnlimitedCorporate = paymentMethod?.isCorporatePayment()
                .orFalse() && paymentMethod?.isUnlimited.orFalse()
            val isCC = paymentMethod?.isCC().orFalse()
            // A corporate card counts as blocked when it is expired or flagged blocked; for
            // example, a corporate card with isPaymentExpired true gives true here.
            val isBlockedCardCC = paymentMethod?.isCCCorporate().orFalse() &&
                    (paymentMethod?.isPaymentExpired.orFalse() || paymentMethod?.isBlocked.orFalse())

            tvTitleLabel.text =
                paymentMethod?.let { PaymentMethodUtils.getPaymentDisplay(it, root.context) }
            // Passes an empty URL when the method has no logo, along with an icon resource looked
            // up from type and display.
            ivIconPayment.loadImageNoCache(
                paymentMethod?.logoUrl?.medium ?: "",
                PaymentMethodUtils.getPaymentIconResId(
                    paymentMethod?.type ?: "",
                    paymentMethod?.display ?: ""
                ),
                RequestOptions().centerInside()
            )
            // Hidden only for trip vouchers; a null method leaves it visible because the flag
            // falls back to false before the negation.
            remainingBalanceContainer.isVisible =
                paymentMethod?.isTripVoucher().orFalse().not()
            remainingTripContainer.isVisible = isCorporate
            remainingTripDivider.isVisible =
                paymentMethod?.isECV().orFalse() || paymentMethod?.isCCCorporate()
                    .orFalse()
            corporateAccountWidget.isVisible = isCorporate
            // The default-payment row is hidden only when the sheet was opened from the home page.
            clDefault.isVisible = args.param?.fromPage != "ARG_FROM_HOME_PAGE"
            clModalPayment.isVisible = isEWallet || isCorporate
            clTopup.isVisible = isEWallet
            viewSecond.isVisible = isEWallet
            clDelete.isVisible = isEWallet || isCC
            tvCardNumber.text = paymentMethod?.getDisplayName(true)
            dividerCCNumber.isVisible = isCC
            if (isCC) {
                cardCc.isVisible = isCC
                paymentMethod?.let { cardCc.setPaymentData(paymentMethod) }
            }
            if (isEWallet || isCorporate) {
                // Unlimited corporate budgets show a label instead of an amount; otherwise a null
                // budget is shown as zero rupiah.
                tvBalanceValue.text = when (isUnlimitedCorporate) {
                    true -> {
                        getString(R.string.payment_list_unlimited_label)
                    }
                    false -> {
                        paymentMethod?.remainingBudget.orZero().toRupiah()
                    }
                }
            }
            if (isCorporate) {
                tvRemainingTripValue.text = when (isUnlimitedCorporate) {
                    true -> {
                        getString(R.string.payment_list_unlimited_label)
                    }

                    false -> {
                        getString(
                            R.string.modal_payment_fragment_remaining_trip_value,
                            paymentMethod?.takeRemainingTrip().toString()
                        )
                    }
                }
            }

            // The banner shows when any of the five helper checks holds. For example, an ECV with
            // a 25,000 budget against a 40,000 fare matches only isECVInsufficientBalance, so it
            // gets the generic title and the insufficient-balance description.
            bannerTopInfoContainer.isVisible = isECVInsufficientBalance(paymentMethod) ||
                    isTripAlmostRunOut(paymentMethod) || isECVBalanceHasRunOut(paymentMethod) ||
                    isNoRemainingTrip(paymentMethod) || isECVBalanceAlert(paymentMethod)
            if (bannerTopInfoContainer.isVisible) {
                // Branch order decides priority: combined states are tested before single ones.
                // For example, a corporate method with a 15,000 budget and 2 trips left matches
                // the balance-and-trip-almost-run-out title, because the second branch excludes a
                // budget that has already run out.
                textBannerTitle.text = when {
                    isECVBalanceHasRunOut(paymentMethod) && isNoRemainingTrip(paymentMethod)
                    -> {
                        getString(
                            R.string.modal_payment_balance_and_trip_run_out_banner_title
                        )
                    }
                    isECVBalanceAlert(paymentMethod) && isTripAlmostRunOut(paymentMethod) &&
                            !isECVBalanceHasRunOut(paymentMethod) -> {
                        getString(
                            R.string.modal_payment_balance_and_trip_almost_run_out_banner_title
                        )
                    }
                    isECVBalanceHasRunOut(paymentMethod) -> {
                        getString(
                            R.string.modal_payment_balance_has_run_out_banner_title
                        )
                    }
                    isECVBalanceAlert(paymentMethod) -> {
                        getString(
                            R.string.modal_payment_balance_almost_run_out_banner_title
                        )
                    }
                    isTripAlmostRunOut(paymentMethod) -> {
                        getString(
                            R.string.modal_payment_amount_trip_almost_run_out_banner_title
                        )
                    }
                    isNoRemainingTrip(paymentMethod) -> {
                        getString(
                            R.string.modal_payment_insufficient_amount_trip_banner_title
                        )
                    }
                    else -> {
                        getString(
                            R.string.modal_payment_banner_title
                        )
                    }
                }
                // Chosen separately from the title, and in a different order, so a title and its
                // description are not always from the same case.
                textBannerDesc.text = getString(
                    when {
                        isECVBalanceHasRunOut(paymentMethod) && isNoRemainingTrip(paymentMethod) -> {
                            R.string.modal_payment_balance_and_trip_run_out_banner_desc
                        }
                        isECVBalanceHasRunOut(paymentMethod) -> {
                            R.string.modal_payment_insufficient_balance_banner_desc
                        }
                        isECVBalanceAlert(paymentMethod) && isTripAlmostRunOut(paymentMethod) -> {
                            R.string.modal_payment_balance_and_trip_run_out_banner_desc
                        }
                        isECVBalanceAlert(paymentMethod) || isECVBalanceHasRunOut(paymentMethod) ||
                                isECVInsufficientBalance(paymentMethod) -> {
                            R.string.modal_payment_insufficient_balance_banner_desc

                        }
                        isNoRemainingTrip(paymentMethod) -> {
                            R.string.modal_payment_insufficient_amount_trip_banner_desc
                        }
                        else -> R.string.modal_payment_banner_desc
                    }
                )
            }
            // The blacklist lists are passed as they are, possibly null, and each widget renders
            // its own empty state.
            corporateServiceCarWidget.onBind(
                WidgetData(
                    data = CorporateServiceCarParam(paymentMethod?.blacklistedCarTypes)
                )
            )
            corporateServiceAvailableWidget.onBind(
                WidgetData(
                    data = CorporateServiceAvailableParam(paymentMethod?.blacklistedDates)
                )
            )
            // Inactive or blocked cards get a greyed default icon and label, and the switch is
            // disabled.
            if (paymentMethod?.isCreditCardInactive().orFalse() || isBlockedCardCC) {
                imgDeafultPayment.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_modal_payment_default_inactive,
                        null
                    )
                )
                tvPaymentDefault.setTextColor(
                    resources.getColor(R.color.greyColorDisabled, null)
                )
                switchPayment.isEnabled = false
            }
            // The checked state is set before the listener is attached, so on the first refresh
            // the initial value is not reported to onSetDefaultPayment.
            switchPayment.isChecked = args.param?.isSelectedPayment.orFalse()
            switchPayment.setOnCheckedChangeListener { _, isChecked ->
                args.param?.onSetDefaultPayment?.invoke(isChecked)
            }
            // Top-up and delete each report to the host and then close the sheet.
            clTopup.setOnClickListener {
                args.param?.onTopUpPayment?.invoke(true)
                dismissBottomSheetWidget()
            }
            clDelete.setOnClickListener {
                args.param?.onDeletePayment?.invoke(true)
                dismissBottomSheetWidget()
            }
            // Read-only mode hides the action section here, but the later set* helpers can make it
            // visible again.
            actionContainer.isVisible = args.param?.isReadOnly.orFalse().not()

            // The card states are applied in order: outstanding, then blocked, then expired.
            // Expired comes last so that a corporate card's expired branch can override what
            // setExpired just showed.
            if (isCC) {
                if (paymentMethod?.isOutStanding().orFalse()) {
                    setOutStanding()
                }
                // A blocked card shows the blocking banner with the help-center row; corporate
                // cards then hide that row again.
                if (paymentMethod?.isCreditCardBlocked().orFalse()) {
                    setBlock()
                    if (paymentMethod?.isCCCorporate().orFalse()) {
                        clHelpCenter.visibility = View.GONE
                        viewHelpCenter.visibility = View.GONE
                    }
                }
                if (paymentMethod?.isCreditCardExpired().orFalse()) {
                    setExpired()
                    if (paymentMethod?.isCCCorporate().orFalse()
                    ) {
                        // Overrides setExpired for corporate cards: the update row and actions are
                        // hidden and the banner gets the plain description, without the spans
                        // setBlock adds.
                        clBannerBlockingCc.visibility = View.VISIBLE
                        actionContainer.visibility = View.GONE
                        clUpdateCard.visibility = View.GONE
                        tvDescriptionBlocking.text = getString(R.string.banner_description_blocking_cc)
                    }
                }
                // The divider follows clCompletePayment, which setOutStanding shows, so an
                // outstanding card also has the divider here.
                viewCompletePayment.visibility =
                    if (clCompletePayment.isVisible) View.VISIBLE else View.GONE
            }
            // Runs after the card block, so the corporate description replaces any text set by
            // setBlock or the expired branch.
            if (isBlockedCardCC) {
                setBlockCCCorporate()
                if (paymentMethod?.isCCCorporate().orFalse()
                ) {
                    clHelpCenter.visibility = View.GONE
                    viewHelpCenter.visibility = View.GONE
                }
            }

            // An outstanding e-wallet goes through setOutStanding as well, which also shows the
            // blocking banner through setBlock.
            if (isEWallet) {
                if (paymentMethod?.isOutStanding().orFalse()) {
                    setOutStanding()
                }
            }
            // Corporate cards show their last card number and alias, with empty text when either
            // is missing.
            if (paymentMethod?.isCCCorporate() == true) {
                with(binding) {
                    tvCCCpNumber.isVisible = true
                    tvAliasName.isVisible = true
                    tvCCCpNumber.text = paymentMethod.lastCardNumber.orEmpty()
                    tvAliasName.text = paymentMethod.aliasName.orEmpty()
                }

                if (paymentMethod?.isPaymentExpired == true) {
                    tvExpiredBlockedLabel.isVisible = true
                    tvExpiredBlockedLabel.text = getString(R.string.modal_payment_expired_label)
                }
            }
            // Keeps only one warning visible: the blocking banner takes precedence over the
            // balance or trip banner.
            if (paymentMethod?.isCCCorporate() == true) {
                if (binding.clBannerBlockingCc.isVisible && bannerTopInfoContainer.isVisible) {
                    binding.bannerTopInfoContainer.isVisible = false
                }
            }
        }
    }


    private fun handleLoadingShimmer(isLoading: Boolean) {
        with(binding) {
            // While loading, the content is hidden rather than disabled, and the shimmer's
            // children are disabled so they cannot take taps.
            loadingContainer.isVisible = isLoading
            contentContainer.isGone = isLoading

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

    private fun setBlock() {
        with(binding) {
            clBannerBlockingCc.visibility = View.VISIBLE
            val text = SpannableString(getString(R.string.banner_description_blocking_cc))
            // Uses whichever marker the localized string holds, preferring S&K. Bold, click and
            // red-color spans all cover the same range; for a marker at index 10 that range is 10
            // to 13.
            val tcText: String = if (text.contains("S&K")) "S&K" else "T&C"
            val startTc = text.indexOf(tcText)
            val endTc = startTc + tcText.length
            // LinkMovementMethod is what lets the TextView pass taps on a ClickableSpan to its
            // onClick.
            binding.tvDescriptionBlocking.movementMethod = LinkMovementMethod.getInstance()

            text.setSpan(
                StyleSpan(Typeface.BOLD),
                startTc,
                endTc,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        args.param?.onTermsConditionClicked?.invoke()
                    }
                },
                startTc,
                endTc,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.redInfo,
                        null
                    )
                ),
                startTc,
                endTc,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvDescriptionBlocking.text = text
            clHelpCenter.visibility = View.VISIBLE
            viewHelpCenter.visibility = View.VISIBLE
            // Forces the action section visible even when the param is read-only, so the
            // help-center row can be reached.
            actionContainer.visibility = View.VISIBLE
            clHelpCenter.setOnClickListener {
                args.param?.onContactCs?.invoke()
            }
        }
    }

    private fun setBlockCCCorporate() {
        with(binding) {
            clBannerBlockingCc.visibility = View.VISIBLE
            tvDescriptionBlocking.setText(R.string.banner_description_blocking_cc_corporate)
        }
    }

    private fun setExpired() {
        with(binding) {
            // Shows the update-card row and its divider; refreshUI hides them again for corporate
            // cards.
            clUpdateCard.visibility = View.VISIBLE
            viewUpdateCard.visibility = View.VISIBLE
            actionContainer.visibility = View.VISIBLE
            clUpdateCard.setOnClickListener {
                args.param?.onUpdateClicked?.invoke()
            }
        }
    }

    private fun setOutStanding() {
        with(binding) {
            clCompletePayment.visibility = View.VISIBLE
            actionContainer.visibility = View.VISIBLE

            binding.clCompletePayment.setOnClickListener {
                trackingEventHelper.paymentDetailClickCompleteOs(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(
                            "yyyy:MM:dd HH:mm:ss"
                        ).orEmpty()
                    )
                )
                args.param?.onCompletePayment?.invoke()
            }
            // Delete is disabled and greyed while a payment is outstanding, and the banner from
            // setBlock is shown as well.
            clDelete.isEnabled = false
            tvDeletePayment.setTextColor(resources.getColor(R.color.greyColorDisabled, null))
            imgDeletePayment.setImageResource(R.drawable.ic_trash_new_disable)
            imgArrowThird.setImageResource(R.drawable.ic_chevron_disable_right)
            setBlock()
        }
    }

    /*
    HELPER
    */

    private fun isECVBalanceHasRunOut(paymentMethod: PaymentMethod?): Boolean {
        // Applies to ECV and corporate cards only. A null budget, zero, or anything under 1.0
        // counts as run out; for example, 0.5 does.
        return paymentMethod != null && ((paymentMethod.isECV().orFalse() ||
                paymentMethod.isCCCorporate()) &&
                (paymentMethod.remainingBudget.isNullOrZero() ||
                        paymentMethod.remainingBudget.orZero() < 1.0))
    }

    private fun isECVInsufficientBalance(paymentMethod: PaymentMethod?): Boolean {
        // The fare to compare against is the fixed fare for fixed-fare bundles and the maximum
        // estimate otherwise. With no bundle or fare it falls back to 0.0, so only a negative
        // budget would count as insufficient.
        val serviceTypeTemp = PreOrder.get().serviceTypeBundle?.let {
            if (it.isFixedFare) {
                it.fare?.fixed
            } else {
                it.fare?.estimationMax
            }
        } ?: 0.0

        // For example, an estimationMax of 50,000 and a budget of 30,000 give true.
        return paymentMethod != null && ((paymentMethod.isECV().orFalse() ||
                paymentMethod.isCCCorporate()) &&
                paymentMethod.remainingBudget.orZero() < serviceTypeTemp)
    }

    private fun isNoRemainingTrip(paymentMethod: PaymentMethod?): Boolean {
        // A null remainingTrip is read as 0, so a corporate method with no trip count counts as
        // having no trips left.
        return paymentMethod != null && paymentMethod.isCorporatePayment().orFalse() &&
                paymentMethod.remainingTrip?.toInt().orZero() < 1
    }

    private fun isTripAlmostRunOut(paymentMethod: PaymentMethod?): Boolean {
        // True only for 1 to 3 trips: 3 gives true, 4 gives false, and 0 is left to
        // isNoRemainingTrip.
        return paymentMethod != null && paymentMethod.isCorporatePayment().orFalse() &&
                paymentMethod.remainingTrip?.toInt().orZero() <= 3 &&
                paymentMethod.remainingTrip?.toInt().orZero() > 0
    }

    private fun isECVBalanceAlert(paymentMethod: PaymentMethod?): Boolean {
        // A budget of 20,000 gives true and 20,001 gives false. Any budget that
        // isECVBalanceHasRunOut accepts also passes here, since it is below 1.0 or null.
        return paymentMethod != null && ((paymentMethod.isECV().orFalse() ||
                paymentMethod.isCCCorporate()) &&
            paymentMethod.remainingBudget.orZero() < 20001.0)
    }
}
