/*
 * Drives the shuttle order summary screen, reporting each outcome only through the caller's
 * callbacks. applyPage builds the toolbar and top banner. getSummary and getSummaryServices load
 * the content. The passenger setters read the order session, edit passenger entries and write it
 * back. onClickNext creates either a normal or a reschedule order and then routes the caller to
 * payment or to success. When the server reports that the order session has expired, the caller
 * gets an expired-order bottom sheet; any other failure gets a danger toast or a failure sheet.
 */
package com.belnolin.my.sdk.shuttle.feature.summary

import com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet.MSTSummaryServiceDetailBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryWidget
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.topBanner.MFDTopBannerUI
import com.belnolin.my.sdk.foundation.feature.common.widget.topBanner.MFDTopBannerWidget
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.common.MSTTncType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetTncUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPassengerDetailSalutation
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentState
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CreateOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CreateRescheduleOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryServiceDetailBottomSheetUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryServicesUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.belnolin.my.sdk.shuttle.feature.summary.page.MSTSummaryPage
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.isOrderSessionExpired

import org.koin.core.component.inject

/**
 * Feature logic untuk SummaryPage.
 *
 * Menyediakan fungsi-fungsi siap pakai untuk berbagai state page.
 */
internal object MSTSummaryFeature : MSTBaseFeature() {

    /**
     * Each use case is resolved lazily by Koin on first access; getSessionUseCase and
     * getTncUseCase are private, while the others can be reached from elsewhere in the module.
     */
    val getSummaryUseCase by inject<GetSummaryUseCase>()
    val createOrderUseCase by inject<CreateOrderUseCase>()
    val createRescheduleOrderUseCase by inject<CreateRescheduleOrderUseCase>()
    val getSummaryServicesUseCase by inject<GetSummaryServicesUseCase>()
    private val getSessionUseCase by inject<GetSessionUseCase>()
    val updateSessionUseCase by inject<UpdateSessionUseCase>()
    private val getTncUseCase by inject<GetTncUseCase>()
    /**
     * This property has the same name as the function at the end of the object; the one-argument
     * call inside that function resolves to this use case, because the function itself takes two
     * parameters.
     */
    val getServiceDetailBottomSheet by inject<GetSummaryServiceDetailBottomSheetUseCase>()

