/*
 * Builds and refreshes the shuttle schedule page, loads schedules and their details, and records
 * the schedule a user picks. The object is a singleton, so `param` is shared by every caller.
 * `applyPage` must run before `applyFilterUI` or `getSchedule`, because it is the only code that
 * assigns `param`; reading it earlier makes the `lateinit` access throw. Both page builders read
 * the stored filters and the session's departure trip, then assemble the toolbar, the round-trip
 * indicator and the departure summary, and hand the result back through callbacks.
 * `onSelectSchedule` writes the chosen schedule into the session and saves it before it navigates.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerWidget

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailData

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFilterAndSortUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleUseCase
import com.belnolin.my.sdk.shuttle.feature.chooseseat.params.ChooseSeatPageParam
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.page.MSTSchedulePage
import com.belnolin.my.sdk.shuttle.feature.schedule.params.SchedulePageParam
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture.MSTScheduleDepartureUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture.MSTScheduleDepartureWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import com.belnolin.my.sdk.shuttle.utils.extension.isOrderSessionExpired

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

import org.koin.core.component.inject

/**
 * Singleton feature object, so every screen using it shares the injected use cases and the last
 * `param` that was set.
 */
object MSTScheduleFeature : MSTBaseFeature() { 

    /**
     * Koin's `inject()` is lazy, so each use case is resolved on its first use, not when the
     * object is created.
     */
    private val getScheduleFiltersUseCase : GetScheduleFiltersUseCase by inject()
    private val getSessionUseCase : GetSessionUseCase by inject()
    private val updateSessionUseCase : UpdateSessionUseCase by inject()
    val getScheduleFilterAndSortUseCase : GetScheduleFilterAndSortUseCase by inject()
    val getScheduleListUseCase : GetScheduleUseCase by inject()
    val getScheduleDetailUseCase : GetScheduleDetailUseCase by inject()
    /**
     * Page parameters from the latest `applyPage` call. `applyFilterUI` and `getSchedule` read
     * this stored value, while `onSelectSchedule` uses its own argument instead.
     */
    lateinit var param : SchedulePageParam

