/*
 * Backs the order history detail screen. initPage stores the fragment arguments and loads the
 * order, and a successful load fills orderDetailLiveData and then runs a tipping check that sets
 * the tip widget flags. Every server call runs in viewModelScope and maps the four NetworkResponse
 * outcomes onto the loading and error streams inherited from BaseViewModel, or onto streams
 * specific to a feature. Rating and feedback are staged in LiveData by updateRatingResult and read
 * back when they are submitted. initPage must run before refreshPage, downloadReceiptPdf or the
 * no-argument deleteHistoryOrder, because they read the lateinit args.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.zalnelin.bluebird.data.order.response.ScheduleAreaResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.order.AddTipsUseCase
import com.zalnelin.bluebird.domain.order.CheckTippingUseCase
import com.zalnelin.bluebird.domain.order.DeleteHistoryOrdersUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetScheduleAreaUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.order.SaveRatingDriverUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.receiptpdf.DownloadReceiptPdfUseCase
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfFile
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isCanceled
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isPaymentFailed
import com.zalnelin.bluebird.utils.extension.isPaymentProcessing
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersDetailCancelledLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentHistoryDetailLanding
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryDetailViewModel(
	private val getOrderDetailUseCase: GetOrderDetailUseCase,
	private val deleteHistoryOrdersUseCase: DeleteHistoryOrdersUseCase,
	private val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
	private val getAreaUseCase: GetAreaUseCase,
	private val reordersUseCase: ReordersUseCase,
	private val addTipsUseCase: AddTipsUseCase,
	private val checkTippingUseCase: CheckTippingUseCase,
	private val saveRatingDriverUseCase: SaveRatingDriverUseCase,
	private val getScheduleAreaUseCase: GetScheduleAreaUseCase,
	private val downloadReceiptPdfUseCase: DownloadReceiptPdfUseCase,
) : BaseViewModel() {

	companion object {
		/**
		 * Put into errorCode by downloadReceiptError for a NetworkError and for an IOException
		 * thrown while the file bytes download.
		 */
		private const val DOWNLOAD_RECEIPT_NETWORK_ERROR = "DOWNLOAD_RECEIPT_NETWORK_ERROR"
		/**
		 * Used when the receipt URL is null or empty, for non-IO exceptions, for unknown errors
		 * and for server errors that carry no body.
		 */
		private const val DOWNLOAD_RECEIPT_FAILED = "DOWNLOAD_RECEIPT_FAILED"
	}

	/**
	 * Stays null until setTrackingEventHelper is called; while null, both tracking methods send
	 * nothing.
	 */
	private var eventHelper: TrackingEventHelper? = null
	/**
	 * Assigned only in initPage; reading it earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var args: HistoryDetailFragmentArgs
	/**
	 * Holds the running reorder so that reorder can ignore repeat calls and cancelReorder can stop
	 * it.
	 */
	private var reorderJob: Job? = null

	/**
	 * Written only by getOrderDetail; reorder reads its current value and does nothing while it is
	 * still null.
	 */
	var orderDetailLiveData = ProLiveData<OrderDetail?>(null)
		private set
	/**
	 * Staged rating; submitting truncates it to an Int, so 4.7 is sent as 4.
	 */
	val ratingLiveData = PostLiveData<Float>()
	val selectedFeedbackLiveData = MutableLiveData<String>()
	val updateFeedbackLiveData = ProLiveData<OrderDetail?>(null)
	val otherFeedbackLiveData = MutableLiveData<String>()
	val receiptPdfLiveData = PostLiveData<ReceiptPdfFile?>()
	val isDownloadingReceipt = PostLiveData<Boolean>()
	val downloadReceiptErrorEvent = PostLiveData<GenericErrorResponse?>()
  internal val onSuccessDeleteHistoryOrdersLiveData = ActionLiveData()
	/**
	 * Starts false and becomes true only when checkTipping receives tipping data with an extended
	 * or old tip.
	 */
	var isTipWidgetVisible:MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
		private set
	/**
	 * Tip amount sent by submitTips and submitFeedbackRating; a nonzero value also makes
	 * onCheckShowSnackbar return true.
	 */
	val driverTip = ProLiveData<Double?>(0.0)
	val onSuccessTippingLiveData = ActionLiveData()
	val failedTippingLiveData = PostLiveData<GenericErrorResponse?>()
	/**
	 * checkTipping posts the extendedTipping flag here only when isFirstInit is false, and both
	 * page loads pass true.
	 */
	var isShowTipsBottomSheetLiveData = PostLiveData<Boolean>()
		private set
	var isOldTip: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
		private set
	var isExtendedTipping: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
		private set
	val onSuccessRatingLiveData = ActionLiveData()
	val scheduleAreaLiveData = PostLiveData<ScheduleAreaResponse?>()

	fun setTrackingEventHelper(eventHelper: TrackingEventHelper?) {
		this.eventHelper = eventHelper
	}

	fun initPage(args: HistoryDetailFragmentArgs) {
		this.args = args
		// Passes isFirstInit true, so the first load does not post the tips bottom-sheet flag.
		getOrderDetail(args.param.orderId, args.param.product, true)
	}

	fun refreshPage() {
		// Also passes true, so a refresh leaves the bottom-sheet flag untouched as well.
		getOrderDetail(args.param.orderId, args.param.product, true)
	}

	/**
	 * Shows the loading widget, and every branch clears it before reporting. A success with null
	 * data is reported as a general error rather than being ignored.
	 */
	fun getOrderDetail(orderId: Long, product: ProductEnum, isFirstInit: Boolean) {
		viewModelScope.launch {
			loadingWidgetLiveData.value = true
			when (val response = getOrderDetailUseCase.invoke(product, orderId)) {
				is NetworkResponse.Success -> {
					loadingWidgetLiveData.value = false
					response.body.data?.let { orderDetailResponse ->
						orderDetailLiveData.postValue(orderDetailResponse)
						checkTipping(orderDetailResponse,isFirstInit)
					} ?: run {
						genericErrorLiveData.value = GenericErrorResponse.generalError()
					}
				}
				is NetworkResponse.ServerError -> {
					loadingWidgetLiveData.value = false
					genericErrorLiveData.value = response.body
				}
				is NetworkResponse.NetworkError -> {
					loadingWidgetLiveData.value = false
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					loadingWidgetLiveData.value = false
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
		}
	}

	/**
	 * The order of checks sets precedence: a failed payment beats processing, and both beat
	 * cancellation, so a canceled order with a failed payment shows the failed text. The
	 * background and color functions below use the same precedence, which keeps all three
	 * consistent.
	 */
	fun orderStatusText(orderDetail: OrderDetail) = when {
		orderDetail.isPaymentFailed() -> R.string.history_detail_status_failed
		orderDetail.isPaymentProcessing() -> R.string.history_detail_status_process
		orderDetail.orderState == OrderStateEnum.CANCELED -> R.string.history_detail_status_cancel
		else -> R.string.history_detail_status_success
	}

	fun orderStatusBackground(orderDetail: OrderDetail) = when {
		orderDetail.isPaymentFailed() -> R.drawable.bg_radius_8dp_orange
		orderDetail.isPaymentProcessing() -> R.drawable.bg_radius_8dp_blue
		orderDetail.orderState == OrderStateEnum.CANCELED -> R.drawable.bg_radius_8dp_red
		else -> R.drawable.bg_radius_8dp_green
	}

	fun orderStatusColor(orderDetail: OrderDetail) = when {
		orderDetail.isPaymentFailed() -> R.color.pastelOrange2
		orderDetail.isPaymentProcessing() -> R.color.primary
		orderDetail.orderState == OrderStateEnum.CANCELED -> R.color.redNew
		else -> R.color.greenCardNew
	}

	/**
	 * Shows the rating widget only for an order whose payment did not fail, that is not canceled,
	 * not already rated and not a legacy daily rental; a null isRated counts as not rated.
	 */
	fun onCheckVisibilityRatingWidget(orderDetail: OrderDetail) : Boolean {
		return !orderDetail.isPaymentFailed() && !orderDetail.isCanceled() && !orderDetail.isRated.orFalse() && ! orderDetail.isRentDailyLegacy
	}

	/**
	 * True for cash payments, or when a tip is set that is neither null nor zero.
	 */
	fun onCheckShowSnackbar(orderDetail: OrderDetail) : Boolean {
		return PaymentMethodUtils.isCash(orderDetail.paymentMethod) || driverTip.value.isNullOrZero().not()
	}

	/**
	 * Stores all three values first, then calls onAction with the nulls replaced: a null rating
	 * becomes 0f and null strings become empty.
	 */
	fun updateRatingResult(
		rating: Float?,
		selectedFeedback: String?,
		otherFeedback: String?,
		onAction: (averageRating: Float, selectedFeedback: String, other: String) -> Unit,
	) {
		ratingLiveData.value = rating
		selectedFeedbackLiveData.value = selectedFeedback
		otherFeedbackLiveData.value = otherFeedback
		onAction(
			ratingLiveData.value ?: 0f,
			selectedFeedbackLiveData.value.orEmpty(),
			otherFeedbackLiveData.value.orEmpty()
		)
	}


	/**
	 * Reads the staged rating and feedback before launching, so a null rating is sent as 0. The
	 * same feedback string fills three argument positions. A success with null data leaves
	 * updateFeedbackLiveData unchanged, and the loading widget is hidden after every outcome.
	 */
	fun submitFeedbackRating(orderDetail: OrderDetail) {
		val userRating = ratingLiveData.value?.toInt().orZero()
		val selectedFeedback = selectedFeedbackLiveData.value.orEmpty()
		showLoadingWidget()
		viewModelScope.launch {
			when (val response = updateFeedbackRatingUseCase(
				orderDetail.takeProduct(),
				orderDetail.takeOrderId(),
				userRating,
				driverTip.value,
				UserUtil.getUser()?.phone,
				UserUtil.getUser()?.email,
				selectedFeedback,
				selectedFeedback,
				null,
				null,
				null,
				true,
				selectedFeedback,
			)) {
				is NetworkResponse.Success -> {
					response.body.data?.let { orderDetailResponse ->
						updateFeedbackLiveData.value = orderDetailResponse
					}
				}
				is NetworkResponse.ServerError -> {
					genericErrorLiveData.value = response.body
				}
				is NetworkResponse.NetworkError -> {
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
			hideLoadingWidget()
		}
	}

	/**
	 * Returns the area only for a success with non-null data; every other outcome gives null.
	 */
	private suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
		when (val response = getAreaUseCase.invoke(coordinate)) {
			is NetworkResponse.Success -> {
				response.body.data?.let { serviceAreaResponse ->
					return serviceAreaResponse
				}
			}
			else -> {}
		}
		return null
	}

	/**
	 * Raises the downloading flag, asks for the file info of the order in args, and then downloads
	 * the bytes from fileUrl. Exceptions from that download are caught, so the flag is lowered
	 * after every branch of the response.
	 */
	fun downloadReceiptPdf() {
		viewModelScope.launch {
			isDownloadingReceipt.value = true
			val orderId = args.param.orderId.toString()
			when (val response = downloadReceiptPdfUseCase.getInfo(orderId)) {
				is NetworkResponse.Success -> {
					val responseData = response.body.data
					val fileUrl = responseData?.fileUrl
					val fileTitle = responseData?.title
					if (fileUrl.isNullOrEmpty()) {
						downloadReceiptErrorEvent.value = downloadReceiptError(DOWNLOAD_RECEIPT_FAILED)
					} else {
						try {
							// A null title gives "receipt.pdf"; the title "Trip" gives "Trip.pdf".
							val filename = (fileTitle ?: "receipt") + ".pdf"
							val fileBytes = downloadReceiptPdfUseCase.downloadFile(fileUrl)
							receiptPdfLiveData.postValue(
								ReceiptPdfFile(
									bytes = fileBytes,
									fileName = filename,
								)
							)
						} catch (e: Exception) {
							// Maps an IOException to the network code, so observers can tell a
							// connection failure apart from other failures.
							val code = if (e is IOException) {
								DOWNLOAD_RECEIPT_NETWORK_ERROR
							} else {
								DOWNLOAD_RECEIPT_FAILED
							}

							downloadReceiptErrorEvent.value = downloadReceiptError(code)
						}
					}
				}

				is NetworkResponse.ServerError -> {
					// Uses the server's own error body when one is present.
					downloadReceiptErrorEvent.value = response.body ?: downloadReceiptError(DOWNLOAD_RECEIPT_FAILED)
				}

				is NetworkResponse.NetworkError -> {
					downloadReceiptErrorEvent.value = downloadReceiptError(DOWNLOAD_RECEIPT_NETWORK_ERROR)
				}

				is NetworkResponse.UnknownError -> {
					downloadReceiptErrorEvent.value = downloadReceiptError(DOWNLOAD_RECEIPT_FAILED)
				}
			}
			isDownloadingReceipt.value = false
		}
	}

	/**
	 * Starts from the general error and replaces only its errorCode.
	 */
	fun downloadReceiptError(code: String?): GenericErrorResponse {
		return GenericErrorResponse.generalError().copy(errorCode = code)
	}

	fun deleteHistoryOrder() {
		// Reads args, so initPage must have run.
		deleteHistoryOrder(args.param.orderId, args.param.product)
	}

	fun deleteHistoryOrder(
		orderId: Long,
		product: ProductEnum?
	) {
		viewModelScope.launch {
			when (val response = deleteHistoryOrdersUseCase.invoke(product, orderId)
				) {
				is NetworkResponse.Success -> {
					onSuccessDeleteHistoryOrdersLiveData.postAction()
				}
				is NetworkResponse.ServerError -> {
					// A ServerError carrying status 204 is counted as a successful delete; any
					// other code reports its body.
					if(response.code == 204) {
						onSuccessDeleteHistoryOrdersLiveData.postAction()
					} else {
						genericErrorLiveData.value = response.body
					}
				}
				is NetworkResponse.NetworkError -> {
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
		}
	}

	fun reorder(
		deviceCoordinate: MPLCoordinate,
		action: ReordersUseCase.Action
	) {
		// Returns at once while an earlier reorder is still active; a null job counts as inactive
		// through orFalse.
		if (reorderJob?.isActive.orFalse()) {
			return
		}

		reorderJob = viewModelScope.launch {
			// If the detail has not loaded yet, the job ends without calling the use case.
			val orderDetail = orderDetailLiveData.value ?: return@launch
			reordersUseCase(
				deviceCoordinate,
				orderDetail.takeProduct(),
				orderDetail.takeOrderId(),
				orderDetail,
				action
			)
		}
	}

	fun cancelReorder() {
		// After cancellation isActive turns false, so the next reorder call can start a new job.
		reorderJob?.cancel()
	}

	/**
	 * Sends the current driverTip. The success action fires only when the body reports success
	 * true; a false flag ends with just the loading widget hidden. Server errors go to
	 * failedTippingLiveData rather than to the generic stream.
	 */
	fun submitTips(orderDetail: OrderDetail) {
		showLoadingWidget()
		viewModelScope.launch {
			when (val response = addTipsUseCase.invoke(
				orderDetail.takeProduct(),
				orderDetail.takeOrderId(),
				driverTip.value
			)) {
				is NetworkResponse.Success -> {
					if(response.body.success.orFalse()) {
						onSuccessTippingLiveData.postAction()
					}
				}
				is NetworkResponse.ServerError -> {
					failedTippingLiveData.value = response.body
				}
				is NetworkResponse.NetworkError -> {
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
			hideLoadingWidget()
		}
	}

	fun checkTipping(orderDetail: OrderDetail, isFirstInit:Boolean = false) {
		viewModelScope.launch {
			// Unfinished orders skip the tipping request entirely, and the tip flags keep their
			// earlier values.
			if (!orderDetail.orderState.isFinished()) return@launch
			when (val response = checkTippingUseCase.invoke(orderDetail.takeProduct(),orderDetail.takeOrderId()
			)) {
				is NetworkResponse.Success -> {
					val tipping = response.body.data
					tipping?.let {
						if(!isFirstInit) {
							isShowTipsBottomSheetLiveData.postValue(tipping.extendedTipping)
						}
						isOldTip.value = tipping.isOldTip
						isExtendedTipping.value = tipping.extendedTipping

						// Shows the tip button when either flag is true; null flags count as
						// false.
						isTipWidgetVisible.value = if (tipping.extendedTipping.orFalse() || tipping.isOldTip.orFalse()) {
							true //tampil tombol tipping
						} else {
							false //gak tampil
						}
					}
				}
				is NetworkResponse.ServerError -> {
					genericErrorLiveData.value = response.body
				}
				is NetworkResponse.NetworkError -> {
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
		}
	}

	/**
	 * Stages the rating the same way as submitFeedbackRating, so 3.9 is sent as 3. Server errors
	 * are reported through failedTippingLiveData, the same stream that tip failures use.
	 */
	fun saveRatingDriver(orderDetail: OrderDetail) {
		val userRating = ratingLiveData.value?.toInt().orZero()
		val selectedFeedback = selectedFeedbackLiveData.value.orEmpty()
		showLoadingWidget()
		viewModelScope.launch {
			when (val response = saveRatingDriverUseCase.invoke(
				orderDetail.takeProduct(),
				orderDetail.takeOrderId(),
				userRating,
				selectedFeedback
			)) {
				is NetworkResponse.Success -> {
					if(response.body.data?.success.orFalse()) {
						onSuccessRatingLiveData.postAction()
					}
				}
				is NetworkResponse.ServerError -> {
					failedTippingLiveData.value = response.body
				}
				is NetworkResponse.NetworkError -> {
					networkErrorLiveData.value = response.error
				}
				is NetworkResponse.UnknownError -> {
					genericErrorLiveData.value = GenericErrorResponse.generalError()
				}
			}
			hideLoadingWidget()
		}
	}

	fun trackRentHistoryDetailLanding(orderDetail: OrderDetail) {
		// durationType is "daily" when isRentalGBDaily accepts rentHour and "hourly" otherwise; a
		// null order ID or fare is sent as zero.
		val trackerParams = TrackingParams(
			userId = UserUtil.getUser()?.userId.orEmpty(),
			orderID = orderDetail.orderId.orZero(),
			timestamp = NetworkUtil.getDeviceTime(),
			carTypeName = orderDetail.takeCarType(),
			finalFare = orderDetail.finalFare.orZero(),
			durationType = if(RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
			paymentMethod= orderDetail.paymentMethod.orEmpty()
		)
		// Sends the same parameters to two trackers; with no helper set, nothing is sent.
		eventHelper?.let {
			it.rentHistoryDetailLanding(TrackerTypeEnum.GOOGLEANALYTICS, trackerParams)
			it.rentHistoryDetailLanding(TrackerTypeEnum.SMARTECH, trackerParams)
		}
	}

	fun getScheduleArea(orderId: String) {
		// Runs on Dispatchers.IO, so every result goes through postValue. Each non-success outcome
		// posts null, so observers get a value whatever happens.
		viewModelScope.launch(Dispatchers.IO) {
			when (val response = getScheduleAreaUseCase.invoke(orderId)) {
				is NetworkResponse.Success -> {
					scheduleAreaLiveData.postValue(response.body.data)
				}
				is NetworkResponse.Error -> {
					scheduleAreaLiveData.postValue(null)
				}
				else -> {
					scheduleAreaLiveData.postValue(null)
				}
			}
		}
	}

	fun trackLandingPageCancelledEvent(orderDetail: OrderDetail) {
		// Sends the cancelled-landing event to a single tracker, and its parameters carry only the
		// user ID.
		eventHelper?.let {
			it.ordersDetailCancelledLandingEvent(
				trackingType = TrackerTypeEnum.SMARTECH,
				param = TrackingParams(
					userId = UserUtil.getUser()?.userId.orEmpty(),
				)
			)
		}
	}
}
