/*
 * Shows the detail of one past order and routes the user's follow-up actions from it. The view
 * model's LiveData streams drive the screen: each emission of orderDetailLiveData re-renders every
 * view and re-attaches every click listener through updateUI, and separate streams report
 * deletion, rating, tipping, receipt download, loading and errors. Actions become view model
 * calls, or open a child page. args.param.isDialogMode decides whether that page is shown as a
 * dialog widget or reached through the NavController, and several callbacks on args.param hand
 * control back to the host. The mutable orderDetail field holds the order last passed to
 * openDialogTipping, which the tip-result and tip-failure handlers later read.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.sdk.order.history_detail.domain.model.MORHistoryDetailRequest
import com.belnolin.my.sdk.order.history_detail.feature.MORHistoryDetailFeature
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.HistoryDetailFragmentBinding
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfFile
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentFragment
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailFragment
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipFragment
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipParam
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragmentDirections
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentFragment
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingFragment
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingParam
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptFragment
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.widgets.TipWidget
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.isCanceled
import com.zalnelin.bluebird.utils.extension.isCancelled
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showContactDriverTimeExpiredModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModalDeleteOrderHistory
import com.zalnelin.bluebird.utils.extension.showModalFailedTipping
import com.zalnelin.bluebird.utils.extension.showModalIsInsufficientBalance
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showReorderFailedModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.historyDetailCall
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.File
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Observers are registered in onViewCreated through mainView, and BasePage's initPage additionally
 * starts the history-detail feature request for the same order id.
 */
class HistoryDetailFragment : BasePage() {

    /**
     * isTipsUpdate and isRateUpdate live in the companion, so they are shared by every instance of
     * this fragment; this class only ever sets them to true, after a tip or a rating succeeds.
     */
    companion object {
        var isTipsUpdate = false
        var isRateUpdate = false

        /**
         * Packs the param into the same arguments bundle that navArgs reads, so a fragment built
         * here for dialog mode sees the same args as one reached by navigation.
         */
        fun newInstance(param: HistoryDetailParam): HistoryDetailFragment {
            return HistoryDetailFragment().apply {
                arguments = HistoryDetailFragmentArgs(param).toBundle()
            }
        }
    }

    /**
     * Resolved lazily from the arguments bundle, which navigation or newInstance must have set
     * before the first access.
     */
    val args: HistoryDetailFragmentArgs by navArgs()
    val viewModel: HistoryDetailViewModel by viewModel()

    /**
     * Assigned in onCreateView; any handler that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HistoryDetailFragmentBinding

    /**
     * updateUI runs again on every order emission, for example after each refreshPage, so this
     * flag keeps the rent landing event to one send per fragment instance.
     */
    private var isRentHistoryDetailEventSent = false

