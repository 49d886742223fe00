/*
 * Renders an order receipt from the BillingDetails that the view model emits, mixing those fields
 * with the order carried in the navigation args. initPage hands the args to the view model and
 * wires the toolbar and help widget, and initObserver subscribes handleUI to billingDetail. Each
 * emission then rewrites the text and visibility of every receipt section: fares, fees, discount,
 * payment methods, dates, and a list of other service fees. The binding is lateinit and assigned
 * in onCreateView, so every hook that touches it has to run after the view is created.
 */
package com.zalnelin.bluebird.ui.pages.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.BillingDetails
import com.zalnelin.bluebird.data.servicetype.models.ServiceFee
import com.zalnelin.bluebird.databinding.ItemReceiptRentalAreaBinding
import com.zalnelin.bluebird.databinding.ReceiptFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.toNegativeRupiah
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receipt page built on BasePage; the work is driven by the billingDetail emissions, not by any
 * local state.
 */
class ReceiptFragment : BasePage() {

    companion object {
        /**
         * Builds the fragment outside the navigation graph. Putting the param into arguments
         * through ReceiptFragmentArgs lets the args delegate read it the same way as when the page
         * is reached by navigation.
         */
        fun newInstance(param: ReceiptParam) = ReceiptFragment().apply {
            arguments = ReceiptFragmentArgs(param).toBundle()
        }
    }

    /**
     * Lazily reads the fragment arguments on first access, so arguments must be set, either by
     * navigation or by newInstance, before anything reads args.
     */
    val args by navArgs<ReceiptFragmentArgs>()
    val viewModel: ReceiptViewModel by viewModel()

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: ReceiptFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.receipt_fragment, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Scoped to viewLifecycleOwner, so a recreated view subscribes again and every new value
        // re-runs handleUI over the whole receipt.
        viewModel.billingDetail.observeNonNull(viewLifecycleOwner, ::handleUI)
        // Exposes the view model to the layout's binding expressions.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // The args go to the view model before the views below are configured.
        viewModel.initPage(args)