    /**
     * Melakukan meta fetch untuk apply page.
     */
    suspend fun applyPage(
        onPage: (page: MSTSummaryPage) -> Unit,
        onApplied: () -> Unit,
        onFinished: () -> Unit,
    ) {
        // The module info is passed only to the back icon lookup; the other images are looked up
        // without it.
        val module = MFD.moduleInfo

        val toolbarBackIcon = getImage("icon_toolbar_back", module)
        val toolbarTitle = translate("page_summary_title")
        val toolbarHelpIcon = getImage("toolbar_button_help")
        val toolbarButtonTitle = translate("page_summary_toolbar_button_title")
        val toolbarWidget = MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = toolbarBackIcon,
                title = MFDTextUI(
                    text = toolbarTitle,
                    color = MFDColor.GRAY_TITLE.color(),
                ),
                rightBarButton = MFDButtonUI(
                    text = MFDTextUI(
                        text = toolbarButtonTitle,
                        color = MFDColor.GRAY_SUBTITLE.color(),
                    ),
                    leftIcon = toolbarHelpIcon,
                ),
            ),
        )

        val topBannerIcon = getImage("icon_top_banner_info")
        val topBannerTitle = t("page_summary_toolbar_top_banner_title")
        val topBannerWidget = MFDTopBannerWidget(
            ui = MFDTopBannerUI(
                icon = topBannerIcon,
                title = MFDTextUI(
                    text = topBannerTitle,
                    color = MFDColor.BLUE_PRIMARY.color(),
                ).apply {
                    // The background colour is set on the title text after construction, through
                    // apply.
                    backgroundColor = MFDColor.BLUE_SOFT.color()
                },
            ),
        )

        val summaryPage = MSTSummaryPage(
            ui = MSTSummaryPage.MSTSummaryPageUI(
                toolbar = toolbarWidget,
                topBanner = topBannerWidget,
            ),
        )

        // No fetch happens here and there is no failure path, so onPage, onApplied and onFinished
        // always run in this order.
        onPage(summaryPage)
        onApplied()
        onFinished()
    }

    /**
     * Load summary data.
     */
    suspend fun getSummary(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (order: MSTSummaryWidget) -> Unit,
        onSessionExpired: (sheet: MFDDialogBottomSheet) -> Unit,
        onError: (toast: MFDToastUI) -> Unit,
    ) {
        // onFinish runs before the branch, so the loading state ends before any success, expiry or
        // error callback.
        onStart()
        val result = getSummaryUseCase()
        onFinish()

        if (result.isSuccess) {
            // This assumes a successful result always carries data; a null would throw here.
            onSuccess(result.data!!)
        } else {
            // The error is cast safely, so a non-server error reaches isOrderSessionExpired as
            // null; the title and description below come from the same cast and may be null as
            // well.
            if ((result.error as? MFDServerError).isOrderSessionExpired) {
                onSessionExpired(
                    MSTCommonFeature.buildOrderExpiredBottomSheet(
                        title = (result.error as? MFDServerError)?.title,
                        description = (result.error as? MFDServerError)?.message,
                    ),
                )
            } else {
                onError(MFDToastUI.danger(result.error.asErrorMessage()))
            }
        }
    }

    /**
     * Dipanggil ketika User menekan tombol next.
     *
     * @param onStart Komponen UI memulai proses untuk update state UI.
     * @param onDone Aksi final ketika prose sudah selesah, baik itu berhasil atau gagal.
     * @param onSessionExpired Sesi order sudah kadaluarsa.
     * @param onCreateFailed Terjadi kegagalan selain [onSessionExpired].
     * @param onPaymentRequired Untuk melanjutkan ke halaman payment.
     * @param onSuccess Proses create order berhasil dan order sudah status paid.
     */
    suspend fun onClickNext(
        onStart: () -> Unit,
        onDone: () -> Unit,
        onSessionExpired: (sheet: MFDDialogBottomSheet) -> Unit,
        onCreateFailed: (sheet: MFDDialogBottomSheet) -> Unit,
        onPaymentRequired: (param: ConfirmationPaymentPageParam) -> Unit,
        onSuccess: (result: MSTCreateOrderSuccessResult) -> Unit,
    ) {
        // onStart runs once; every branch below calls its outcome callback first and then onDone.
        onStart()

        val session = getSessionUseCase()

        // A session whose reschedule entry marks it as a reschedule takes this path; otherwise a
        // normal order is created.
        if (session.reschedule?.isReschedule.orFalse()) {
            val result = createRescheduleOrderUseCase()
            if (result.isSuccess) {
                // A reschedule that comes back already PAID finishes with a success toast; any
                // other payment state sends the caller to payment confirmation, with the payment
                // id filled in.
                if (result.data!!.payment.status == MSTPaymentState.PAID) {
                    // This shadows the outer result. Inside its own initializer, result still
                    // means the use-case result; from the next line on, it means the success
                    // result passed to onSuccess.
                    val result = MSTCreateOrderSuccessResult(
                        orderId = result.data!!.id,
                        successToast = MFDToastUI.success(
                            message = t("reschedule_order_success_toast"),
                        ),
                    )
                    onSuccess(result)
                } else {
                    val param = ConfirmationPaymentPageParam(
                        groupId = result.data!!.groupId,
                        orderId = result.data!!.id,
                        paymentId = result.data!!.payment.id,
                    )
                    onPaymentRequired(param)
                }
                onDone()
            } else {
                if ((result.error as? MFDServerError).isOrderSessionExpired) {
                    val sheet = MSTCommonFeature.buildOrderExpiredBottomSheet(
                        title = (result.error as? MFDServerError)?.title,
                        description = (result.error as? MFDServerError)?.message,
                    )
                    onSessionExpired(sheet)
                    onDone()
                } else {
                    // Only a result flagged isError shows the failure sheet; a result that is
                    // neither success nor error still ends with onDone, but with no sheet.
                    if (result.isError) {
                        val sheet = MSTCommonFeature.buildCreateOrderFailedBottomSheet()
                        onCreateFailed(sheet)
                    }
                    onDone()
                }
            }
        } else {
            val result = createOrderUseCase()
            if (result.isSuccess) {
                // A normal order always goes to payment and never to onSuccess. The order id comes
                // from the primary unpaid trip, and paymentId stays null, unlike the reschedule
                // path.
                val primaryTrip = result.data!!.getPrimaryUnpaidTrip(null)
                val param = ConfirmationPaymentPageParam(
                    groupId = result.data!!.groupId,
                    orderId = primaryTrip?.id.orZero(),
                    paymentId = null,
                )
                onPaymentRequired(param)
                onDone()
            } else {
                if ((result.error as? MFDServerError).isOrderSessionExpired) {
                    val sheet = MSTCommonFeature.buildOrderExpiredBottomSheet(
                        title = (result.error as? MFDServerError)?.title,
                        description = (result.error as? MFDServerError)?.message,
                    )
                    onSessionExpired(sheet)
                    onDone()
                } else {
                    // As in the reschedule path, the failure sheet depends on isError, while
                    // onDone runs either way.
                    if (result.isError) {
                        val sheet = MSTCommonFeature.buildCreateOrderFailedBottomSheet()
                        onCreateFailed(sheet)
                    }
                    onDone()
                }
            }
        }
    }

    /**
     * Fetch summary services.
     */
    suspend fun getSummaryServices(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onStarted: () -> Unit,
        onSuccess: (summaryServices: MSTSummaryServicesWidget) -> Unit,
        onSessionExpired: (sheet: MFDDialogBottomSheet) -> Unit,
        onError: (toast: MFDToastUI) -> Unit,
    ) {
        // onStarted fires before onStart, and both fire before the fetch begins.
        onStarted()
        onStart()
        val result = getSummaryServicesUseCase()
        onFinish()

        if (result.isSuccess) {
            onSuccess(result.data!!)
        } else {
            if ((result.error as? MFDServerError).isOrderSessionExpired) {
                onSessionExpired(
                    MSTCommonFeature.buildOrderExpiredBottomSheet(
                        title = (result.error as? MFDServerError)?.title,
                        description = (result.error as? MFDServerError)?.message,
                    ),
                )
            } else {
                // Unlike getSummary, a failure that is not flagged isError produces no toast at
                // all.
                if (result.isError) {
                    onError(MFDToastUI.danger(result.error.asErrorMessage()))
                }
            }
        }
    }

    /**
     * Toggle sama dengan booking detail.
     * Update detail passenger 1 dengan detail customer dari session.
     */
    suspend fun setToggleSameAsBookingDetails(
        checked: Boolean,
        onDone: () -> Unit,
    ) {
        // This is a read-modify-write: the session is read, changed in place, and then saved
        // through updateSessionUseCase, so the save must come after the change.
        val session = getSessionUseCase()
        if (checked) {
            // Only passenger 1 is filled. A gender of exactly "male" maps to MR and exactly
            // "female" maps to MRS; any other value, including other casing, gives an empty
            // salutation.
            session.setPassengerDetailByPassengerNumber(
                passengerNumber = 1,
                salutation = when (session.customer.gender) {
                    "male" -> MSTPassengerDetailSalutation.MR.value
                    "female" -> MSTPassengerDetailSalutation.MRS.value
                    else -> ""
                },
                name = session.customer.name,
            )
        } else {
            // Unchecking clears passenger 1 to an empty salutation and name; it does not restore
            // whatever was typed before.
            session.setPassengerDetailByPassengerNumber(
                passengerNumber = 1,
                salutation = "",
                name = "",
            )
        }
        updateSessionUseCase(session)
        onDone()
    }

    /**
     * Set detail passenger (Salutation / Name).
     */
    suspend fun setPassengerDetail(
        passengerNumber: Int,
        salutation: String,
        name: String,
        onDone: () -> Unit,
    ) {
        // The passenger number is passed through as given, with no range check here, and the
        // session is then saved the same way as in the toggle.
        val session = getSessionUseCase()
        session.setPassengerDetailByPassengerNumber(
            passengerNumber = passengerNumber,
            salutation = salutation,
            name = name,
        )
        updateSessionUseCase(session)
        onDone()
    }

    /**
     * TncPolicy bottom sheet.
     * Get data Tnc dan tampilkan di bottom sheet.
     */
    suspend fun getBottomSheetTnC(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (data: MSTRefundTncBottomSheet) -> Unit,
        onError: (error: MFDServerError) -> Unit,
    ) {
        onStart()
        // Language ID selects the Indonesian policy; any other configured language selects the
        // English one.
        val language = MFD.takeConfig().language
        val type = if (language == MFDLanguage.ID) {
            MSTTncType.TNC_POLICY_ID
        } else {
            MSTTncType.TNC_POLICY_EN
        }
        val result = getTncUseCase(type = type)
        onFinish()
        if (result.isSuccess) {
            onSuccess(result.data!!)
        } else if (result.isError) {
            // A non-server error is wrapped into an MFDServerError with an empty title and its
            // message text, so onError always receives a server-error shape. A result that is
            // neither success nor error triggers no callback after onFinish.
            onError(result.error as? MFDServerError ?: MFDServerError(title = "", message = result.error.asErrorMessage()))
        }
    }

    /**
     * Service detail bottom sheet.
     */
    suspend fun getServiceDetailBottomSheet(
        serviceDetail: MSTScheduleDetail,
        onResult: (result: MSTSummaryServiceDetailBottomSheet) -> Unit,
    ) {
        // There are no start or finish callbacks and no error branch here; whatever the use case
        // returns goes straight to onResult.
        val result = getServiceDetailBottomSheet(serviceDetail)
        onResult(result)
    }
}
