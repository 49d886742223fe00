/*
 * Shows the cancellation reasons for the order passed in the navigation arguments, lets the user
 * pick one or type a custom "other" reason in a bottom sheet, and sends the cancellation through
 * CancelOrderViewModel. After the view is created, mainView initialises the view model and
 * subscribes to its LiveData streams. Each reasons emission, row tap or dialog result calls
 * handleCancellationReason, which rebuilds every row from the mutable fields selectedIndex,
 * selectedReasons and otherReasons. The fee emission is formatted, shown and stored so the details
 * modal and the cancel request use it. The cancel result shows a snackbar, and on success it sends
 * a tracking event and returns to the main page.
 */
package com.zalnelin.bluebird.ui.pages.cancelorder

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.CancelOrderFragmentBinding
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsFragment
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationFeeDetailsParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RefactorUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelOrderFragment : BasePage() {

    lateinit var binding: CancelOrderFragmentBinding
    private val viewModel: CancelOrderViewModel by viewModel()

    /**
     * Index of the highlighted row, or null when nothing is selected; tapping the same row again
     * clears it.
     */
    private var selectedIndex: Int? = null
    /**
     * Reason text sent with the cancel request and the tracking events; while it is empty the send
     * button is disabled.
     */
    private var selectedReasons: String = ""
    /**
     * Trimmed custom text from the "other" dialog; once it is non-blank it replaces the label of
     * the last row.
     */
    private var otherReasons: String = ""
    /**
     * Assigned on each rebuild so that the dialog's result callback can rebuild the rows with the
     * same data.
     */
    private lateinit var cancelReasons: CancelReasons
    /**
     * Holds an empty fee until cancellationFeeLiveData emits; the details modal and the cancel
     * request both read it.
     */
    private var cancellationFee: CancellationFee = CancellationFee()

    /**
     * Lazy because getString needs the fragment to be attached; this is the generic "other" label
     * that is compared against server reasons.
     */
    private val other by lazy { getString(R.string.pop_up_feedback_and_rating_other) }
    private val args: CancelOrderFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<CancelOrderFragmentBinding>(
            inflater,
            R.layout.cancel_order_fragment,
            container,
            false
        ).apply {
            // The binding is kept for later use, and setting the lifecycle owner lets the layout's
            // LiveData expressions refresh.
            binding = this
            lifecycleOwner = this@CancelOrderFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    private fun mainView(binding: CancelOrderFragmentBinding, model: CancelOrderViewModel) {

        // The navigation arguments reach the view model before the observers below are registered;
        // LiveData still gives each new observer its latest value.
        model.initPage(args)

        model.cancelReasonsLiveData.observeNonNull(viewLifecycleOwner) { cancellationReason ->
            useContext {
                handleCancellationReason(cancellationReason, it)
            }
        }

        model.cancelOrderLiveData.observeNonNull(viewLifecycleOwner, ::handleCancelOrder)
        model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
        model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
        model.cancellationFeeLiveData.observeNonNull(viewLifecycleOwner, ::bindCancellationFeeInfoDetail)
        model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)

        binding.setViewModel(model)

        binding.toolbar.initialize(this@CancelOrderFragment)
            .setTitle(getString(R.string.cancel_order_title))
            .setActionButtonEnable(false)
            .setDivider(true)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The modal receives whatever fee is stored at the moment of the tap, which is the default
        // empty fee if no fee has arrived yet.
        binding.tvCancelDetail.setOnClickListener {
            showBottomSheetWidget(
                ModalCancellationDetailsFragment.newInstance(
                    ModalCancellationFeeDetailsParam(
                        orderDetail = args.order,
                        cancellationFee = cancellationFee
                    )
                ),
                false,
                false,
                false
            )

            model.getCancellationFeeValue()
            model.getAdminFeeValue()
        }

        binding.btnSend.setOnClickListener {
            // The cancel request is only sent when the order has a product id, but the tracking
            // call below runs either way.
            args.order?.takeProduct()?.id?.let {
                model.cancelOrder(it, selectedReasons, cancellationFee)
            }
            trackCancelGbOnDemand(args.order, selectedReasons)
        }

        // The fee row is shown only for a GOLDENBIRD order that is not paid in cash and whose
        // total fee is above zero. For example, a card payment with a fee of 15000 makes it
        // VISIBLE, while a cash payment makes it GONE. At this point the fee is still the default,
        // so bindCancellationFeeInfoDetail works this out again.
        binding.clCancelFee.visibility =
            when (if(args.order.takeProduct() == ProductEnum.GOLDENBIRD && args.order.getPaymentMethod() != PaymentMethodEnum.CASH) cancellationFee.takeTotalFee() > 0 else false) {
                true -> View.VISIBLE
                false -> View.GONE
            }

    }

    /**
     * Events are sent only for GoldenBird on-demand orders. A separate event is used for the
     * looking-for-driver and assigned states, and any other state sends nothing.
     */
    private fun trackCancelGbOnDemand(order: OrderDetail, selectedReasons: String) {
        if ( order.toServiceTypeBundle().isGoldenBirdOnDemand() ){

            when(order.orderState){
                OrderStateEnum.LOOKING_FOR_DRIVER -> {
                    trackingEventHelper.cancelOrderFindingDriverGBEvent(
                        TrackerTypeEnum.GOOGLEANALYTICS.value,
                        TrackingEventHelper.Params(
                            cancelReason = selectedReasons,
                            googleAnalyticsEvent = GoogleAnalyticsEvent(
                                category = TrackerEventType.GA_CANCEL_ORDER_FINDING_DRIVER_GB.value,
                                action = TrackerEventType.GA_CANCEL_ORDER_FINDING_DRIVER_GB.value,
                                label = TrackerEventType.GA_CANCEL_ORDER_FINDING_DRIVER_GB.value,
                            )
                        )
                    )
                }
                OrderStateEnum.ASSIGNED -> {
                    trackingEventHelper.cancelOrderDriverAssignedGBEvent(
                        TrackerTypeEnum.GOOGLEANALYTICS.value,
                        TrackingEventHelper.Params(
                            cancelReason = selectedReasons,
                            googleAnalyticsEvent = GoogleAnalyticsEvent(
                                category = TrackerEventType.GA_CANCEL_ORDER_DRIVER_ASSIGNED_GB.value,
                                action = TrackerEventType.GA_CANCEL_ORDER_DRIVER_ASSIGNED_GB.value,
                                label = TrackerEventType.GA_CANCEL_ORDER_DRIVER_ASSIGNED_GB.value,
                            )
                        )
                    )
                }
                else -> {
                    return
                }
            }

        }
    }

    private fun bindCancellationFeeInfoDetail(cancellationFee: CancellationFee) {
        val price =
            cancellationFee.takeTotalFee().orZero().toRupiah()

        val cancelFeeText = getString(R.string.cancel_order_fee, price)
        val spannableText = SpannableString(cancelFeeText)
        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.ubuntu_bold)

        // The bold span runs from the first "Rp" in the formatted message to its end, so only the
        // price part is bolded.
        val priceIndex = cancelFeeText.indexOf("Rp")
        spannableText.setSpan(
            boldFont?.let {
                TypefaceSpan(
                    it
                )
            },
            priceIndex,
            cancelFeeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvCancelInfo.text = spannableText

        if (binding.clCancelFee.isVisible) {
            binding.clCancelFee.visibility = when (cancellationFee.takeTotalFee().orZero() > 0.0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The newest fee is stored before the visibility check below so that later taps and the
        // cancel request use it.
        this.cancellationFee = cancellationFee

        // This uses the same rule as in mainView, now with the fee that just arrived, so this
        // assignment sets the final visibility.
        binding.clCancelFee.visibility =
            when (if(args.order.takeProduct() == ProductEnum.GOLDENBIRD && args.order.getPaymentMethod() != PaymentMethodEnum.CASH) cancellationFee.takeTotalFee() > 0 else false) {
                true -> View.VISIBLE
                false -> View.GONE
            }
    }

    /**
     * Clears and rebuilds every row on each call, so all selection state has to live in the
     * fragment fields rather than in the views.
     */
    private fun handleCancellationReason(
        cancelReasons: CancelReasons,
        usableContext: Context
    ) {
        binding.flComponents.removeAllViews()

        // Nothing is drawn when the order has no state, because the reason list depends on that
        // state.
        args.order?.orderState?.let { orderState ->
            val options = getCancellationOptions(cancelReasons, orderState, usableContext)

            options.forEachIndexed { index, s ->

                ItemFeebackAndRatingViewBinding.inflate(
                    LayoutInflater.from(context),
                ).also { itemBinding ->
                    itemBinding.tvItem.text = when (options.lastIndex == index) {
                        true -> otherReasons.ifBlank { s }
                        false -> s
                    }

                    // Example: with selectedIndex 1, tapping row 1 sets it to null and the reason
                    // to "". Tapping row 0 sets index 0 and that row's text. Tapping the last row
                    // selects it but leaves the reason empty until the dialog returns.
                    itemBinding.root.setOnClickListener {
                        selectedIndex = when (selectedIndex == index) {
                            true -> null
                            false -> index
                        }

                        selectedReasons = when (
                            if (selectedIndex == null) true else options.lastIndex == index
                        ) {
                            true -> ""
                            false -> s
                        }

                        // The rebuild happens inside the click. This row's binding is no longer
                        // attached, but its text is still read below to prefill the dialog.
                        handleCancellationReason(cancelReasons, usableContext)

                        // The dialog opens on every tap of the last row, including a tap that
                        // deselects it.
                        setOtherItem(index, options.lastIndex, itemBinding.tvItem.text.toString())
                    }

                    setSelectedItem(itemBinding, index == selectedIndex)

                    // Every row sets the same value, so the button ends up enabled exactly when a
                    // reason text is present.
                    binding.btnSend.isEnabled = selectedReasons.isNotEmpty()

                    this@CancelOrderFragment.cancelReasons = cancelReasons

                    binding.flComponents.addView(itemBinding.root)
                }
            }
        }
    }

    private fun setSelectedItem(
        bindingItem: ItemFeebackAndRatingViewBinding,
        isSelected: Boolean
    ) {
        useContext {
            bindingItem.tvItem.setTextColor(
                ContextCompat.getColor(it, viewModel.getTextColorSelected(isSelected))
            )
            bindingItem.vContainer.setBackgroundResource(viewModel.getBackgroundSelected(isSelected))
        }
    }

    private fun setOtherItem(index: Int, optionsLastIndex: Int, value: String) {
        when (index == optionsLastIndex) {
            true -> showOtherCancellationDialog(value)
            else -> {}
        }
    }

    /**
     * The reasons are picked by order state and app language, with "in" as the default language.
     * distinct drops repeated entries and keeps the first one, so the custom text cannot show up
     * twice.
     */
    private fun getCancellationOptions(
        reason: CancelReasons,
        status: OrderStateEnum,
        context: Context
    ): List<String> =
        buildCancellationOptions(reason.getReasons(status, LocaleHelper.retrieveAppLanguage(context = context, defaultLanguage = "in")))
            .distinct()
            .toMutableList()

    /**
     * If no reason matches the "other" label, ignoring case, the label is appended while there is
     * no custom text, or the custom text is appended once it exists and is not already listed.
     * Example: ["Late","Changed plans"] with no custom text gets the label added, and after "Wrong
     * pickup" is entered the list becomes ["Late","Changed plans","Wrong pickup"]. If the server
     * already lists "other", nothing is appended.
     */
    private fun buildCancellationOptions(reasons: List<String>): MutableList<String> {
        val mutableReasons = reasons.toMutableList()

        val hasOtherOption = mutableReasons.isNotEmpty() &&
                mutableReasons.any { it.equals(other, ignoreCase = true) }
        val hasOtherReason = mutableReasons.isNotEmpty() &&
                mutableReasons.any { it == otherReasons }

        if (!hasOtherOption && otherReasons.isBlank()) {
            mutableReasons.add(other)
        } else if (!hasOtherOption && !hasOtherReason && otherReasons.isNotBlank()) {
            mutableReasons.add(otherReasons)
        }

        return mutableReasons
    }

    private fun showOtherCancellationDialog(value: String) {
        useContext { context ->

            val newValue = when (value) {
                getString(R.string.pop_up_feedback_and_rating_other) -> ""
                else -> value
            }

            showBottomSheetWidget(
                ModalInputTextFragment.newInstance(
                    param = ModalInputTextParam(
                        title = resources.getString(R.string.cancel_order_other_cancellation_title),
                        value = newValue,
                        buttonText = resources.getString(R.string.general_save_and_use),
                        maxCounterChar = 40,
                        hint = resources.getString(R.string.cancel_order_other_cancellation_hint)
                    ).apply {
                        // otherReasons keeps the trimmed text, while selectedReasons keeps the
                        // text exactly as entered. The rebuild then shows the new label on the
                        // last row and enables sending, because selectedIndex still points at that
                        // row.
                        onResult = {
                            otherReasons = it.trim()
                            selectedReasons = it

                            handleCancellationReason(cancelReasons, context)
                        }
                    }
                ),
                false
            )

        }
    }

    /**
     * On success the page shows a message, sends the tracking event if the view model has an
     * order, and navigates to the main page with a default MainParam. On failure it only shows an
     * error and stays on this page.
     */
    private fun handleCancelOrder(success: Boolean) {
        RefactorUtils.ifTrueThenElse(
            success,
            {
                showSuccessSnackbar(getString(R.string.cancel_order_success_status))
                viewModel.getOrder()?.let { sendCleverTapOrderCancelledEvent(it) }
                val state = MainParam()
                val action = CancelOrderFragmentDirections.actionToMainFragment(state)
                findNavController().navigateSlideHorizontal(action, R.id.mainFragment, true)
            },
            {
                showErrorSnackbar(getString(R.string.cancel_order_failed_status))
            }
        )
    }

    private fun sendCleverTapOrderCancelledEvent(orderDetail: OrderDetail) {
        useContext { context ->
            LocaleHelper.retrieveAppLanguage(context, defaultLanguage = "in")
            // The service type comes from the service type name for BLUEBIRD_KIRIM orders and from
            // the product display name for all other orders.
            val orderId: Long = orderDetail.takeOrderId()
            val serviceType: String =
                if (orderDetail.serviceTypeId == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
                    orderDetail.serviceTypeName.orEmpty()
                } else {
                    orderDetail.takeProduct().displayName.orEmpty()
                }

            val paymentMethod: PaymentMethodEnum? = orderDetail.paymentMethod_2
            val fareType: String =
                if (orderDetail.serviceTypeDetail?.isFixedFare.orFalse()) FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value

            // A fixed-fare order reports its trip fare, for example 50000, as the estimated fare.
            // A metered order reports its minimum fare, falling back to 0.
            val minFare =
                if (FareTypeEnum.FIXED_PRICE.value == fareType) orderDetail.tripFare.orZero() else orderDetail.takeMinFare()
                    .orZero()
            val orderType: String = orderDetail.orderType.orEmpty()
            // This is read when the event is sent, so it is the reason that was submitted with the
            // successful cancellation.
            val reasonsValue = selectedReasons

            trackingEventHelper.orderCancelledEvent(
                TrackerTypeEnum.CLEVERTAP.value,
                TrackingEventHelper.Params(
                    orderID = orderId,
                    serviceTypeName = serviceType,
                    bookingTypeName = orderType,
                    fareTypeName = fareType,
                    estimatedFare = minFare,
                    cancellationReason = reasonsValue,
                    paymentType = paymentMethod?.type.orEmpty(),
                )
            )
        }
    }
}
