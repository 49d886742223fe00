/*
 * Drives the shuttle home screen. applyPage stores the page parameters, writes the customer
 * details into the session, shows the home page, then loads config and any pending order before
 * choosing the payment, reorder or reschedule path. All results and UI changes go out only through
 * the callbacks the caller passes in, and every use case call in applyPage sits between
 * onShowLoading and onHideLoading. The stored param is shared state read by buildHomePage and
 * searchTicket, so applyPage must run before either of them.
 */
package com.belnolin.my.sdk.shuttle.feature.home

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetOperationalAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetPendingOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetServiceTypeInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ReOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.RescheduleOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.home.page.MSTHomePage
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.feature.home.widget.carousel.MSTHomeCarouselUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.carousel.MSTHomeCarouselWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemData
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem.MSTHomeCarouselItemWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.schedule.params.SchedulePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTHomeFeature : MSTBaseFeature() {

    private val getConfigUseCase: GetConfigUseCase by inject()
    val getPendingOrderUseCase: GetPendingOrderUseCase by inject()
    private val getOperationalAreaUseCase: GetOperationalAreaUseCase by inject()
    private val getServiceTypeInfoUseCase: GetServiceTypeInfoUseCase by inject()
    private val applyScheduleFiltersUseCase: ApplyScheduleFiltersUseCase by inject()
    val rescheduleReOrderUseCase: RescheduleOrderUseCase by inject()
    val reOrderUseCase: ReOrderUseCase by inject()
    private val getSessionUseCase: GetSessionUseCase by inject()
    private val updateSessionUseCase: UpdateSessionUseCase by inject()

    /**
     * Set at the start of applyPage; reading it earlier throws
     * UninitializedPropertyAccessException. Because this is an object, the value stays in place
     * between calls until the next applyPage replaces it.
     */
    lateinit var param: HomePageParam

    suspend fun applyPage(
        param: HomePageParam,
        onHomePage: (MSTHomePage) -> Unit,
        onShowLoading: () -> Unit,
        onHideLoading: () -> Unit,
        onConfirmPayment: (ConfirmationPaymentPageParam) -> Unit,
        onInquiryParam: (MSTGetInquiryParam) -> Unit,
        onDone: () -> Unit,
        onError: (MFDToastUI) -> Unit,
    ) {
        this.param = param

        // The session is fetched, given the customer details from the param, and written back with
        // updateSessionUseCase before any page callback runs.
        getSessionUseCase().apply {
            setCustomerDetail(
                username = param.username,
                email = param.email,
                phone = param.phone,
                gender = param.gender,
            )
            updateSessionUseCase(this)
        }

        onShowLoading()
        // The first page is always built in normal mode, so the greeting shows before config or
        // orders have loaded.
        onHomePage(buildHomePage(false))
        onInquiryParam(MSTGetInquiryParam(param.travelType, true))
        // A config error shows a danger toast and ends applyPage, so the pending order, reorder
        // and reschedule steps never run.
        getConfigUseCase().also {
            onHideLoading()

            if (it.isError) {
                onError(MFDToastUI.danger(it.error.asErrorMessage()))
                return
            }
        }

        onShowLoading()
        val pendingOrderUseCase =
            getPendingOrderUseCase().also { onHideLoading() }

        if (pendingOrderUseCase.isSuccess) {
            val (unpaidGroupOrder, expiryTimeInSeconds) = pendingOrderUseCase.data
            // When getPrimaryUnpaidTrip returns null, orZero turns the missing id into 0, so the
            // payment page gets orderId 0 rather than null.
            val unpaidIds =
                unpaidGroupOrder.getPrimaryUnpaidTrip(expiryTimeInSeconds)?.id.orZero()

            onConfirmPayment(
                ConfirmationPaymentPageParam(
                    groupId = unpaidGroupOrder.groupId,
                    orderId = unpaidIds,
                    paymentId = expiryTimeInSeconds,
                )
            )
            // a pending order goes straight to the payment page
            return
        }
        // With no reschedule, a reorder runs reOrderUseCase; with neither set, the flow ends with
        // only the first page shown.
        if (param.reschedule == null) {
            if (param.reorder != null) {
                val order = param.reorder!!

                onShowLoading()
                reOrderUseCase(order.orderId, param.gender).also {
                    onHideLoading()

                    if (it.isError) {
                        onError(MFDToastUI.danger(it.error.asErrorMessage()))
                        return
                    }
                }

                // After a successful reorder, the same inquiry parameter is sent a second time,
                // following the earlier send at the top of applyPage.
                onInquiryParam(MSTGetInquiryParam(param.travelType, true))

                return
            }

            return
        }

        // reschedule is a mutable property, so Kotlin cannot smart cast it after the earlier null
        // check; it is read once into a local value here.
        val reschedule = param.reschedule
            ?: return

        onShowLoading()
        rescheduleReOrderUseCase(reschedule.orderId).also {
            onHideLoading()

            if (it.isError) {
                onError(MFDToastUI.danger(it.error.asErrorMessage()))
                return
            }
        }

        // The page is rebuilt in reschedule mode and replaces the earlier one: the title switches
        // to the reschedule text and the description is hidden.
        onHomePage(buildHomePage(true))
        onInquiryParam(MSTGetInquiryParam(param.travelType, true))

        // Clearing reschedule means a later applyPage with this same param object skips the
        // reschedule path.
        param.reschedule = null
    }

    suspend fun buildHomePage(isReschedule: Boolean): MSTHomePage {
        return MSTHomePage(
            ui = MSTHomePage.MSTHomePageUI(
                backButton = getImage("icon_home_back_white"),
                carousel = MSTHomeCarouselWidget(
                    ui = MSTHomeCarouselUI(
                        title = MFDTextUI(
                            text = if (!isReschedule) {
                                // Only the first word of the username fills %NAME%, e.g. "Ana
                                // Putri" becomes "Ana"; a name with no space is used whole.
                                t("home_carousel_title")
                                    .replace("%NAME%", param.username.substringBefore(" "))
                            } else {
                                t("home_carousel_title_reschedule")
                            },
                            color = MFDColor.white(),
                            textStyle = MFDTextStyle.BOLD,
                        ),
                        desc = MFDTextUI(
                            text = t("home_carousel_desc"),
                            color = MFDColor.white(),
                        ).also {
                            // The description is visible only on the normal page, not when
                            // rescheduling.
                            it.setVisibility(!isReschedule)
                        },
                        items = listOf(
                            MSTHomeCarouselItemWidget(
                                data = MSTHomeCarouselItemData(""),
                                ui = MSTHomeCarouselItemUI(
                                    image = getImage("icon_home_default_banner"),
                                ),
                            ),
                        )
                    ),
                ),
            ),
        )
    }

    /**
     * Only a successful result reaches onResult; on failure the callback is never called and no
     * error is shown.
     */
    suspend fun getOperationalArea(onResult: (Any) -> Unit) {
        getOperationalAreaUseCase()
            .also { if (it.isSuccess) onResult(it.data) }
    }

    /**
     * As with getOperationalArea, failures are dropped without calling onResult.
     */
    suspend fun getServiceTypeInfo(onResult: (Any) -> Unit) {
        getServiceTypeInfoUseCase()
            .also { if (it.isSuccess) onResult(it.data) }
    }

    /**
     * The schedule filters are applied first and their result is not checked, then the schedule
     * page opens with the stored travelType.
     */
    suspend fun searchTicket(onSchedule: (SchedulePageParam) -> Unit) {
        applyScheduleFiltersUseCase()

        onSchedule(
            SchedulePageParam(param.travelType)
        )
    }
}