        binding.toolbar.initialize(this)
                .setTitle(getString(R.string.receipt_title_toolbar))
                .setActionButtonEnable(true)
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }

        // The contact center opens the same way this receipt was opened, and the isDialogMode flag
        // is passed on so that page knows its mode too.
        binding.needHelpWidget.setOnClickListener {
            if (args.param.isDialogMode) {
                // In dialog mode there is no navigation back stack to push onto, so the contact
                // center is shown as a dialog widget.
                showDialogWidget(ContactCenterFragment.newInstance(ContactCenterParam(isDialogMode = args.param.isDialogMode)))
            } else {
                findNavController()
                    .navigateSlideHorizontal(ReceiptFragmentDirections.actionToContactCenterFragment(
                        ContactCenterParam(isDialogMode = args.param.isDialogMode)))
            }
        }
    }

    /**
     * Rebuilds the whole receipt from one BillingDetails. Every view's visibility is set on each
     * call, so a later emission can hide what an earlier one showed. The context passed in by
     * useContext supplies colors and drawables.
     */
    fun handleUI(data: BillingDetails) {
        useContext { usableContext ->

            binding.imageCopy.setImageResource(viewModel.receiptImageCopy(data))
            // The text is read at click time, so the copy always takes the order id set by the
            // latest emission.
            binding.imageCopy.setOnClickListener { onCopyText(binding.textOrderId.text.toString()) }

            binding.imageReceipt.setImageResource(viewModel.receiptImage(data))
            // The animation runs only while payment is processing; it loops until an emission
            // shows payment is no longer processing.
            if (data.isPaymentProcessing) {
                binding.lottie.visibility = View.VISIBLE
                playAnimation()
            } else {
                binding.lottie.cancelAnimation()
                binding.lottie.visibility = View.GONE
            }

            binding.statusReceipt.text = getString(viewModel.receiptStatusText(data))
            binding.statusReceipt.setTextColor(ContextCompat.getColor(usableContext,
                    viewModel.receiptStatusColor(data)))

            // region [DESC RECEIPT]
            if (!viewModel.receiptDescriptionText(data).isNullOrZero()) {
                binding.descriptionReceipt.text = getString(viewModel.receiptDescriptionText(data))
                binding.descriptionReceipt.setTextColor(ContextCompat.getColor(usableContext,
                    viewModel.receiptStatusColor(data)))
                binding.descriptionReceipt.visibility =
                    if ((data.orderState == OrderStateEnum.CANCELED && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
                            &&  args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH
                            &&  args.param.order.paymentMethod_2?.category == PaymentMethodCategoryEnum.EWALLET )
                        || viewModel.receiptDescriptionText(data).isNullOrZero()
                        || viewModel.receiptTotalValue(data).isNullOrZero())
                        View.GONE
                else
                        View.VISIBLE
            } else {
                binding.descriptionReceipt.visibility = View.GONE
            }
            // endregion [END DESC RECEIPT]

            // region [INITIAL FARE LABEL]
            var isHideInitialFare = data.extraTimeFee.isNullOrZero()

            // True only for orders whose getCategory() is CategoryEnum.RENT.
            var isRentOrBooking = args.param.order.getCategory() == CategoryEnum.RENT
            // A canceled RENT order with a nonzero total. It drives the booking-details label text
            // and the cancellation rows further down.
            var  bookingCancelled = !viewModel.receiptTotalValue(data).isNullOrZero()
                    && isRentOrBooking && data.orderState == OrderStateEnum.CANCELED

            // The label shows for the split rent layout or for a canceled rent booking, and is
            // hidden otherwise.
            binding.initialFareLabel.visibility = if (isRentOrBooking && !isHideInitialFare) {
                View.VISIBLE
            }else if(bookingCancelled){
                View.VISIBLE
            }else{
                View.GONE
            }

            binding.initialFareLabel.text = if(bookingCancelled){
                getString(R.string.receipt_booking_details_label)
            }else{
                getString(R.string.receipt_initial_label)
            }
            // endregion [END INITIAL FARE LABEL]

            binding.promoCodeLabel.text =
                if (data.isSubscription.orFalse()) getString(R.string.receipt_subscription_code_label) else getString(
                    R.string.receipt_promo_code_label
                )

            binding.textOrderId.text = data.displayOrderId

            binding.totalPrice.text = if(data.orderState == OrderStateEnum.CANCELED && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
                &&  args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH
                &&  args.param.order.paymentMethod_2?.category == PaymentMethodCategoryEnum.EWALLET){
                if (viewModel.receiptTotalValue(data).isNullOrZero()) viewModel.receiptTotalValue(data).toRupiah()
                else viewModel.receiptTotalValue(data).toRupiah()

            }else {
                if (viewModel.receiptTotalValue(data).isNullOrZero()) viewModel.receiptTotalValue(data).toRupiah()
                else viewModel.receiptTotalValue(data).toRupiah()
            }

            // Because && binds tighter than ||, the total is hidden when any one of these holds: a
            // canceled GOLDENBIRD non-cash e-wallet order, a null or zero total, a canceled order
            // whose category_2 is DELIVERY, or a failed payment.
            binding.totalPrice.visibility = if(data.orderState == OrderStateEnum.CANCELED && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
                &&  args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH
                &&  args.param.order.paymentMethod_2?.category == PaymentMethodCategoryEnum.EWALLET || viewModel.receiptTotalValue(
                    data
                ).isNullOrZero()
                ||  data.orderState == OrderStateEnum.CANCELED && args.param.order.category_2 ==
                    CategoryEnum.DELIVERY || data.isPaymentFailed) View.GONE
            else View.VISIBLE

            // region [INITIAL PAYMENT METHOD]
            val paymentLogoInitial = PaymentMethodUtils.getPaymentIconResId(
                data.paymentMethodEnum.type,
                data.paymentDisplayName.orEmpty()
            )
            val paymentMethodInitial = data.paymentMethodEnum
            // The initial payment section exists only for GOLDENBIRD rent orders.
            val enableInitialPayment = isRentOrBooking
                    && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
            // The label and container share one condition so they appear together; the plain
            // payment section later takes the opposite visibility.
            binding.initialPaymentMethodLabel.visibility =
                    if (enableInitialPayment && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.containerInitialPayment.visibility =
                if (enableInitialPayment && !isHideInitialFare) View.VISIBLE else View.GONE
            // endregion [END INITIAL PAYMENT METHOD]

            // region [PAYMENT METHOD]
            binding.logoInitialPayment.setImageResource(paymentLogoInitial)
            // The logo and name come from the same paymentMethodEnum, so they always describe the
            // same method.
            binding.textInitialPaymentMethod.text = getPaymentDisplayName(
                data,
                paymentMethodInitial,
                data.paymentDisplayName
            )

            binding.textFare.text = data.tripFare.orZero().toRupiah()
            // Also sets llShowPromoNotEligible, which is set again later from the same flag.
            handleDiscountVisibility(data)

            // status promo not eligible and message
            val promoCodeInfo  = data.promotionCode.orEmpty()
            val urlTncPromo = data.tncPromoUrl.orEmpty()
            // Builds the not-eligible message text now; whether it shows depends on
            // llShowPromoNotEligible.
            handleSpanTNCPromoNotEligible(binding, usableContext, promoCodeInfo, urlTncPromo)

            binding.textHandlingFee.text = data.takeHandlingFee()?.fee.orZero().toRupiah()
            binding.imvHandlingFeeInfo.setOnClickListener { showBottomSheetWidget(ModalHandlingFeeInfoFragment.newInstance()) }
            // Tapping the amount forwards to the info icon, so both open the same bottom sheet.
            binding.textHandlingFee.setOnClickListener { binding.imvHandlingFeeInfo.performClick() }

            // Handling fee rows appear only for DELIVERY orders (by getCategory) with a nonzero
            // handling fee.
            val showHandlingFee = !data.takeHandlingFee()?.fee.isNullOrZero() && args.param.order.getCategory() == CategoryEnum.DELIVERY
            binding.textHandlingFee.visibility = if (showHandlingFee) View.VISIBLE else View.GONE
            binding.handlingFeeLabel.visibility = if (showHandlingFee) View.VISIBLE else View.GONE
            binding.imvHandlingFeeInfo.visibility = if (showHandlingFee) View.VISIBLE else View.GONE

            binding.textSustainabilityMovement.text = data.sustainabilityFund?.fee.orZero().toRupiah()
            // A null or zero sustainability fund hides both its label and its amount.
            val hideSustainabilityFee = data.sustainabilityFund?.fee.isNullOrZero()
            binding.textSustainabilityMovement.visibility = if (!hideSustainabilityFee) View.VISIBLE else View.GONE
            binding.sustainabilityMovementLabel.visibility = if (!hideSustainabilityFee) View.VISIBLE else View.GONE

            // A promo flagged as not eligible hides the promo code row; the not-eligible alert and
            // the discount logic take its place.
            binding.containerPromoCode.visibility = if (!data.promotionCode.isNullOrEmpty() && !data.isPromoNotEligibleAlert.orFalse()) View.VISIBLE else View.GONE
            binding.textPromoCode.text = data.promotionCode
            // The additional fee heading uses the same gate as the other split-layout rows.
            binding.additionalFeeLabel.visibility =  if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            // endregion [END PAYMENT METHOD]

            // region [ADDITIONAL FEE]
            val paymentLogoAdditional = PaymentMethodUtils.getPaymentIconResId(
                data.overtimePaymentMethod.type,
                data.overtimePaymentDisplayName.orEmpty()
            )
            val paymentMethodAdditional = data.overtimePaymentMethod
            // Unlike the initial section, this one also needs a non-empty overtimePaymentType.
            val enableAdditionalFee = isRentOrBooking
                    && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
                    && !data.overtimePaymentType.isNullOrEmpty()
            binding.additionalPaymentMethodLabel.visibility =
                    if (enableAdditionalFee && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.containerAdditionalPayment.visibility =
                if (enableAdditionalFee && !isHideInitialFare) View.VISIBLE else View.GONE
            // endregion [END ADDITIONAL FEE]

            // region [PAYMENT METHOD]
            binding.logoAdditionalPayment.setImageResource(paymentLogoAdditional)
            binding.textAdditionalPaymentMethod.text = getPaymentDisplayName(data, paymentMethodAdditional, data.overtimePaymentDisplayName)
            binding.textExtraCost.text = data.extraValue.orZero().toRupiah()
            // The extra cost amount, its label and its info icon all hide together when extraValue
            // is null or zero.
            binding.textExtraCost.visibility = if (!data.extraValue.isNullOrZero()) View.VISIBLE else View.GONE
            binding.extraCostLabel.visibility =
                    if (!data.extraValue.isNullOrZero()) View.VISIBLE else View.GONE

            binding.textOvertimeFee.text = data.extraTimeFee.orZero().toRupiah()
            binding.textOvertimeFee.visibility = if (!data.extraTimeFee.isNullOrZero()) View.VISIBLE else View.GONE
            binding.overtimeFeeLabel.visibility = if (!data.extraTimeFee.isNullOrZero()) View.VISIBLE else View.GONE

            binding.textTip.text = data.tips.orZero().toRupiah()
            binding.textTip.visibility = if (!data.tips.isNullOrZero()) View.VISIBLE else View.GONE
            binding.tipLabel.visibility = if (!data.tips.isNullOrZero()) View.VISIBLE else View.GONE

            // Holds the view model's total, whatever the visibility of the separate totalPrice
            // view.
            binding.textTotalCost.text = viewModel.receiptTotalValue(data).toRupiah()
            binding.imvExtraCostInfo.setOnClickListener { showBottomSheetWidget(ModalExtraFeeInfoFragment.newInstance()) }
            // Same forwarding pattern as the handling fee: the amount triggers the icon's click.
            binding.textExtraCost.setOnClickListener { binding.imvExtraCostInfo.performClick() }
            binding.imvExtraCostInfo.visibility = if (!data.extraValue.isNullOrZero()) View.VISIBLE else View.GONE

            // The subtotal rows for the initial fare and the additional fee follow the
            // split-layout gate (a RENT order with an extra time fee).
            binding.imvSubTotalDividerDash.visibility =
                    if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.subTotalInitialFareLabel.visibility =
                    if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.textSubtotalInitialFare.visibility =
                    if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.textSubtotalInitialFare.text = data.subtotalInitialFare.orZero().toRupiah()

            binding.subTotalAdditionalFeeLabel.visibility =
                    if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.textSubtotalAdditionalFee.visibility =
                    if (isRentOrBooking && !isHideInitialFare) View.VISIBLE else View.GONE
            binding.textSubtotalAdditionalFee.text = data.subtotalAdditionalFee.orZero().toRupiah()

            // A failed payment adds a breakdown of the final fare against the amount already paid.
            binding.imvTotalDividerDash.visibility = if (data.isPaymentFailed) View.VISIBLE else View.GONE
            binding.totalFareLabel.visibility = if (data.isPaymentFailed) View.VISIBLE else View.GONE
            binding.textTotalFare.visibility = if (data.isPaymentFailed) View.VISIBLE else View.GONE
            binding.textTotalFare.text = data.finalFare.orZero().toRupiah()
            binding.paidLabel.visibility = if (data.isPaymentFailed) View.VISIBLE else View.GONE
            binding.textPaid.visibility = if (data.isPaymentFailed) View.VISIBLE else View.GONE
            binding.textPaid.text = data.paidAmount.orZero().toRupiah()

            // The cancellation rows appear only for a canceled rent booking with a nonzero total.
            binding.imvSubTotalDividerDash2.visibility = if (bookingCancelled) View.VISIBLE else View.GONE
            binding.cancellationDetailLabel.visibility = if (bookingCancelled) View.VISIBLE else View.GONE
            binding.cancellationFeeLabel.visibility = if (bookingCancelled) View.VISIBLE else View.GONE
            binding.textCancellationFee.visibility = if (bookingCancelled) View.VISIBLE else View.GONE
            binding.textCancellationFee.text = data.cancellationFee.orZero().toRupiah()

            // A null or zero admin fee hides the whole row.
            binding.adminFeeLabel.visibility =
                if (!data.adminFee.isNullOrZero()) View.VISIBLE else View.GONE
            binding.textAdminFee.visibility =
                if (!data.adminFee.isNullOrZero()) View.VISIBLE else View.GONE
            binding.textAdminFee.text = data.adminFee.orZero().toRupiah()

            // The background, label text and colors of the total box all come from the view
            // model's reading of the billing status.
            binding.containerTotalCost.background = ContextCompat.getDrawable(usableContext, viewModel.receiptBackgroundStatusColor(data))
            binding.totalCostLabel.text = getString(viewModel.receiptTotalText(data))
            binding.totalCostLabel.setTextColor(ContextCompat.getColor(usableContext, viewModel.receiptStatusColor(data)))
            binding.textTotalCost.setTextColor(ContextCompat.getColor(usableContext, viewModel.receiptStatusColor(data)))

            // This must run after the initial payment visibility is set. It makes exactly one of
            // the plain and the split payment sections visible.
            binding.paymentMethodLabel.visibility = if(binding.initialPaymentMethodLabel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.containerPayment.visibility = if(binding.initialPaymentMethodLabel.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            binding.logoPayment.setImageResource(paymentLogoInitial)
            binding.textPaymentMethod.text = getPaymentDisplayName(data, paymentMethodInitial, data.paymentDisplayName)

            // Counts as canceled when a cancel date is present, independent of orderState.
            val isOrderCancelled = data.orderCancelledDate != null
            // Completed means paid (paymentAt present) with no processing, no failure and no
            // cancel date.
            val isCompleted = !data.isPaymentProcessing && !data.isPaymentFailed && !isOrderCancelled && !data.paymentAt.isNullOrEmpty()

            // Same condition that hides the description and the total elsewhere: a canceled
            // GOLDENBIRD non-cash e-wallet order.
            val isHideDateAndTime = data.orderState == OrderStateEnum.CANCELED && args.param.order.takeProduct() == ProductEnum.GOLDENBIRD
                    && args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH
                    && args.param.order.paymentMethod_2?.category == PaymentMethodCategoryEnum.EWALLET
            // Because isCompleted needs orderCancelledDate to be null, these rows are hidden
            // whenever that date is set, even though their text may still be filled from
            // orderCancelledAt below.
            binding.textDate.visibility = if(isHideDateAndTime) View.GONE else if (isCompleted) View.VISIBLE else View.GONE
            binding.textTime.visibility = if(isHideDateAndTime) View.GONE else if (isCompleted) View.VISIBLE else View.GONE
            binding.dateLabel.visibility = if(isHideDateAndTime) View.GONE else if (isCompleted) View.VISIBLE else View.GONE
            binding.timeLabel.visibility = if(isHideDateAndTime) View.GONE else if (isCompleted) View.VISIBLE else View.GONE

            if (!data.paymentAt.isNullOrBlank()) {
                var paymentAt: String? = data.paymentAt

                // strip the fractional seconds before the zone, "Z" or an offset
                if (paymentAt?.contains(".") == true) {
                    // Cuts the "." and its digits, so the zone survives for the format check
                    // below. Example: "10:15:30.123Z" becomes "10:15:30Z", "10:15:30.123+07:00"
                    // becomes "10:15:30+07:00".
                    paymentAt = paymentAt.replace(Regex("\\.\\d+"), "")
                }

                // After stripping, a string ending in a literal Z is parsed with formatDate2,
                // which matches the Z as quoted text. For example, "2020-01-02T10:15:30Z" uses
                // formatDate2, and anything else falls back to DateUtils.DATE_FORMAT_UTC.
                val formatDate = DateUtils.DATE_FORMAT_UTC
                val formatDate2 = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                val format = if (paymentAt?.endsWith("Z") == true) formatDate2 else formatDate

                val date = DateUtils.stringToDate(paymentAt.orEmpty(), format)
                // One parsed Date feeds both the day-month-year text and the 24-hour time text.
                binding.textDate.text = DateUtils.dateToString(date, "dd MMM yyyy")
                binding.textTime.text = DateUtils.dateToString(date, "HH:mm")
            }

            // Runs after the payment block, so when both timestamps exist the cancel time
            // overwrites the date and time text.
            if (!data.orderCancelledAt.isNullOrBlank()) {
                var paymentAt: String? = data.orderCancelledAt

                if (paymentAt?.contains(".") == true) {
                    paymentAt = paymentAt.replace(Regex("\\.\\d+"), "")
                }

                val formatDate = DateUtils.DATE_FORMAT_UTC
                val formatDate2 = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                // endsWith("Z")?.not() == false holds only when the string ends with Z, so the
                // choice matches the payment block; a null string would pick DATE_FORMAT_UTC.
                val format = if (paymentAt?.endsWith("Z")?.not() == false) formatDate2 else formatDate

                val date = DateUtils.stringToDate(paymentAt.orEmpty(), format)
                binding.textDate.text = DateUtils.dateToString(date, "dd MMM yyyy")
                binding.textTime.text = DateUtils.dateToString(date, "HH:mm")
            }

            // The text uses the cancel date when there is one and the drop-off date otherwise.
            // Each half falls back to orDash when its date is missing.
            binding.textDateOrder.text = if(isOrderCancelled) {
                String.format(
                        "%s, %s",
                        data.orderCancelledDate?.let { DateUtils.dateToString(it, "dd MMM yyyy") }.orDash(),
                        data.orderCancelledDate?.let {
                            getString(
                                    R.string.receipt_time_value,
                                    DateUtils.dateToString(it, "HH:mm")
                            )
                        }.orDash()
                )
            }else {
                String.format(
                        "%s, %s",
                        data.dropOffDate?.let { DateUtils.dateToString(it, "dd MMM yyyy") }.orDash(),
                        data.dropOffDate?.let {
                            getString(
                                    R.string.receipt_time_value,
                                    DateUtils.dateToString(it, "HH:mm")
                            )
                        }.orDash()
                )
            }
            // Visibility depends on dropOffDate and a finished order state, even when the text was
            // built from the cancel date.
            binding.textDateOrder.visibility = if (data.dropOffDate != null && data.orderState.isFinished()) View.VISIBLE else View.GONE

            // The trip purpose row hides when the purpose is null or blank.
            binding.containerTripPurpose.visibility = if (!data.tripPurpose.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.textTripPurpose.text = data.tripPurpose

            binding.llShowPromoNotEligible.visibility = if (data.isPromoNotEligibleAlert.orFalse()) View.VISIBLE else View.GONE

            val promoCode  = data.promotionCode.orEmpty()
            val tncPromo = data.tncPromoUrl.orEmpty()
            handleSpanTNCPromoNotEligible(binding, usableContext, promoCode, tncPromo)

            // region platform fee
            data.servicesFee?.let { list ->
                val platformFee = list.firstOrNull { it.type == MFDFeeType.PLATFORM_FEE.type }
                val platformFeeText = platformFee?.fee.orZero().toRupiah()
                binding.platformFeeLabel.visibility = if (platformFee != null) View.VISIBLE else View.GONE
                binding.textPlatformFee.visibility = if (platformFee != null) View.VISIBLE else View.GONE
                binding.textPlatformFee.text = platformFeeText
                binding.imvPlatformFeeInfo.visibility = if (platformFee != null) View.VISIBLE else View.GONE
                binding.imvPlatformFeeInfo.setOnClickListener { showBottomSheetWidget(ModalPlatformFeeInfoFragment.newInstance()) }

                // For a free platform fee, the original amount is shown struck through in a
                // separate view and the main text shows 0. For example, a fee of 2000 shows
                // 2000.toRupiah() struck through next to 0.toRupiah().
                if(platformFee?.isFreeOfCharge == true){
                    val spannableString = SpannableString(platformFeeText)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        platformFeeText.length,
                        0
                    )
                    binding.textPlatformFeeStrikethrough.visibility = View.VISIBLE
                    binding.textPlatformFee.text = 0.toRupiah()
                    binding.textPlatformFeeStrikethrough.text = spannableString
                } else {
                    // Hidden explicitly so a struck-through amount from an earlier emission does
                    // not linger.
                    binding.textPlatformFeeStrikethrough.visibility = View.GONE
                }

                // region other area
                val viewList = list.filter {
                    it.type != MFDFeeType.PLATFORM_FEE.type && it.type != MFDFeeType.HANDLING_FEE.type && it.type != MFDFeeType.SUSTAINABILITY_FUND.type
                }
                addAreaListToContainer(viewList)
                // endregion other area
            }
            // endregion platform fee
        }
    }

    /**
     * Shows the discount as a negative amount when it is nonzero and the promo is eligible. When
     * the promo is not eligible, a zero discount shows as 0 but a nonzero one stays hidden. Trace:
     * 5000 with no alert shows 5000.toNegativeRupiah(); 5000 with the alert hides the row; 0 with
     * the alert shows 0.toRupiah().
     */
    fun handleDiscountVisibility(data: BillingDetails){
        val discount = data.discountValue.orZero()
        // A null discount becomes 0.0 through orZero and then hides the row unless the alert
        // branch below shows it.
        val showDiscount = (discount != 0.0) && !data.isPromoNotEligibleAlert.orFalse()
        binding.textDiscount.visibility = if (showDiscount) View.VISIBLE else View.GONE
        binding.discountLabel.visibility = if (showDiscount) View.VISIBLE else View.GONE
        if(showDiscount)  binding.textDiscount.text = discount.toNegativeRupiah()
        binding.llShowPromoNotEligible.visibility = if (data.isPromoNotEligibleAlert.orFalse()) View.VISIBLE else View.GONE

        // handle show discount 0 but promo not eligible
        if(discount == 0.0 && data.isPromoNotEligibleAlert.orFalse()){
            binding.textDiscount.text = discount.toRupiah()
            binding.textDiscount.visibility = View.VISIBLE
            binding.discountLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Formats the message with the promo code, renders its HTML, then makes the first occurrence
     * of the terms-and-conditions string clickable. The search runs on the rendered text, so HTML
     * tags do not shift the indexes. If the string is not found, the message is set without a
     * link.
     */
    fun handleSpanTNCPromoNotEligible(
        binding: ReceiptFragmentBinding,
        context: Context,
        promoCode: String,
        tncPromoUrl: String
    ) {
        val descriptionText = context.getString(R.string.desc_info_promo_not_eligible, promoCode)
        val termsAndConditionsText = context.getString(R.string.tnc_promo_not_eligible)
        val spannedDescription = HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Wraps the rendered text in a SpannableString so setSpan can be called on it while the
        // spans from the HTML are kept.
        val spannableStringDescription = SpannableString(spannedDescription)
        val startIndex = spannableStringDescription.toString().indexOf(termsAndConditionsText)

        if (startIndex != -1) {
            val endIndex = startIndex + termsAndConditionsText.length
            spannableStringDescription.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onActionToTNCPromo(tncPromoUrl)
                }

                // The link is drawn in the primary color, bold and without an underline, against
                // the red of the rest of the message.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.primary)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvInfoPromoNotEligible.text = spannableStringDescription
        binding.tvInfoPromoNotEligible.setTextColor(ContextCompat.getColor(context, R.color.redInfo))
        // A ClickableSpan receives taps only with LinkMovementMethod. The transparent highlight
        // stops the tapped range from being tinted.
        binding.tvInfoPromoNotEligible.movementMethod = LinkMovementMethod.getInstance()
        binding.tvInfoPromoNotEligible.highlightColor = Color.TRANSPARENT
    }

    /**
     * A blank URL does nothing; otherwise the URL opens through an ACTION_VIEW intent.
     */
    private fun onActionToTNCPromo(tncPromoUrl: String) {
        if (tncPromoUrl.isBlank()) return
        useContext { context ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tncPromoUrl))
            startActivity(intent)
        }
    }

    /**
     * Cash and the named wallets map to fixed string resources, and CC asks the billing detail for
     * its card display. Every other method uses the supplied display name, or orDash when that
     * name is null.
     */
    fun getPaymentDisplayName(
        billingDetail: BillingDetails,
        paymentMethodType: PaymentMethodEnum,
        paymentDisplayName: String?
    ): String {
        return when (paymentMethodType) {
            PaymentMethodEnum.CASH -> getString(R.string.payment_method_cash)
            PaymentMethodEnum.CC -> billingDetail.getDisplayCC(false)
            PaymentMethodEnum.DANA -> getString(R.string.payment_method_dana)
            PaymentMethodEnum.LINK_AJA -> getString(R.string.payment_method_link_aja)
            PaymentMethodEnum.ISAKU -> getString(R.string.payment_method_isaku)
            PaymentMethodEnum.GOPAY -> getString(R.string.payment_method_gopay)
            else -> paymentDisplayName.orDash()
        }
    }

    /**
     * Called on each emission where payment is processing. The INFINITE repeat count keeps it
     * looping until handleUI cancels it.
     */
    private fun playAnimation() {
        binding.lottie.setAnimation(R.raw.money)
        binding.lottie.repeatCount = LottieDrawable.INFINITE
        binding.lottie.playAnimation()
    }

    /**
     * Clears the container first so repeated emissions do not stack duplicate rows. An empty list
     * hides the container altogether.
     */
    fun addAreaListToContainer(areas: List<ServiceFee>) {
        binding.llRentAreaContainer.removeAllViews()

        if (areas.isEmpty()) {
            binding.llRentAreaContainer.visibility = View.GONE
            return
        }

        binding.llRentAreaContainer.visibility = View.VISIBLE

        // Each row is inflated with the container as parent but not attached, so it gets the
        // container's layout params and is then added explicitly, in list order.
        areas.forEach { area ->
            val itemBinding = ItemReceiptRentalAreaBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.llRentAreaContainer,
                false
            ).apply {
                tvAreaLabel.text = area.feeName.orEmpty()
                tvAreaPrice.text = area.fee.orZero().toRupiah()
            }

            binding.llRentAreaContainer.addView(itemBinding.root)
        }
    }
}