    /**
     * Starts as an empty OrderDetail rather than null, so the tip handlers that read it act on
     * this default object until openDialogTipping replaces it.
     */
    private var orderDetail: OrderDetail? = OrderDetail()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.history_detail_fragment, container, false
        )
        // Gives the layout's binding expressions a lifecycle to observe LiveData with, so bound
        // values update without manual calls.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers and the toolbar are set up here, after the view exists, so
        // viewLifecycleOwner is valid for every observe call.
        binding.mainView(viewModel)
    }

    override fun initPage() {
        super.initPage()

        // Runs in lifecycleScope, so the request is cancelled if the fragment is destroyed before
        // it finishes.
        lifecycleScope.launch {
            MORHistoryDetailFeature.initPage(
                MORHistoryDetailRequest(
                    orderId = args.param.orderId.toString()
                )
            )
        }
    }

    /**
     * Declared as an extension on the binding so views such as toolbar and rentalAreaWidget
     * resolve without a binding prefix. viewModel.initPage(args) is called last, after every
     * observer is registered, so the first results it produces reach handlers that are already
     * listening.
     */
    fun HistoryDetailFragmentBinding.mainView(viewModel: HistoryDetailViewModel) {
        // Hands the fragment's tracking helper to the view model, which then sends its own
        // tracking events, such as the cancelled and rent landing events, through it.
        viewModel.setTrackingEventHelper(trackingEventHelper)

        viewModel.orderDetailLiveData.observeNonNull(viewLifecycleOwner) {
            updateUI(it)
        }

        // Fires after a feedback submission completes; handleSubmitFeedback refreshes the page and
        // then checks whether a tip prompt should follow.
        viewModel.updateFeedbackLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleSubmitFeedback
        )

        // In dialog mode, the host is told about the deletion before the dialog closes so it can
        // update its own list; otherwise the page simply pops back.
        viewModel.onSuccessDeleteHistoryOrdersLiveData.observeAction(viewLifecycleOwner) {
            if (args.param.isDialogMode) {
                args.param.onHistoryDeleted()
                dismissDialogWidget()
            } else {
                onBackPressed()
            }
        }

        // Emits the downloaded receipt bytes, which downloadAndSharePdf writes to a file and
        // offers to other apps.
        viewModel.receiptPdfLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::downloadAndSharePdf
        )

        // Mirrors the download state onto the shared loading overlay, hiding it again when the
        // download ends in success or error.
        viewModel.isDownloadingReceipt.observeNonNull(viewLifecycleOwner) { isDownloading ->
            if (isDownloading) {
                showLoadingWidget()
            } else {
                hideLoadingWidget()
            }
        }

        // Two known error codes map to fixed messages. Any other error shows the server's
        // localized id text only when it is non-blank and not the literal "Error"; for example an
        // unknown code whose id is "Error" falls back to the generic download-failed message.
        viewModel.downloadReceiptErrorEvent.observeNonNull(viewLifecycleOwner) { it ->
            this@HistoryDetailFragment.showErrorSnackbar(
                when (it.errorCode) {
                    "DOWNLOAD_RECEIPT_NETWORK_ERROR" -> {
                        getString(R.string.history_detail_download_receipt_no_internet)
                    }

                    "DOWNLOAD_RECEIPT_FAILED" -> getString(R.string.history_detail_download_receipt_failed)
                    else -> it.localizedMessage?.id?.takeIf { it.isNotBlank() && it != "Error" }
                        ?: getString(R.string.history_detail_download_receipt_failed)
                }
            )
        }

        // Routed to the overridden handleGenericError, which only reacts to insufficient-balance
        // tipping errors.
        viewModel.genericErrorLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleGenericError
        )
        // Drives the shimmer placeholder shown while the order detail loads.
        viewModel.loadingWidgetLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleLoadingShimmer
        )
        // Retry reloads the page through refreshPage, and the secondary button leaves the screen.
        viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
            showConnectionNotAvailableModal(
                onPrimaryClicked = viewModel::refreshPage,
                onSecondaryClicked = this@HistoryDetailFragment::onBackPressed
            )
        }

        // observeAction delivers a one-off event, so a tip success is handled once rather than
        // replayed on resubscription.
        viewModel.onSuccessTippingLiveData.observeAction(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleSubmitTips
        )

        // A true value opens the tip sheet for the current order, and nothing happens while no
        // order has loaded.
        viewModel.isShowTipsBottomSheetLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleTipsBottomSheet
        )

        // Unlike the other streams, these two use plain observe, so their handlers must accept
        // null; orFalse treats null as false, which hides the tip widget.
        viewModel.isTipWidgetVisible.observe(viewLifecycleOwner, this@HistoryDetailFragment::handleWidgetTips)
        viewModel.isOldTip.observe(viewLifecycleOwner, this@HistoryDetailFragment::handleOldTipsRule)

        viewModel.failedTippingLiveData.observeNonNull(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleFailedTipping
        )
        // Fires once the driver rating is saved, handing over to handleRatingSaved.
        viewModel.onSuccessRatingLiveData.observeAction(
            viewLifecycleOwner,
            this@HistoryDetailFragment::handleRatingSaved
        )

        // A response without a scheduleArea leaves the rental area widget as it was instead of
        // binding an empty value.
        viewModel.scheduleAreaLiveData.observeNonNull(viewLifecycleOwner) { response ->
            rentalAreaWidget.bindScheduleArea(response.scheduleArea ?: return@observeNonNull)
        }

        // Binds the view model into the layout variables so data-binding expressions can read it.
        this@HistoryDetailFragment.binding.setViewModelBinding(viewModel)

        // The trash option only opens a confirmation modal; deletion starts when the user
        // confirms, and its result comes back through onSuccessDeleteHistoryOrdersLiveData.
        toolbar.initialize(this@HistoryDetailFragment)
            .setTitle(getString(R.string.history_detail_title_toolbar))
            .setActionButtonEnable(true)
            .setOptionButtonEnable(
                isEnable = true,
                icon = R.drawable.ic_40dp_trash
            )
            .setOptionButtonOnClickListener {
                showModalDeleteOrderHistory({ viewModel.deleteHistoryOrder() })
            }
            .setDivider(true)
            .setNavigationOnClickListener {
                // Dialog mode notifies the host through its onBackPressed callback and then
                // dismisses itself, matching how the deletion handler leaves the screen.
                if (args.param.isDialogMode) {
                    args.param.onBackPressed()
                    dismissDialogWidget()
                } else {
                    onBackPressed()
                }
            }

        // Loading begins only here, after the toolbar and every observer are in place.
        viewModel.initPage(args)
    }

    /**
     * Hides the tip widget unless isOldTip is true and the order is neither cash-paid nor rent
     * daily legacy; for example isOldTip true on a cash order still hides it. handleWidgetTips
     * writes the same visibility from a different flag, so whichever stream emits last decides.
     * Before any order has loaded, it does nothing.
     */
    fun handleOldTipsRule(isOldTip: Boolean?) {
        viewModel.orderDetailLiveData.value?.let {
            binding.tipWidget.isGone =
                !isOldTip.orFalse() || PaymentMethodUtils.isCash(it.paymentMethod) || it.isRentDailyLegacy
        }
    }

    /**
     * A false or null value never closes an already open sheet; it only skips opening one.
     */
    fun handleTipsBottomSheet(isShow: Boolean?) {
        if (isShow.orFalse()) {
            viewModel.orderDetailLiveData.value?.let(::openDialogTipping)
        }
    }

    /**
     * Same rule as handleOldTipsRule but keyed on isTipWidgetVisible: a null value counts as false
     * and hides the widget.
     */
    fun handleWidgetTips(isShow: Boolean?) {
        viewModel.orderDetailLiveData.value?.let {
            binding.tipWidget.isGone =
                !isShow.orFalse() || PaymentMethodUtils.isCash(it.paymentMethod) || it.isRentDailyLegacy
        }
    }

    /**
     * The insufficient-balance message names the payment method of the orderDetail field, the
     * order last opened in the tip sheet, not necessarily the order currently shown. Both modals
     * dismiss the open bottom sheet when closed.
     */
    fun handleFailedTipping(response: GenericErrorResponse) {
        if (response.isInsufficientBalanceTipping) {
            showModalIsInsufficientBalance(getString(
                R.string.modal_is_insufficient_desc, orderDetail?.paymentMethod_2?.let {
                    getPaymentDisplayName(
                        orderDetail!!,
                        it,
                        orderDetail?.paymentDisplayName
                    )
                }
            )) { dismissBottomSheetWidget() }
        } else {
            showModalFailedTipping { dismissBottomSheetWidget() }
        }
    }

    /**
     * Rebuilds every view and listener from scratch on each emission, so listeners always capture
     * the newest order. The tracking calls at the end also run on each emission, apart from the
     * rent landing event, which the flag limits to one send.
     */
    fun updateUI(order: OrderDetail) {
        useContext { usableContext ->
            with(binding) {
                textOrderId.text = order.displayOrderId
                containerOrderId.setBackgroundResource(R.color.whiteSeven)
                titleOrderId.setTextColor(ContextCompat.getColor(usableContext, R.color.blackCardNew))
                textOrderId.setTextColor(ContextCompat.getColor(usableContext, R.color.brownishGrey))
                imageCopy.setImageResource(R.drawable.ic_copy_text)
                // The driver block shows only when a non-blank driver name exists; the photo falls
                // back to the avatar placeholder.
                containerDriverInfo.isVisible = order.driverName.orEmpty().isNotBlank()
                imageDriver.loadImage(
                    order.driverPhoto.orEmpty(),
                    RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.driver_avatar)
                        .circleCrop()
                )

                // Copies the displayed order id, which was set from displayOrderId just above.
                imageCopy.setOnClickListener {
                    onCopyText(textOrderId.text.toString())
                }

                driverName.text = order.driverName
                // Service name in the app's language, with "in" as the fallback, used when the
                // order has no carDisplayName.
                val carInfoDefault = order.takeServiceName(LocaleHelper.retrieveAppLanguage(usableContext, "in"))

                // Golden Bird rides show the plate in its own view and only the car name in
                // carInfo. Every other order puts plate and name into one formatted string, with a
                // dash for a missing plate, and the Kirim service always uses its fixed product
                // name instead of the order's car name.
                if (order.getCategory() == CategoryEnum.RIDE && order.isGoldenBird()) {
                    tvCarPlatNumber.text = order.carNumber
                    tvCarPlatNumber.isVisible = true
                    carInfo.text = order.carDisplayName ?: carInfoDefault
                } else {
                    carInfo.text = if (order.serviceTypeId == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
                        getString(
                            R.string.history_detail_car_info,
                            order.carNumber.orDash(),
                            getString(R.string.fleet_list_adapter_product_name_bluebird_kirim)
                        )
                    } else {
                        getString(
                            R.string.history_detail_car_info,
                            order.carNumber.orDash(),
                            order.carDisplayName ?: carInfoDefault
                        )
                    }
                }

                // Both small service icons appear only when fuelType is non-empty; the icon
                // resource itself comes from the order's service type.
                iconEvSmall.isVisible = order.fuelType.orEmpty().isNotEmpty()
                iconEvSmall.setImageResource(order.getServiceTypeIconSmall())

                iconEvSmallRide.isVisible = order.fuelType.orEmpty().isNotEmpty()
                iconEvSmallRide.setImageResource(order.getServiceTypeIconSmall())

                // The map view hides when there is no route image url, and a failed load shows the
                // same placeholder as loading does.
                ivMap.isVisible = order.routeImageUrl.orEmpty().isNotBlank()
                ivMap.loadImage(
                    model = order.routeImageUrl.orEmpty(),
                    options = RequestOptions()
                        .placeholder(R.drawable.ic_70dp_map_placeholder)
                        .error(R.drawable.ic_70dp_map_placeholder)
                        .centerCrop()
                )

                // Exactly one track widget is visible: the delivery one for delivery orders, the
                // general one otherwise. Both are still bound with the same track data.
                deliveryOrderTrack.isVisible = order.getCategory() == CategoryEnum.DELIVERY
                orderTrackHistory.isGone = deliveryOrderTrack.isVisible

                orderTrackHistory.onBind(WidgetData(data = order.toOrderTrackData()))
                deliveryOrderTrack.onBind(WidgetData(data = order.toOrderTrackData()))
                // The callback's flag says whether the pickup photo was tapped, and it is passed
                // on as fromSender.
                deliveryOrderTrack.onClickTextButton { isPickupImage ->
                    if (args.param.isDialogMode) {
                        showDialogWidget(
                            fragment = ModalPhotoDetailFragment.newInstance(
                                ModalPhotoDetailParam(
                                    deliveryInformation = order.deliveryInformation,
                                    fromSender = isPickupImage
                                )
                            ),
                            tag = "MODAL_PHOTO_DETAIL"
                        )
                    } else {
                        findNavController().navigateSlideHorizontal(
                            HistoryDetailFragmentDirections.actionToModalPhotoDetail(
                                ModalPhotoDetailParam(
                                    deliveryInformation = order.deliveryInformation,
                                    fromSender = isPickupImage
                                )
                            )
                        )
                    }
                }

                val fillStar = ContextCompat.getDrawable(
                    usableContext,
                    R.drawable.ic_24dp_star_active
                )
                val emptyStar = ContextCompat.getDrawable(
                    usableContext,
                    R.drawable.ic_24dp_star_inactive
                )

                // Star i, counting from 0, is filled when score is at least i + 1; a score of 3
                // fills the first three stars and leaves two empty, and a null score leaves all
                // five empty.
                with(listOf(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5)) {
                    forEachIndexed { index, imageView ->
                        if (order.score.orZero() >= (index.inc())) {
                            imageView.setImageDrawable(fillStar)
                        } else {
                            imageView.setImageDrawable(emptyStar)
                        }
                    }
                }

                // The static stars only appear for orders already marked rated.
                containerRating.isVisible = order.isRated.orFalse()

                // Only changes the widget flags as made by the user open the rating popup, so
                // setting the stored rating programmatically here does not open it.
                with(ratingHistoryWidget) {
                    isVisible =
                        viewModel.onCheckVisibilityRatingWidget(order)
                    setOnRatingChangeListener { oldRating, ratingValue, isAfterUserChange ->
                        if (isAfterUserChange) goToFeedbackAndRatingDialog(oldRating, ratingValue)
                    }
                    setRatingValueAndFeedback(order.takeDriverRating(), order.comment.orEmpty())
                }

                // The widget's tip button opens the same tip sheet as the bottom-sheet stream, and
                // its refresh button reloads the whole page.
                tipWidget.onBind(
                    WidgetData(
                        false,
                        TipWidget.Param(
                            isFromHistory = true,
                            orderDetail = order,
                            onTipClicked = { openDialogTipping(order) },
                            onRefreshClicked = { viewModel.refreshPage() }
                        )
                    )
                )

                if (order.isRentDailyLegacy) {
                    vSeparator1.isVisible = false
                }

                // The payment label comes from getPaymentDisplayName, so e-wallets and cash get
                // fixed names, while card and other methods use order data.
                titlePaymentMethod.text = getString(
                    R.string.history_detail_payment_method,
                    getPaymentDisplayName(
                        order,
                        order.paymentMethod_2,
                        order.paymentDisplayName
                    )
                )

                // A null final fare is shown as zero rupiah.
                totalPrice.text = order.finalFare.orZero().toRupiah()

                // Text, background and color all come from the view model, keyed on the same
                // order, so the badge stays consistent.
                statusPayment.text = getString(viewModel.orderStatusText(order))
                statusPayment.background = ContextCompat.getDrawable(
                    usableContext, viewModel.orderStatusBackground(order)
                )
                statusPayment.setTextColor(
                    ContextCompat.getColor(usableContext, viewModel.orderStatusColor(order))
                )
                // The banner hides for a null or zero emission value, even though it is bound with
                // the value's text either way.
                carbonSavingsEmissionBannerInfoWidget.bind(
                    R.string.carbon_savings_emission_info, order.carbonEmission.toString()
                )
                carbonSavingsEmissionBannerInfoWidget.isVisible = !order.carbonEmission.isNullOrZero()

                // Points show only when a points object exists, the status badge text equals the
                // success string and the amount is non-zero. Because the check compares the
                // displayed text, it depends on orderStatusText returning that exact string
                // resource.
                val getPoint = order.points
                if (getPoint != null) {
                    if (statusPayment.text.toString() == getString(R.string.history_detail_status_success)) {
                        if (!getPoint.points.isNullOrZero()) {
                            ezPointHistoryWidget.isVisible = true
                            ezPointHistoryWidget.setEZPoint(getPoint.points.toString())
                        } else {
                            ezPointHistoryWidget.isVisible = false
                        }
                    } else {
                        ezPointHistoryWidget.isVisible = false
                    }
                } else {
                    ezPointHistoryWidget.isVisible = false
                }

                textService.text = getString(
                    R.string.history_detail_service,
                    getString(order.getCategory().displayName)
                )
                // Rent daily legacy orders hide service, car number and the distance or hour line.
                textService.isGone = order.isRentDailyLegacy
                textCarNumber.text = order.carNumber
                textCarNumber.isGone = order.isRentDailyLegacy
                informationText.text = getInformationText(order)
                // Shown when there is a positive distance or a positive rent hour count; for
                // example a ride with distance 0 and no rent hours hides it.
                informationText.isVisible =
                    (order.distance.orZero() > 0.toDouble() || order.rentHour.orZero() > 0) && !order.isRentDailyLegacy
                // An order without a request time shows the label with an empty time.
                val requestTime = order.getRequestTimeDate()?.let {
                    DateUtils.dateToString(it, "dd MMM yyyy, HH:mm")
                } ?: ""
                textRequested.text =
                    getString(R.string.history_detail_requested_text, requestTime)
                textSOID.text = getString(R.string.history_detail_soid_text, order.soId)
                // Dialog mode shows the receipt as a dialog and passes isDialogMode on; navigation
                // builds ReceiptParam with only the order. The total price and payment container
                // forward their taps here.
                textSeeMore.setOnClickListener {
                    if (args.param.isDialogMode) {
                        showDialogWidget(
                            fragment = ReceiptFragment.newInstance(
                                ReceiptParam(order, args.param.isDialogMode)
                            )
                        )
                    } else {
                        findNavController().navigateSlideHorizontal(
                            HistoryDetailFragmentDirections.actionToReceiptFragment(
                                ReceiptParam(order)
                            )
                        )
                    }
                }
                totalPrice.setOnClickListener { textSeeMore.performClick() }
                containerDetailPayment.setOnClickListener { textSeeMore.performClick() }

                // Opens the contact center in the same presentation mode as this page.
                needHelpWidget.setOnClickListener {
                    if (args.param.isDialogMode) {
                        showDialogWidget(
                            fragment = ContactCenterFragment.newInstance(
                                ContactCenterParam(
                                    isDialogMode = args.param.isDialogMode
                                )
                            )
                        )
                    } else {
                        findNavController().navigateSlideHorizontal(
                            HistoryDetailFragmentDirections.actionToContactCenterFragment(
                                ContactCenterParam(
                                    isDialogMode = args.param.isDialogMode
                                )
                            )
                        )
                    }
                }

                // Retry payment only appears for orders with an outstanding card or wallet
                // payment, except daily orders that are also rent daily legacy. Share is hidden
                // for outstanding, cancelled and those same daily legacy orders. Reorder is hidden
                // only for outstanding ones.
                btnRetryPayment.isVisible =
                    order.isOutstandingPaymentCCorWallet() && !(order.isRentDailyLegacy && order.isDaily.orFalse())
                btnShare.isVisible =
                    !order.isOutstandingPaymentCCorWallet() && !order.orderState.isCancelled() && !(order.isRentDailyLegacy && order.isDaily.orFalse())
                // Only starts the download; the file arrives later through receiptPdfLiveData.
                btnShare.setOnClickListener {
                    viewModel.downloadReceiptPdf()
                }
                btnReorder.isVisible = !order.isOutstandingPaymentCCorWallet()

                btnReorder.setOnClickListener {
                    reorder()
                }

                btnRetryPayment.setOnClickListener {
                    lifecycleScope.launch {
                        // Credit card orders settle through the outstanding sheet, wallets through recharge
                        if (order.paymentMethod_2 == PaymentMethodEnum.CC) {
                            toOutStandingPayment(order)
                        } else {
                            toRechargeOutStandingListPayment(order.orderId.toString())
                        }
                    }
                }

                // Within the call window that DateUtils.getRelativeTime reports from endTime and
                // callDriverTime, the call modal opens; after it, an expired-time modal offers the
                // contact center instead. The ride call event is tracked in both cases.
                buttonCall.setOnClickListener {
                    if (DateUtils.getRelativeTime(order.endTime, order.callDriverTime)) {
                        openModalCall(order)
                    } else {
                        showContactDriverTimeExpiredModal(
                            {
                                if (args.param.isDialogMode) {
                                    showDialogWidget(
                                        fragment = ContactCenterFragment.newInstance(
                                            ContactCenterParam(isDialogMode = args.param.isDialogMode)
                                        )
                                    )
                                } else {
                                    findNavController().navigateSlideHorizontal(
                                        HistoryDetailFragmentDirections.actionToContactCenterFragment(
                                            ContactCenterParam(isDialogMode = args.param.isDialogMode)
                                        )
                                    )
                                }
                            }
                        )
                    }
                    trackHistoryDetailCallEvent(order)
                }

                // Customer-service contact is offered only for rent orders with an outstanding
                // card or wallet payment that are daily or rent daily legacy.
                btnContactCS.isVisible = order.getCategory() == CategoryEnum.RENT &&
                        order.isOutstandingPaymentCCorWallet() &&
                        (order.isDaily.orFalse() || order.isRentDailyLegacy)

                btnContactCS.setOnClickListener {
                    if (args.param.isDialogMode) {
                        showDialogWidget(
                            fragment = ContactCenterFragment.newInstance(
                                ContactCenterParam(isDialogMode = args.param.isDialogMode)
                            )
                        )
                    } else {
                        findNavController().navigateSlideHorizontal(
                            HistoryDetailFragmentDirections.actionToContactCenterFragment(
                                ContactCenterParam(isDialogMode = args.param.isDialogMode)
                            )
                        )
                    }
                }

                textInfoBanner.text =
                    StringFormatUtils.setStringBold(usableContext, R.string.order_detail_call_option_remain_info)

                // Also starts the schedule-area request for rent orders, so each refresh of a rent
                // order fetches it again.
                bindRentalAreaWidget(order)

                if (order.isCanceled()) {
                    viewModel.trackLandingPageCancelledEvent(order)
                }

                // The flag is set right after the send, so later refreshes skip this event.
                if (order.isRent() && !isRentHistoryDetailEventSent) {
                    viewModel.trackRentHistoryDetailLanding(order)
                    isRentHistoryDetailEventSent = true
                }
            }
        }
    }

    /**
     * While loading, the shimmer runs, its views are disabled so stale content can't be tapped,
     * and the bottom action bar is hidden; all of this is reversed when loading ends.
     */
    fun handleLoadingShimmer(isLoading: Boolean) {
        with(binding) {
            loadingContainer.isVisible = isLoading
            if (isLoading) {
                shimmerContainer.showShimmer(true)
                shimmerContainer.setAllEnabled(false)
                containerBottomView.isVisible = false
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
                shimmerContainer.setAllEnabled(true)
                containerBottomView.isVisible = true
            }
        }
    }

    /**
     * The widget is bound for every order but only shown for rent orders; only those trigger
     * getScheduleArea, whose result returns through scheduleAreaLiveData.
     */
    fun bindRentalAreaWidget(orderDetail: OrderDetail) {
        binding.rentalAreaWidget.isVisible = orderDetail.isRent()
        binding.rentalAreaWidget.bind(orderDetail)
        if (orderDetail.isRent()) {
            viewModel.getScheduleArea(orderId = orderDetail.orderId.toString())
        }
    }

    /**
     * Writes the receipt into a share folder under the external cache, replacing any earlier file
     * of the same name. It shares the file through a FileProvider whose authority must equal the
     * package name declared for the provider. Read access is granted three ways: the ClipData item
     * with the read flag, and an explicit grant to each package that can handle the send intent.
     * Any exception on the way, including requireContext on a detached fragment, ends in a generic
     * error snackbar.
     */
    fun downloadAndSharePdf(pdfFile: ReceiptPdfFile) {
        try {
            val shareDir = File(requireContext().externalCacheDir, "share")
            if (!shareDir.exists()) {
                shareDir.mkdirs()
            }
            val file = File(shareDir, pdfFile.fileName)
            file.writeBytes(pdfFile.bytes)
            // getUriForFile throws if the file is outside the provider's configured paths, which
            // the catch below turns into the error snackbar.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName, file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData(pdfFile.fileName, arrayOf("application/pdf"), ClipData.Item(uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val resInfoList = requireContext().packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            for (info in resInfoList) {
                requireContext().grantUriPermission(
                    info.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(Intent.createChooser(intent, getString(R.string.history_detail_button_share)))
        } catch (e: Exception) {
            showErrorSnackbar(GenericErrorResponse.generalError())
        }
    }

    /**
     * Stores the order in the orderDetail field first, because the later tip success and failure
     * handlers read it from there. On result, the amount is saved as driverTip. The old tip flow
     * submits it together with the rating feedback, while the newer flow submits a separate tip
     * only for a non-zero amount, so choosing 0 there sends nothing.
     */
    fun openDialogTipping(order: OrderDetail) {
        orderDetail = order
        val param = ModalTipParam(
            order.takeOrderId()
        ).apply {
            onResult = {
                viewModel.driverTip.value = it.toDouble()
                if (viewModel.isOldTip.value.orFalse()) {
                    viewModel.submitFeedbackRating(order)
                } else {
                    if (viewModel.driverTip.value.isNullOrZero().not()) {
                        viewModel.submitTips(order)
                    }
                }
            }
        }
        showBottomSheetWidget(ModalTipFragment.newInstance(param), false)
    }

    /**
     * Overrides the base handler but reacts only to insufficient-balance tipping errors, using the
     * same message as handleFailedTipping; other errors show nothing here because super is not
     * called.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        if (response.isInsufficientBalanceTipping) {
            showModalIsInsufficientBalance(getString(
                R.string.modal_is_insufficient_desc, orderDetail?.paymentMethod_2?.let {
                    getPaymentDisplayName(
                        orderDetail!!,
                        it,
                        orderDetail?.paymentDisplayName
                    )
                }
            )) { dismissBottomSheetWidget() }
        }
    }

    /**
     * Opens the outstanding-payment sheet with callbacks: success shows a snackbar, reloads this
     * page and signals the order list to refresh; an error reloads without that signal. The
     * update-card action only opens the add-card page in dialog mode and does nothing otherwise.
     */
    fun toOutStandingPayment(order: OrderDetail) {
        val param = OutstandingPaymentParam(order, args.param.isDialogMode).apply {
            onButtonCSClicked = {
                if (args.param.isDialogMode) {
                    showDialogWidget(
                        fragment = ContactCenterFragment.newInstance(
                            ContactCenterParam(isDialogMode = args.param.isDialogMode)
                        )
                    )
                } else {
                    findNavController().navigateSlideHorizontal(
                        HistoryDetailFragmentDirections.actionToContactCenterFragment(
                            ContactCenterParam(isDialogMode = args.param.isDialogMode)
                        )
                    )
                }
            }
            onActionInfoSuccess = {
                showSuccessSnackbar(it)
                viewModel.refreshPage()
                refreshListOrder()
            }
            onActionInfoError = {
                showErrorSnackbar(it)
                viewModel.refreshPage()
            }
            onUpdateCcClicked = {
                if (args.param.isDialogMode) {
                    val param = AddCCPaymentParam(true).apply {
                        updateData = {
                            viewModel.refreshPage()
                        }
                    }
                    showDialogWidget(
                        fragment = AddCCPaymentFragment.newInstance(param),
                    )
                }
            }
        }
        showBottomSheetWidget(OutstandingPaymentFragment.newInstance(param), false)
    }

    /**
     * Recharging is handed to the host through args.param.onRecharge; the host reloads this page
     * through the onRefreshPage callback when done.
     */
    fun toRechargeOutStandingListPayment(orderId: String) {
        val param = RechargeOutstandingPaymentParam(
            orderId,
            false
        ).apply {
            onRefreshPage = {
                viewModel.refreshPage()
            }
        }
        args.param.onRecharge(param)
    }

    /**
     * Publishes the result on the parent fragment manager under the key "REFRESH", so only a
     * listener registered for that key receives it.
     */
    fun refreshListOrder() {
        setFragmentResult(
            "REFRESH",
            bundleOf(
                "IS_REFRESH" to true
            )
        )
    }

    /**
     * Rent orders whose hours count as a Golden Bird daily rental show days, with the singular
     * string for exactly one day. Other rent orders show raw hours. Everything else shows distance
     * and trip duration; a distance of 12600 becomes 12.6 after dividing by 1000, then rounds to
     * 13 and is formatted in the default locale.
     */
    fun getInformationText(order: OrderDetail): String {
        return if (CategoryEnum.RENT == order.getCategory() && RentDailyLegacyUtils.isRentalGBDaily(order.rentHour) && order.getCategory() == CategoryEnum.RENT) {
            val corrHour = RentDailyLegacyUtils.getFormatterHourToDay(order.rentHour.orZero())

            if (corrHour == 1) {
                getString(
                    R.string.history_detail_rent_hour_daily,
                    corrHour.toString()
                )
            } else {
                getString(
                    R.string.history_detail_rent_hour_dailys,
                    corrHour.toString()
                )
            }
        } else if (CategoryEnum.RENT == order.getCategory()) {
            getString(
                R.string.history_detail_rent_hour,
                order.rentHour.orZero().toString()
            )
        } else {
            getString(
                R.string.history_detail_distance_and_duration,
                NumberFormat.getInstance()
                    .format((order.distance.orZero() / 1000).toDouble().roundToInt()),
                getDurationOrder(
                    order.pickedUpAt,
                    order.endTime,
                    "HH:mm"
                )
            )
        }
    }

    fun getDurationOrder(
        fromTime: Long?,
        toTime: Long?,
        formatter: String
    ): String? {
        // Yields null, and so no duration text, when either the pickup or end time is missing.
        val diffTime = if (fromTime != null && toTime != null) {
            toTime - fromTime
        } else {
            null
        }
        // Keep only the part within one day
        val duration = diffTime?.rem(1000L * 60 * 60 * 24)
        // The remainder keeps the sign, so an end time before pickup gives a negative value. A
        // 26-hour trip, 93600000 ms, leaves 7200000 ms, two hours, and is then formatted with the
        // given pattern.
        return duration?.let { DateUtils.getEpochFormatTime(it, formatter) }
    }

    /**
     * Runs only on user rating changes; without a loaded order it returns before tracking. The
     * popup starts at the new rating, and closing it puts the widget back to oldRating, so a
     * dismissed popup leaves no unsaved stars.
     */
    fun goToFeedbackAndRatingDialog(oldRating: Float, newRating: Float) {
        val order = viewModel.orderDetailLiveData.value ?: return
        trackOrderHistoryDetailEvent(order)
        val param = PopupRatingParam(newRating, true, order).apply {
            // The chosen rating and feedback go to the view model, which reports them back for the
            // widget, and saveRatingDriver then persists them. filterIsInstance drops any feedback
            // entry that is not a String.
            onResult = { rating, selectedFeedback, otherFeedback, _, selectedFeedbackList ->
                viewModel.updateRatingResult(rating, selectedFeedback, otherFeedback) { score, userFeedback, _ ->
                    binding.ratingHistoryWidget.setRatingValueAndFeedback(
                        score,
                        userFeedback,
                        selectedFeedbackList.filterIsInstance<String>()
                    )
                }
                viewModel.saveRatingDriver(order)
            }
        }
        showBottomSheetWidget(
            PopupRatingFragment.newInstance(param),
            false,
            onCloseDialog = {
                binding.ratingHistoryWidget.setRatingValue(oldRating)
            }
        )
    }

    /**
     * When extended tipping is off, the page reloads and confirms the feedback at once; in either
     * case checkTipping decides whether a tip prompt follows, and the tracking events are sent.
     */
    fun handleSubmitFeedback(orderDetail: OrderDetail) {
        isRateUpdate = true
        if (!viewModel.isExtendedTipping.value.orFalse()) {
            viewModel.refreshPage()
            showNeutralSnackbar(getString(R.string.pop_up_feedback_success_added))
        }
        viewModel.checkTipping(orderDetail)
        trackSaveRatingFeedbackEvent()
        sendCleverTapOrderRateDriverCompletedEvent(orderDetail)
    }

    /**
     * The counterpart for saved ratings: with extended tipping on, it checks tipping for the
     * loaded order instead of showing the confirmation. The page is reloaded in both cases.
     */
    fun handleRatingSaved() {
        val order = viewModel.orderDetailLiveData.value
        isRateUpdate = true
        if (viewModel.isExtendedTipping.value.orFalse()) {
            if (order != null) {
                viewModel.checkTipping(order)
            }
        } else {
            showNeutralSnackbar(getString(R.string.pop_up_feedback_success_added))
        }
        viewModel.refreshPage()
        trackSaveRatingFeedbackEvent()
        if (order != null) {
            sendCleverTapOrderRateDriverCompletedEvent(order)
        }
    }

    /**
     * Reads the order from the orderDetail field set by openDialogTipping. Because that field
     * starts as an empty OrderDetail, the block also runs with the default object if no tip sheet
     * was opened first.
     */
    fun handleSubmitTips() {
        isTipsUpdate = true

        viewModel.refreshPage()

        orderDetail?.let { orderDetail ->
            viewModel.checkTipping(orderDetail)

            if (viewModel.onCheckShowSnackbar(orderDetail)) {
                showNeutralSnackbar(getString(R.string.pop_up_feedback_success_added))
            }

            trackGiveTipEvent(orderDetail)
            sendCleverTapOrderRateDriverCompletedEvent(orderDetail)
        }
    }

    /**
     * The fare type is fixed only when the service type detail says so explicitly; a missing
     * detail counts as metered. The service name uses the app language with "in" as the fallback.
     */
    fun sendCleverTapOrderRateDriverCompletedEvent(
        orderDetail: OrderDetail
    ) {
        useContext { usableContext ->
            val language = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            val rating = viewModel.ratingLiveData.value ?: 0F
            val fareType = if (orderDetail.serviceTypeDetail?.isFixedFare.orFalse()) {
                FareTypeEnum.FIXED_PRICE.value
            } else {
                FareTypeEnum.METERED.value
            }
            trackingEventHelper.orderRateDriverCompletedEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                    orderID = orderDetail.takeOrderId(),
                    serviceTypeName = orderDetail.takeServiceName(language),
                    bookingTypeName = orderDetail.orderType.orEmpty(),
                    fareTypeName = fareType,
                    paymentType = orderDetail.paymentMethod_2.type
                ))
        }
    }

    /**
     * Returns null without starting anything when the fragment has no context, and Unit once the
     * reorder has been handed to the view model with the device's last known location. The view
     * model reports back through the Action callbacks below.
     */
    fun reorder(): Unit? {
        val usableContext = context ?: return null
        viewModel.reorder(
            deviceCoordinate = LocationUtils.getLastLocation(usableContext),
            action = object : ReordersUseCase.Action {
                override fun onReorderLoading(isLoading: Boolean) {
                    if (isLoading) {
                        // The loading overlay is cancellable, and cancelling it aborts the reorder
                        // through cancelReorder.
                        showLoadingWidget(true, viewModel::cancelReorder)
                    } else {
                        hideLoadingWidget()
                    }
                }

                override fun onReorderRide(preOrder: PreOrder) {
                    // In dialog mode the host continues the flow with the pre-order; otherwise
                    // this fragment rebuilds the navigation stack itself.
                    if (args.param.isDialogMode) {
                        args.param.onReorderRide(preOrder)
                    } else {
                        // Popping up to mainFragment inclusively clears the stack, including the
                        // old main page, so the fresh home main becomes the base and the ride flow
                        // is pushed on top of it.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, inclusive = true)
                            .build()
                        findNavController().safeNavigate(
                            direction = OrderCreatedFragmentDirections.actionToMainFragment(
                                MainParam(
                                    navigation = NavigationEnum.HOME
                                )
                            ),
                            options = navOptions
                        )
                        findNavController().navigateSlideHorizontal(
                            MainFragmentDirections.actionToRideFlowFragment(
                                RideFlowParam(
                                    isReorder = true
                                )
                            )
                        )
                    }
                }

                // Rent reorders are always handed to the host, whatever the presentation mode;
                // this overload carries a category with a pre-order, the next one a rent home-page
                // request.
                override fun onReorderRent(category: CategoryEnum, preOrder: PreOrder) {
                    args.param.onReorderRent(category, preOrder)
                }

                override fun onReorderRent(reorderRentRequest: MRTHomePageRequest) {
                    args.param.onReorderRentMRT(reorderRentRequest)
                }

                override fun onReorderDelivery(preOrder: PreOrder) {
                    if (args.param.isDialogMode) {
                        args.param.onReorderDelivery(preOrder)
                    } else {
                        // Same stack reset as the ride case, followed by the delivery confirmation
                        // page.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, inclusive = true)
                            .build()
                        findNavController().safeNavigate(
                            direction = OrderCreatedFragmentDirections.actionToMainFragment(
                                MainParam(
                                    navigation = NavigationEnum.HOME
                                )
                            ),
                            options = navOptions
                        )
                        findNavController().navigateSlideHorizontal(
                            navDirections = MainFragmentDirections.actionToDeliveryConfirmationFragment()
                        )
                    }
                }

                // The failure code is passed to the modal.
                override fun onReorderError(code: Int) {
                    showReorderFailedModal(code = code)
                }
            }
        )
        return Unit
    }

    /**
     * Cash and the listed e-wallets get fixed localized names, a card uses getDisplayCC(false),
     * and any other method shows the order's own display name, passed through orDash when it is
     * null.
     */
    fun getPaymentDisplayName(
        orderDetail: OrderDetail,
        paymentMethodType: PaymentMethodEnum,
        paymentDisplayName: String?
    ): String {
        return when (paymentMethodType) {
            PaymentMethodEnum.CASH -> getString(R.string.payment_method_cash)
            PaymentMethodEnum.CC -> orderDetail.getDisplayCC(false)
            PaymentMethodEnum.DANA -> getString(R.string.payment_method_dana)
            PaymentMethodEnum.LINK_AJA -> getString(R.string.payment_method_link_aja)
            PaymentMethodEnum.ISAKU -> getString(R.string.payment_method_isaku)
            PaymentMethodEnum.GOPAY -> getString(R.string.payment_method_gopay)
            else -> paymentDisplayName.orDash()
        }
    }

    /**
     * Category, action and label all carry the same order-history-detail constant; the event is
     * sent just before the rating popup opens.
     */
    fun trackOrderHistoryDetailEvent(order: OrderDetail) {
        trackingEventHelper.orderHistoryDetailEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                orderID = order.takeOrderId(),
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_ORDER_HISTORY_DETAIL.value,
                    action = TrackerEventType.GA_ORDER_HISTORY_DETAIL.value,
                    label = TrackerEventType.GA_ORDER_HISTORY_DETAIL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                deviceTime = NetworkUtil.getDeviceTime()
            ))
    }

    /**
     * The feedback sent is whatever the view model holds at call time, empty when none was
     * selected.
     */
    fun trackSaveRatingFeedbackEvent() {
        val rating = viewModel.ratingLiveData.value ?: 0F
        val feedback = viewModel.selectedFeedbackLiveData.value.orEmpty()

        trackingEventHelper.saveRatingFeedbackEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_SAVE_RATING_FEEDBACK.value,
                    action = TrackerEventType.GA_SAVE_RATING_FEEDBACK.value,
                    label = TrackerEventType.GA_SAVE_RATING_FEEDBACK.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                deviceTime = NetworkUtil.getDeviceTime(),
                feedback = feedback
            ))
    }

    /**
     * Sent to Google Analytics with the order id after a tip succeeds.
     */
    fun trackGiveTipEvent(order: OrderDetail) {
        val amount = viewModel.driverTip.value.orZero()
        trackingEventHelper.giveTipEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                orderID = order.takeOrderId(),
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_GIVE_A_TIP.value,
                    action = TrackerEventType.GA_GIVE_A_TIP.value,
                    label = TrackerEventType.GA_GIVE_A_TIP.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                deviceTime = NetworkUtil.getDeviceTime()
            ))
    }

    fun trackHistoryDetailCallEvent(orderDetail: OrderDetail) {
        // Call events are only tracked for ride orders; calls on other categories send nothing.
        if (orderDetail.getCategory() != CategoryEnum.RIDE) return
        trackingEventHelper.historyDetailCall(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                orderID = orderDetail.takeOrderId(),
            ))
    }
}
