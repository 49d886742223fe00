package com.zalnelin.bluebird.ui.pages.receiptsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ReceiptSubscriptionFragmentBinding
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryDetail
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * Receipt screen for one subscription order. Everything it does is steered by args.param:
 * subsOrderId picks what to load, isFromPurchasing switches on the post-purchase buttons,
 * navigation and tracking, and isDialogMode decides how contact center opens.
 */
class ReceiptSubscriptionFragment : BasePage() {
    val args: ReceiptSubscriptionFragmentArgs by navArgs()
    val viewModel: ReceiptSubscriptionViewModel by viewModel()
    lateinit var binding: ReceiptSubscriptionFragmentBinding

    companion object {
        fun newInstance(param: ReceiptSubscriptionParam) =
            ReceiptSubscriptionFragment().apply {
                // Packs the param the same way the nav graph does, so args reads it the same
                // whether the fragment was shown directly or reached by navigation.
                arguments = ReceiptSubscriptionFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.receipt_subscription_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ReceiptSubscriptionFragmentBinding,
        model: ReceiptSubscriptionViewModel
    ) {
        useContext { usableContext ->
            model.initPage(args)
            with(binding) {
                with(model) {
                    // This observer is tied to the view lifecycle; the error and loading observers
                    // below use the fragment itself as owner.
                    subscriptionHistoryDetailLiveData.observe(viewLifecycleOwner) { data ->
                        setupSubscriptionReceipt(data)
                    }
                    genericErrorLiveData.observeNonNull(this@ReceiptSubscriptionFragment) { errorResponse ->
                        handleGenericError(errorResponse)
                        // Hides the body after the error is handled, so a half-filled receipt is
                        // not left on screen.
                        handleError()
                    }

                    networkErrorLiveData.observeNonNull(this@ReceiptSubscriptionFragment) {
                        // Retry only calls initPage(args) again; cancel leaves the screen.
                        this@ReceiptSubscriptionFragment.showConnectionNotAvailableModal(
                            onPrimaryClicked = { model.initPage(args) },
                            onSecondaryClicked = { back() }
                        )
                        handleError()
                    }
                    loadingWidgetLiveData.observeNonNull(this@ReceiptSubscriptionFragment, ::handleLoading)

                    viewModelBinding = this
                }

                toolbar.initialize(this@ReceiptSubscriptionFragment)
                    .setTitle(getString(R.string.receipt_title_toolbar))
                    .setActionButtonEnable(true)
                    .setDivider(true)
                    .setNavigationOnClickListener {
                        // After a purchase, going up lands on the promo subscription tab instead
                        // of returning to the payment flow.
                        if (args.param.isFromPurchasing)
                            actionToPromo()
                        else
                            onBackPressed()
                    }

                imageCopy.setOnClickListener {
                    onCopyText(textOrderId.text.toString())
                }

                // Without an order id nothing is fetched and the receipt fields keep their layout
                // defaults.
                args.param.subsOrderId?.let {
                    model.fetchHistoryDetail(it)
                }

                needHelpWidget.setOnClickListener {
                    // In dialog mode contact center opens as a dialog and the nav controller is
                    // not used.
                    if (args.param.isDialogMode) {
                        showDialogWidget(
                            ContactCenterFragment.newInstance(
                                ContactCenterParam(isDialogMode = args.param.isDialogMode)
                            )
                        )
                        return@setOnClickListener
                    }
                    val navDirections = ReceiptSubscriptionFragmentDirections
                        .actionToContactCenterFragment(
                            ContactCenterParam(isDialogMode = args.param.isDialogMode)
                        )
                    findNavController().navigateSlideHorizontal(directions)
                }
            }
        }
    }

    fun setupSubscriptionReceipt(data: SubscriptionHistoryDetail) {
        val receiptImage = viewModel.receiptImage(data)
        val receiptStatus = viewModel.receiptStatusText(data)
        val receiptStatusColor = viewModel.receiptStatusColor(data)
        val copyImage = viewModel.copyImage(data)

        binding.apply {

            imageCopy.setImageResource(copyImage)
            imageReceipt.setImageResource(receiptImage)
            // A zero resource id means there is no receipt image, so the view is hidden. Nothing
            // in this method shows it again.
            if (receiptImage.isNullOrZero()) {
                imageReceipt.isVisible = false
            }
            statusReceipt.text = getString(receiptStatus)
            // Context is null once the fragment is detached. In that case the status colour is
            // simply not applied.
            context?.let {
                statusReceipt.setTextColor(
                    ContextCompat.getColor(
                        it,
                        receiptStatusColor
                    )
                )
            }
            textOrderId.text = data.id.toString()
            // All three price fields show finalFare, while the tracking calls below report
            // paidAmount.
            totalPrice.text = data.finalFare.toRupiah()
            textSubscription.text = data.finalFare.toRupiah()
            textTotalCost.text = data.finalFare.toRupiah()
            // createdAt is read as epoch milliseconds, because Date.time is in milliseconds.
            val date = Date().apply {
                time = data.createdAt
            }

            // A formatting failure shows "-". That text is not empty, so the label stays visible;
            // only an empty result hides it.
            val dateString = try {
                DateUtils.dateToString(date, "dd MMM yyyy")
            } catch (e: Exception) {
                "-"
            }
            val timeString = try {
                DateUtils.dateToString(date, "HH:mm")
            } catch (e: Exception) {
                "-"
            }

            // Each label is shown or hidden together with its value.
            textDate.isVisible = dateString.isNotEmpty()
            textDate.text = dateString
            dateLabel.isVisible = dateString.isNotEmpty()

            textTime.isVisible = timeString.isNotEmpty()
            textTime.text = timeString
            timeLabel.isVisible = timeString.isNotEmpty()
            logoPayment.setImageResource(data.paymentMethod.drawableId)
            textPaymentMethod.text = getString(data.paymentMethod.nameRes)

            // This runs every time the detail LiveData delivers. A repeated emission therefore
            // sends the purchase event again and reassigns the button listeners.
            if (args.param.isFromPurchasing) {
                trackingSubscriptionAfterPurchasing(
                    timestamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                    paymentMethod = getString(data.paymentMethod.nameRes),
                    subsPackage = data.id.toString(),
                    subsPrice = data.paidAmount.toRupiah(),
                    status = data.subscriptionStatus.name
                )
                // These buttons are only made visible here. On other entry paths they keep their
                // visibility from the layout.
                btnBack.isVisible = true
                btnView.isVisible = true
                btnBack.setOnClickListener {
                    // Navigation is started before the close event is tracked.
                    actionToPromo()
                    trackingSubscriptionClose(
                        timestamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                        paymentMethod = getString(data.paymentMethod.nameRes),
                        subsPackage = data.id.toString(),
                    )
                }
                btnView.setOnClickListener {
                    trackingSubscriptionViewMySubs(
                        timestamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                        paymentMethod = getString(data.paymentMethod.nameRes),
                        subsPackage = data.id.toString(),
                        subsPrice = data.paidAmount.toRupiah(),
                        status = data.subscriptionStatus.name
                    )
                    navigateSlideHorizontal(
                        navDirections = ReceiptSubscriptionFragmentDirections.actionToMySubscriptionFragment(
                            MySubscriptionActiveParam()
                        )
                    )
                }
            }
        }
    }

    private fun actionToPromo() {
        // Opens the main screen with the promo page selected on its subscription tab.
        val navDirections = ReceiptSubscriptionFragmentDirections.actionToMainFragment(
            MainParam(
                navigation = NavigationEnum.PROMO_V2,
                tabActive = PromoTabEnum.SUBSCRIPTION.position
            )
        )
        findNavController().navigateSlideHorizontal(directions, R.id.mainFragment, true)
    }

    fun handleError() {
        // A later handleLoading(false) sets the body visible again and undoes this.
        binding.scrollableBody.isVisible = false
    }

    fun handleLoading(isLoading: Boolean) {
        // The body is hidden while loading and shown as soon as loading ends, whether or not data
        // arrived.
        binding.scrollableBody.isVisible = !isLoading
        if (isLoading) showLoadingWidget(true) else hideLoadingWidget()
    }

    /**
     * Sends the event to CleverTap first and then to Google Analytics. Only CleverTap gets
     * subsPackage; only Google Analytics gets price and status. The GA call does not depend on the
     * CleverTap call's return value.
     */
    fun trackingSubscriptionAfterPurchasing(
        timestamp: String, paymentMethod: String, subsPackage: String,
        subsPrice: String, status: String
    ) {
        this.trackingEventHelper.subscriptionAfterPurchase(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                timestamp = timestamp.orEmpty(),
                paymentMethod = paymentMethod.orEmpty(),
                subsPackage = subsPackage.orEmpty(),
            )
        ).also {
            this.trackingEventHelper.subscriptionAfterPurchase(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    subsPrice = subsPrice.orEmpty(),
                    transactionStatus = status.orEmpty(),
                    paymentMethod = paymentMethod.orEmpty(),
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_SUBSCRIPTION_PURCHASE_SUCCESS.value,
                        label = TrackerEventType.GA_SUBSCRIPTION_PURCHASE_SUCCESS.value,
                        action = TrackerEventType.GA_SUBSCRIPTION_PURCHASE_SUCCESS.value,
                    ),
                    customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                    timestamp = timestamp.orEmpty()
                )
            )
        }
    }

    /**
     * Same two-tracker pattern, but here CleverTap also receives subsPrice.
     */
    fun trackingSubscriptionViewMySubs(
        timestamp: String, paymentMethod: String, subsPackage: String,
        subsPrice: String, status: String
    ) {
        this.trackingEventHelper.subscriptionViewMySubsFromBilling(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                timestamp = timestamp.orEmpty(),
                paymentMethod = paymentMethod.orEmpty(),
                subsPrice = subsPrice.orEmpty(),
                subsPackage = subsPackage.orEmpty()
            )
        ).also {
            this.trackingEventHelper.subscriptionViewMySubsFromBilling(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    subsPrice = subsPrice.orEmpty(),
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_SEE_MY_SUBS_FROM_BILLING.value,
                        label = TrackerEventType.GA_SEE_MY_SUBS_FROM_BILLING.value,
                        action = TrackerEventType.GA_SEE_MY_SUBS_FROM_BILLING.value,
                    ),
                    transactionStatus = status.orEmpty(),
                    paymentMethod = paymentMethod.orEmpty(),
                    customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                    timestamp = timestamp.orEmpty()
                )
            )
        }
    }

    /**
     * The close event goes to CleverTap only; there is no Google Analytics counterpart.
     */
    fun trackingSubscriptionClose(
        timestamp: String, paymentMethod: String, subsPackage: String
    ) {
        this.trackingEventHelper.subscriptionCloseBilling(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                subsPackage = subsPackage.orEmpty(),
                paymentMethod = paymentMethod.orEmpty(),
                timestamp = timestamp.orEmpty(),
            )
        )
    }

}
