/*
 * Builds the choose-seat page for one leg of a shuttle trip and handles the page's load, next and
 * back actions. applyPage must run first, because it stores the page parameter whose travel type
 * the other three methods read. Calling them before it throws, since the lateinit field is still
 * unset. applyPage puts together a toolbar and a round-trip indicator that show which leg is
 * active, then passes the page to the caller. The other methods call injected use cases and report
 * their results through callbacks instead of return values.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ClearPassengerSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetChooseSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.SetPassengerSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.chooseseat.page.MSTChooseSeatPage
import com.belnolin.my.sdk.shuttle.feature.chooseseat.params.ChooseSeatPageParam
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.params.SchedulePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.isOrderSessionExpired
import org.koin.core.component.inject

object MSTChooseSeatFeature : MSTBaseFeature() {

    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    val getChooseSeatUseCase: GetChooseSeatUseCase by inject()
    val setPassengerSeatUseCase: SetPassengerSeatUseCase by inject()
    val clearPassengerSeatUseCase: ClearPassengerSeatUseCase by inject()

    /**
     * The object is a singleton, so this value is shared across calls. Each applyPage overwrites
     * it, so later actions use the most recently applied leg.
     */
    private lateinit var param: ChooseSeatPageParam

    suspend fun applyPage(
        param: ChooseSeatPageParam,
        onPage: (MSTChooseSeatPage) -> Unit,
        onDone: () -> Unit,
    ) {
        this.param = param
        // The filters are read once per page build, and the indicator's visibility below is fixed
        // from this snapshot.
        val scheduleFilters = getScheduleFiltersUseCase()
        val toolbar = MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = getImage("icon_toolbar_back", MFD.moduleInfo),
                title = MFDTextUI(
                    text = t("page_choose_seat_toolbar_title"),
                    color = MFDColor.GRAY_TITLE.color(),
                )
            )
        )
        // For DEPARTURE the depart icon and title are active, the return ones are greyed and the
        // dash line is grey. For RETURN these swap, and the dash line takes the primary color to
        // show the departure leg is behind.
        val page = MSTChooseSeatPage(
            MSTChooseSeatPage.MSTChooseSeatPageUI(
                toolbar = toolbar,
                roundTripIndicator = MSTRoundTripIndicatorWidget(
                    MSTRoundTripIndicatorUI(
                        departIcon = when (param.travelType) {
                            MSTTravelType.DEPARTURE -> getImage("icon_roundtrip_indicator_depart_active")
                            MSTTravelType.RETURN -> getImage("icon_roundtrip_indicator_depart_inactive")
                        },
                        departTitle = MFDTextUI(
                            text = t("page_choose_seat_depart_indicator_title"),
                            color = when (param.travelType) {
                                MSTTravelType.DEPARTURE -> MFDColor.GRAY_TITLE.color()
                                MSTTravelType.RETURN -> MFDColor.GRAY_DISABLED.color()
                            }
                        ),
                        dashLine = MFDViewUI().apply {
                            backgroundColor = when (param.travelType) {
                                MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
                                MSTTravelType.RETURN -> MFDColor.primary()
                            }
                        },
                        returnIcon = when (param.travelType) {
                            MSTTravelType.DEPARTURE -> getImage("icon_roundtrip_indicator_return_inactive")
                            MSTTravelType.RETURN -> getImage("icon_roundtrip_indicator_return_active")
                        },
                        returnTitle = MFDTextUI(
                            text = t("page_choose_seat_return_indicator_title"),
                            color = when (param.travelType) {
                                MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
                                MSTTravelType.RETURN -> MFDColor.GRAY_TITLE.color()
                            }
                        ),
                    ).apply {
                        // The indicator is only shown for round trips
                        isVisible = scheduleFilters.isRoundTrip
                    }
                ),
            )
        )
        onPage(page)
        // onDone runs only after onPage has returned.
        onDone()
    }

    suspend fun getChooseSeatWidget(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (Any?) -> Unit,
        onOrderExpired: (Any?) -> Unit,
        onError: (MFDToastUI) -> Unit,
    ) {
        onStart()
        // onStart and onFinish wrap only the fetch, so any loading state tied to them ends before
        // a result callback fires.
        val flow = getChooseSeatUseCase(param.travelType)
        onFinish()
        // The cases are checked in order: success, then expired session, then any other error. An
        // expired session therefore gets the bottom sheet and never also a toast. A result that is
        // neither success nor error fires no result callback.
        when {
            flow.isSuccess -> {
                onSuccess(flow.data)
            }

            (flow.error as? MFDServerError).isOrderSessionExpired -> {
                // The title and message both come from the same server error and are passed on
                // even when null.
                onOrderExpired(
                    MSTCommonFeature.buildOrderExpiredBottomSheet((flow.error as? MFDServerError)?.title, (flow.error as? MFDServerError)?.message)
                )
            }

            flow.isError -> onError(MFDToastUI.danger(flow.error.asErrorMessage()))
        }
    }

    suspend fun onClickNext(
        seat: String,
        onSchedule: (SchedulePageParam) -> Unit,
        onDone: () -> Unit,
        onError: (MFDToastUI) -> Unit,
    ) {
        // The chosen seat is stored for the current leg before the next step is picked, and the
        // result of this call is not checked.
        setPassengerSeatUseCase(param.travelType, seat)
        val filters = getScheduleFiltersUseCase()
        // On a round trip, DEPARTURE leads to the schedule page for RETURN. A round trip on
        // RETURN, or any one-way trip, ends with onDone.
        when {
            filters.isRoundTrip -> {
                when {
                    param.travelType == MSTTravelType.DEPARTURE -> {
                        onSchedule(
                            SchedulePageParam(travelType = MSTTravelType.RETURN)
                        )
                    }

                    else -> onDone()
                }
            }

            else -> {
                onDone()
            }
        }
    }

    suspend fun onBackPage() {
        // Going back clears the seat stored for the leg in param, undoing what onClickNext set for
        // that leg.
        clearPassengerSeatUseCase(param.travelType)
    }
}