    /**
     * Builds the initial page for one travel leg, stores `param` for later calls, and then reports
     * the page through `onPage` and the parameters through `onParam`, in that order.
     */
    suspend fun applyPage(param: SchedulePageParam, onPage: (MSTSchedulePage) -> Unit, onParam : (SchedulePageParam) -> Unit) {
        this.param = param
        var filters = getScheduleFiltersUseCase()
        // Departure and return legs keep separate filters, so the toolbar shows the route and date
        // of the leg being browsed.
        var filter = when(param.travelType) {
            MSTTravelType.DEPARTURE -> filters.departFilter
            MSTTravelType.RETURN    -> filters.returnFilter
        }

        var session = getSessionUseCase()
        // Always takes the departure trip, even on the return leg, because the departure summary
        // below describes the leg already chosen.
        var trip = session.trip.firstOrNull { it.travelType == MSTTravelType.DEPARTURE }

        // Only the back icon passes `MFD.moduleInfo`; the other `getImage` calls rely on the
        // method's default source.
        val toolbar_image : MFDImageUI =  getImage(text = "icon_toolbar_back",info = MFD.moduleInfo)
        val toolbar_title = MFDTextUI(text = "${filter.selectedDeparture?.name} - ${filter.selectedArrival?.name}", color = MFDColor.GRAY_TITLE.color())
        // With `maxPassenger` 2, the subtitle reads as the filter's display date followed by " • 2
        // pax".
        val toolbar_subtitle = MFDTextUI(text = "${filter.getDisplayDate()} • ${filters.maxPassenger} pax", color = MFDColor.GRAY_DISABLED.color())
        val toolbar_button = MFDButtonUI.primary(text = translate(text = "page_schedule_toolbar_action"))
        val toolbar = MFDToolbarUI(leftBar = toolbar_image, title = toolbar_title, desc = toolbar_subtitle ,rightBarButton = toolbar_button)
        val toobar_widget = MFDToolbarWidget( ui= toolbar)

        // The indicator marks the current leg as active. On departure, the depart icon and title
        // are active and the dash line is gray disabled. On return, the depart side is inactive,
        // the return side is active, and the dash line takes the primary color to show the first
        // leg is done.
        var departIndicatorImage = getImage(text = when(param.travelType){
            MSTTravelType.DEPARTURE -> "icon_roundtrip_indicator_depart_active"
            MSTTravelType.RETURN -> "icon_roundtrip_indicator_depart_inactive"
        })
        val departIndicatorText = MFDTextUI(text = t("page_schedule_depart_indicator_title"), color = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_TITLE.color()
            MSTTravelType.RETURN -> MFDColor.GRAY_DISABLED.color()
        })
        val indicatorBackground = MFDViewUI()
        indicatorBackground.setBackgroundColor(colorUI = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
            MSTTravelType.RETURN -> MFDColor.primary()
        })
        var returnIndicatorImage = getImage(text = when(param.travelType){
            MSTTravelType.DEPARTURE -> "icon_roundtrip_indicator_return_inactive"
            MSTTravelType.RETURN -> "icon_roundtrip_indicator_return_active"
        })
        val returnIndicatorText = MFDTextUI(text = t("page_schedule_return_indicator_title"), color = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
            MSTTravelType.RETURN -> MFDColor.GRAY_TITLE.color()
        })
        val rountrip  = MSTRoundTripIndicatorUI(
            departIcon = departIndicatorImage,
            departTitle = departIndicatorText,
            dashLine =  indicatorBackground,
            returnIcon = returnIndicatorImage,
            returnTitle = returnIndicatorText
        )
        // For a one-way search the indicator is hidden entirely, whichever leg is set.
        rountrip.isVisible = filters.isRoundTrip
        val roundtrip_widget = MSTRoundTripIndicatorWidget(ui = rountrip)

        val depart_image : MFDImageUI = getImage(text = "icon_roundtrip_indicator_depart_active")
        val depart_title = MFDTextUI(text = t("page_schedule_depart_title"), color = MFDColor.GRAY_SUBTITLE.color())
        // Without a departure trip both inputs are empty, so parsing fails and the date line is
        // the empty string.
        val depart_date = MFDTextUI(text = getDepartDateFormat(date = trip?.date ?: "", departureTime = trip?.departureTime ?: ""), color = MFDColor.GRAY.color())

        val depart_link = MFDTextUI(text = t("page_schedule_depart_link"), color = MFDColor.BLUE_PRIMARY.color())
        // The link text is built but always hidden on this page.
        depart_link.isVisible = false
        val depart_total_price = MFDTextUI(text = trip?.price.toRupiah(), color = MFDColor.GRAY_SUBTITLE.color())
        val depart_total_price_title = MFDTextUI(text = t("page_schedule_depart_price_seat") , color = MFDColor.GRAY_SUBTITLE.color())
        val depart_per_passenger_title = MFDTextUI(text = translate(text = "schedule_list_unit") , color = MFDColor.GRAY_SUBTITLE.color())

        val departure = MSTScheduleDepartureUI(
            icon = depart_image,
            title = depart_title,
            desc = depart_date,
            link = depart_link ,
            price = depart_total_price,
            seat = depart_total_price_title, 
            unit = depart_per_passenger_title
        )
        // The summary of the chosen departure is shown only while browsing return schedules.
        departure.isVisible =  param.travelType == MSTTravelType.RETURN
        var departure_widget = MSTScheduleDepartureWidget(ui = departure)

        val pageUI = MSTSchedulePage.MSTSchedulePageUI(
            toolbar = toobar_widget,
            roundTripIndicator = roundtrip_widget,
            scheduleDeparture = departure_widget
        )
        onPage(MSTSchedulePage(ui = pageUI))
        onParam(param)
    }

    /**
     * Parses `date` as an ISO calendar date and renders the day, month name and year, then " • "
     * and `departureTime` exactly as given. For example, day 5 with time "08:30" gives "5 <month
     * name> <year> • 08:30". Any exception, such as an empty or malformed date, yields "".
     */
    fun getDepartDateFormat(date : String, departureTime: String) : String {
        try {
            var departDate = LocalDate.parse(input = date)
            var departDateFormatter = LocalDate.Format {
                // With no padding, single-digit days appear without a leading zero.
                dayOfMonth(padding = Padding.NONE)
                char(' ')
                monthName(names = MonthNames.localNames(true))
                char(' ')
                year()
                chars(value = " • ")
                chars(value = departureTime)
            }
            return departDate.format(format = departDateFormatter)
        } catch (e: Exception){
            return ""
        }
       
    }

    /**
     * Fetches the filter-and-sort widget for the stored leg and passes it to `onFilter` only when
     * it is not null. It always calls `onReset` afterwards, then rebuilds the page from the latest
     * stored filters. Unlike `applyPage`, it neither changes `param` nor calls an `onParam`
     * callback.
     */
    suspend fun applyFilterUI(onFilter : (MSTScheduleFilterAndSortWidget) -> Unit, onReset: () -> Unit, onPage: (MSTSchedulePage) -> Unit) {
        var filterWidget = getScheduleFilterAndSortUseCase(type = param.travelType)
        filterWidget?.let { onFilter(it) }

        onReset()

        //update page state
        var filters = getScheduleFiltersUseCase()
        var filter = when(param.travelType) {
            MSTTravelType.DEPARTURE -> filters.departFilter
            MSTTravelType.RETURN    -> filters.returnFilter
        }

        var session = getSessionUseCase()
        var trip = session.trip.firstOrNull { it.travelType == MSTTravelType.DEPARTURE }

        // The widgets below are built the same way as in `applyPage`, so a layout change in one
        // method must be repeated in the other to keep the two pages consistent.
        val toolbar_image : MFDImageUI =  getImage(text = "icon_toolbar_back",info = MFD.moduleInfo)
        val toolbar_title = MFDTextUI(text = "${filter.selectedDeparture?.name} - ${filter.selectedArrival?.name}", color = MFDColor.GRAY_TITLE.color())
        val toolbar_subtitle = MFDTextUI(text = "${filter.getDisplayDate()} • ${filters.maxPassenger} pax", color = MFDColor.GRAY_DISABLED.color())
        val toolbar_button = MFDButtonUI.primary(text = translate(text = "page_schedule_toolbar_action"))
        val toolbar = MFDToolbarUI(leftBar = toolbar_image, title = toolbar_title, desc = toolbar_subtitle ,rightBarButton = toolbar_button)
        val toobar_widget = MFDToolbarWidget( ui= toolbar)

        var departIndicatorImage = getImage(text = when(param.travelType){
            MSTTravelType.DEPARTURE -> "icon_roundtrip_indicator_depart_active"
            MSTTravelType.RETURN -> "icon_roundtrip_indicator_depart_inactive"
        })
        val departIndicatorText = MFDTextUI(text = t("page_schedule_depart_indicator_title"), color = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_TITLE.color()
            MSTTravelType.RETURN -> MFDColor.GRAY_DISABLED.color()
        })
        val indicatorBackground = MFDViewUI()
        indicatorBackground.setBackgroundColor(colorUI = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
            MSTTravelType.RETURN -> MFDColor.primary()
        })
        var returnIndicatorImage = getImage(text = when(param.travelType){
            MSTTravelType.DEPARTURE -> "icon_roundtrip_indicator_return_inactive"
            MSTTravelType.RETURN -> "icon_roundtrip_indicator_return_active"
        })
        val returnIndicatorText = MFDTextUI(text = t("page_schedule_return_indicator_title"), color = when(param.travelType){
            MSTTravelType.DEPARTURE -> MFDColor.GRAY_DISABLED.color()
            MSTTravelType.RETURN -> MFDColor.GRAY_TITLE.color()
        })
        val rountrip  = MSTRoundTripIndicatorUI(
            departIcon = departIndicatorImage,
            departTitle = departIndicatorText,
            dashLine =  indicatorBackground,
            returnIcon = returnIndicatorImage,
            returnTitle = returnIndicatorText
        )
        rountrip.isVisible = filters.isRoundTrip
        val roundtrip_widget = MSTRoundTripIndicatorWidget(ui = rountrip)

        val depart_image : MFDImageUI = getImage(text = "icon_roundtrip_indicator_depart_active")
        val depart_title = MFDTextUI(text = t("page_schedule_depart_title"), color = MFDColor.GRAY_SUBTITLE.color())
        val depart_date = MFDTextUI(text = getDepartDateFormat(date = trip?.date ?: "", departureTime = trip?.departureTime ?: ""), color = MFDColor.GRAY.color())

        val depart_link = MFDTextUI(text = t("page_schedule_depart_link"), color = MFDColor.BLUE_PRIMARY.color())
        depart_link.isVisible = false
        val depart_total_price = MFDTextUI(text = trip?.price.toRupiah(), color = MFDColor.GRAY_SUBTITLE.color())
        val depart_total_price_title = MFDTextUI(text = t("page_schedule_depart_price_seat") , color = MFDColor.GRAY_SUBTITLE.color())
        val depart_per_passenger_title = MFDTextUI(text = translate(text = "schedule_list_unit") , color = MFDColor.GRAY_SUBTITLE.color())

        val departure = MSTScheduleDepartureUI(
            icon = depart_image,
            title = depart_title,
            desc = depart_date,
            link = depart_link ,
            price = depart_total_price,
            seat = depart_total_price_title, 
            unit = depart_per_passenger_title
        )
        departure.isVisible =  param.travelType == MSTTravelType.RETURN
        var departure_widget = MSTScheduleDepartureWidget(ui = departure)

        val pageUI = MSTSchedulePage.MSTSchedulePageUI(
            toolbar = toobar_widget,
            roundTripIndicator = roundtrip_widget,
            scheduleDeparture = departure_widget
        )
        onPage(MSTSchedulePage(ui = pageUI))
    }

    /**
     * Loads the schedule list for the stored leg. `onStart` and `onFinish` bracket the request,
     * and `onFinish` runs before any outcome callback. The result then goes to exactly one of
     * `onSuccess`, `onSessionExpired` or `onError`.
     */
    suspend fun getSchedule(onStart: () -> Unit, onFinish: () -> Unit, onSuccess: (MSTScheduleContainerWidget?) -> Unit, onError: (MFDToastUI) -> Unit, onSessionExpired: (MFDDialogBottomSheet) -> Unit){
        onStart()
        var result = getScheduleListUseCase(type = param.travelType)
        onFinish()
        if (result.isSuccess) {
            // `result.data` may be null, and it is passed on as is.
            onSuccess(result.data)
        } else if (result.isError && (result.error as? MFDServerError).isOrderSessionExpired) {
            onSessionExpired(
                MSTCommonFeature.buildOrderExpiredBottomSheet(
                    title = (result.error as? MFDServerError)?.title,
                    description = (result.error as? MFDServerError)?.message
                )
            )
        } else {
            // Any other failure is shown as a danger toast whose text comes from `asErrorMessage`.
            onError(MFDToastUI.danger(message = result.error.asErrorMessage()))
        }
    }

    /**
     * Fetches one schedule's details. Only a successful result reaches `onSuccess`; a failure
     * makes no callback at all.
     */
    suspend fun getScheduleDetail(scheduleId : String, onSuccess : (MSTScheduleDetailResult?) -> Unit) {
        var result = getScheduleDetailUseCase(scheduleId = scheduleId)
        if (result.isSuccess) onSuccess(result.data)
    }

    /**
     * Records the selected service, price, date, departure time and reschedule price on the
     * session for the leg in `param`. It saves the session before calling `onNavigate`, so the
     * seat page opens after the choice is stored.
     */
    suspend fun onSelectSchedule(data: MSTScheduleData, param: SchedulePageParam, onNavigate : (ChooseSeatPageParam) -> Unit) {
        var session = getSessionUseCase()
        session.setTripService(
            travelType = param.travelType,
            serviceId = data.serviceId,
            price = data.price,
            date = data.date,
            departureTime = data.departureTime,
            reschedulePrice = data.reschedulePrice
        )
        // Without this save, the change made by `setTripService` would stay on the local `session`
        // object only.
        updateSessionUseCase(session)
        onNavigate(ChooseSeatPageParam(param.travelType, data))
    }
}
