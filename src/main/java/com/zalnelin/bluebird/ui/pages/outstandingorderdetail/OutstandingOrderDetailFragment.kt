/*
 * Shows the details of one outstanding order that arrives through the navigation arguments. The
 * fragment inflates a data-binding layout. On initPage it wires the click listeners, then passes
 * the order's display detail to applyWidgetUI with one callback per section, and each callback
 * writes text and visibility into the bound views. renderDisplayOrderIdUI stores the order id in
 * currentOrderId, which the copy button later reads for both tracking and copying. A landing
 * tracking event is sent after each render.
 */
package com.zalnelin.bluebird.ui.pages.outstandingorderdetail

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingPayment
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingPlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OutstandingOrderDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.widgets.OutstandingOrderTrackWidget
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickCopyOrderid
import com.zalnelin.bluebird.utils.library.trackingevent.event.osSeeDetailsLanding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OutstandingOrderDetailFragment :
    BasePage() {

    /**
     * Resolved lazily through Koin on first access, so the view model is not created until
     * initObserver touches it.
     */
    val viewModel by viewModel<OutstandingOrderDetailViewModel>()

    /**
     * Read lazily from the fragment's arguments bundle; newInstance fills that bundle, so
     * args.param is available to a fragment built that way.
     */
    val args by navArgs<OutstandingOrderDetailFragmentArgs>()

    /**
     * Lateinit, so any access before onCreateView assigns it throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OutstandingOrderDetailFragmentBinding

    /**
     * Starts empty and changes only in renderDisplayOrderIdUI; a copy tap before that sends
     * orderID 0 and copies an empty string.
     */
    private var currentOrderId: String = ""

    companion object {
        /**
         * Packs the param with the same generated Args class that navArgs reads back, so a
         * fragment created here behaves like one reached through navigation.
         */
        fun newInstance(param: OutstandingOrderDetailParam) =
            OutstandingOrderDetailFragment().apply {
                arguments =
                    OutstandingOrderDetailFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.outstanding_order_detail_fragment,
            container,
            false
        )
        // Ties binding observation to the view lifecycle, so bound LiveData stops updating the
        // views once the view is destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Hands the view model to the layout's binding variable; this needs binding to be inflated
        // already.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        initBehaviour()
        // Renders only the order carried in the arguments; nothing here refreshes it from the view
        // model afterwards.
        renderPage(args.param.order)
    }

    fun initBehaviour() {
        binding.platformFeeInfoUI.setOnClickListener {
            showBottomSheetWidget(ModalPlatformFeeInfoFragment.newInstance())
        }
        binding.extraFeeInfoUI.setOnClickListener {
            showBottomSheetWidget(ModalExtraFeeInfoFragment.newInstance())
        }
        binding.copyOrderIdUI.setOnClickListener {
            // The order id is parsed with toLongOrNull, so a non-numeric id such as "ABC-1" is
            // tracked as 0 while the copied text keeps the original string.
            trackingEventHelper.clickCopyOrderid(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    orderID = currentOrderId.toLongOrNull() ?: 0L,
                    paymentMethod = "",
                )
            )
            // The copy happens after the tracking call and uses the same currentOrderId value.
            onCopyText(currentOrderId)
        }
    }

    fun renderPage(order: MOROutstanding) = with(binding) {
        // The detail object drives rendering by calling back into this fragment. In the
        // same-payment callback, isNotEmpty() || isNotBlank() is true for any non-empty text, so a
        // value of only spaces still shows the banner.
        order.display.detail.applyWidgetUI(
            iconUI = binding.iconUI::loadImageNoCache,
            titleUI = binding.titleUI::setText,
            samePaymentInfoUI = {
                binding.bannerInfoSamePayment.isVisible = it.isNotEmpty() || it.isNotBlank()
                binding.tvInfoBanner.text = it
            },
            paymentUI = ::renderPaymentUI,
            placeUI = ::renderPlaceUI,
            tripPurposeUI = ::renderTripPurposeUI,
            displayOrderIdUI = ::renderDisplayOrderIdUI,
        )
        // Sent on every renderPage call, after the widgets are filled. An order id that fails to
        // parse is reported as 0.
        trackingEventHelper.osSeeDetailsLanding(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                orderID = order.properties.orderId.toLongOrNull() ?: 0L,
                paymentMethod = "",
                productType = order.properties.productType
            )
        )
    }

    /**
     * Most fee callbacks follow one pattern: a blank value hides both the label and the value
     * views, and otherwise the value text is shown. The matching label callbacks only set the
     * label text.
     */
    fun renderPaymentUI(moroOutstandingPayment: MOROutstandingPayment) =
        moroOutstandingPayment.applyWidgetUI(
            totalOutstandingUI = binding.totalOutstandingUI::setText,
            totalOutstandingLabelUI = binding.totalOutstandingLabelUI::setText,
            transactionDetailTitleUI = binding.transactionDetailsLabelUI::setText,
            paymentIconUI = binding.paymentMethodIconUI::loadImageNoCache,
            paymentDisplayNameUI = binding.paymentMethodValueUI::setText,
            paymentDisplayNameLabelUI = binding.paymentMethodLabelUI::setText,
            fareUI = binding.fareValueUI::setText,
            fareLabelUI = binding.fareLabelUI::setText,
            platformFeeStrikethroughUI = {
                if (it.isNotBlank() || it.isNotEmpty()) {
                    // The span covers the whole string, from 0 to its length, so the entire
                    // original fee is struck through. Flags of 0 are passed as given.
                    val string = SpannableString(it).apply {
                        setSpan(StrikethroughSpan(), 0, it.length, 0)
                    }
                    // The strikethrough view is shown only when the text is non-empty. Nothing in
                    // this callback hides it, so with an empty value it keeps whatever visibility
                    // it already had.
                    binding.textPlatformFeeStrikethrough.isVisible = true
                    // Overwrites whatever platformFeeUI wrote, so which text remains
                    // depends on the order in which applyWidgetUI invokes the two callbacks.
                    binding.platformFeeValueUI.text = 0.toRupiah()
                    // The struck-through original amount sits beside the zero-rupiah value written
                    // just above.
                    binding.textPlatformFeeStrikethrough.text = string
                }
            },
            platformFeeUI = {
                binding.platformFeeLabelUI.isVisible = it.isNotBlank()
                binding.platformFeeValueUI.isVisible = it.isNotBlank()
                binding.platformFeeValueUI.text = it
            },
            platformFeeLabelUI = binding.platformFeeLabelUI::setText,
            overtimeFeeUI = {
                binding.overtimeFeeLabelUI.isVisible = it.isNotBlank()
                binding.overtimeFeeValueUI.isVisible = it.isNotBlank()
                binding.overtimeFeeValueUI.text = it
            },
            overtimeFeeLabelUI = binding.overtimeFeeLabelUI::setText,
            extraFeeUI = {
                binding.extraFeeLabelUI.isVisible = it.isNotBlank()
                binding.extraFeeValueUI.isVisible = it.isNotBlank()
                binding.extraFeeInfoUI.isVisible = it.isNotBlank()
                binding.extraFeeValueUI.text = it
            },
            extraFeeLabelUI = binding.extraFeeLabelUI::setText,
            discountUI = {
                binding.discountLabelUI.isVisible = it.isNotBlank()
                binding.discountValueUI.isVisible = it.isNotBlank()
                binding.discountValueUI.text = it
            },
            discountLabelUI = binding.discountLabelUI::setText,
            promoCodeUI = { promoCode ->
                binding.apply {
                    // The promo code may be null; orEmpty turns null into "", so a null or blank
                    // code hides the whole promo container.
                    containerPromoCode.isVisible = promoCode.orEmpty().isNotBlank()
                    // A null code is assigned directly, which leaves the text view empty.
                    textPromoCode.text = promoCode
                }
            },
            promoNotEligibleAlertUI = {

            },
            totalAmountUI = {
                binding.totalFareLabelUI.isVisible = it.isNotBlank()
                binding.totalFareValueUI.isVisible = it.isNotBlank()
                binding.totalFareValueUI.text = it
            },
            totalAmountLabelUI = binding.totalFareLabelUI::setText,
            paidAmountUI = {
                binding.paidLabelUI.isVisible = it.isNotBlank()
                binding.paidValueUI.isVisible = it.isNotBlank()
                binding.paidValueUI.text = it
            },
            sustainabilityFundUI = {
                binding.sustainabilityMovementLabel.isVisible =
                    it.isNotBlank()
                binding.textSustainabilityMovement.isVisible =
                    it.isNotBlank()
                binding.textSustainabilityMovement.text = it
            },
            sustainabilityFundLabelUI = binding.sustainabilityMovementLabel::setText,
            handlingFeeUI = {
                binding.handlingFeeLabelUI.isVisible = it.isNotBlank()
                binding.handlingFeeValueUI.isVisible = it.isNotBlank()
                binding.handlingFeeValueUI.text = it
            },
            handlingFeeLabelUI = binding.handlingFeeLabelUI::setText,
        )

    /**
     * Place rendering is delegated entirely to the track widget, and the widget returned by onBind
     * becomes this method's result.
     */
    fun renderPlaceUI(moroOutstandingPlace: MOROutstandingPlace): OutstandingOrderTrackWidget =
        binding.orderTrack.onBind(
            moroOutstandingPlace
        )

    fun renderTripPurposeUI(tripPurpose: String?) {
        // Null, empty or whitespace-only purposes hide the whole trip purpose widget.
        binding.tripPurposeWidget.isVisible = tripPurpose.isNullOrBlank().not()
        // A null purpose is written as an empty string, so no stale text remains.
        binding.tripPurposeUI.text = tripPurpose ?: ""
    }

    fun renderDisplayOrderIdUI(orderId: String) {
        // Saved first so that the copy button's listener, set up earlier in initBehaviour, reads
        // the rendered id.
        currentOrderId = orderId
        binding.displayOrderIdUI.text = orderId
        // A blank id hides the whole order id row, even though its text is still assigned on the
        // line before.
        binding.orderIdUI.isVisible = orderId.isNotBlank()
    }
}
