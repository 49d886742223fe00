/*
 * Drives the shuttle area-search screen: it builds the page showing the chosen departure and
 * arrival, runs keyword searches, and stores the areas the user picks. applyPage must run first,
 * because it sets the lateinit param that every other method reads, and reading param before that
 * throws. Each read or write takes one of two paths set by param.isFromFilterEdit: the filter-edit
 * draft kept by MSTFilterEditFeature, or the saved schedule filters read and written through the
 * get and set use cases. Results go back to the caller through callbacks rather than return
 * values.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilterEdit.Companion.asMSTScheduleFilter

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.area.usecase.GetSearchAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilterEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.feature.searcharea.page.MSTSearchAreaPage
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.belnolin.my.sdk.shuttle.feature.searcharea.result.MSTSearchAreaResult
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox.MSTSearchBoxUI
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox.MSTSearchBoxWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst.MSTSelectDepartureFirstWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst.MSTSelectDepartureFirstWidgetUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature

import org.koin.core.component.inject

internal object MSTSearchAreaFeature : MSTBaseFeature() {

    /**
     * Public, unlike the other use cases; searchArea calls it with the edit-mode flag so the
     * lookup can tell the two paths apart.
     */
    val getSearchAreaUseCase: GetSearchAreaUseCase by inject()
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase by inject()
    /**
     * Shared state of this singleton object, so each applyPage call replaces the parameters for
     * all later calls.
     */
    lateinit var param: SearchAreaPageParam

    /**
     * The assignment must come before transformPage, which reads this.param for the travel type
     * and the edit-mode flag.
     */
    suspend fun applyPage(param: SearchAreaPageParam, close: (MSTSearchAreaPage) -> Unit) {
        this.param = param
        val isDepartureFocused = param.isDepartureFocused
        close.invoke(transformPage(isDepartureFocused))
    }

    suspend fun searchArea(
        keyword: String,
        areaType: MSTSearchAreaType,
        travelType: MSTTravelType,
        showLoading: () -> Unit,
        showSuccess: (MSTSearchAreaResult) -> Unit,
        showEmpty: () -> Unit,
        showDepartureFirst: (MSTSelectDepartureFirstWidget) -> Unit,
        hideLoading: () -> Unit,
    ) {
        // Every path ends with hideLoading after its result callback, including the two early
        // returns.
        showLoading()
        val isEdit = param.isFromFilterEdit
        // A destination search needs a departure first, checked in the draft when editing and in
        // the saved filter otherwise. For example, a DESTINATION search with no departure chosen
        // calls showDepartureFirst and hideLoading and never reaches the use case.
        if (isEdit) {
            // Uses the travelType argument here, not param.travelType.
            if (areaType == MSTSearchAreaType.DESTINATION && MSTFilterEditFeature.getData(travelType).selectedDepartureEdit == null) {
                showDepartureFirst(initSelectDepartureFirstWidget())
                hideLoading()
                return
            }
        } else {
            if (areaType == MSTSearchAreaType.DESTINATION && getScheduleFiltersUseCase().getFilter(travelType).selectedDeparture == null) {
                showDepartureFirst(initSelectDepartureFirstWidget())
                hideLoading()
                return
            }
        }

        val result = getSearchAreaUseCase(keyword, areaType, travelType, param.isFromFilterEdit)
        // A successful call that returns an empty list is shown the same way as a failed call:
        // both go to showEmpty.
        if (result.isSuccess && result.data.data.isNotEmpty()) {
            showSuccess(result.data)
        } else {
            showEmpty()
        }
        hideLoading()
    }

    /**
     * Always updates the draft first; the saved filters are only written when the page is not part
     * of filter editing.
     */
    suspend fun setDeparture(area: MSTArea) {
        MSTFilterEditFeature.setDepartureArea(param.travelType, area)

        //apply and return while in filter edit step
        if (param.isFromFilterEdit) return

        // The use case returns the full filter set, setDeparture yields a new set with the area
        // applied, and that set is then stored.
        val newFilter = getScheduleFiltersUseCase().setDeparture(param.travelType, area)
        setScheduleFiltersUseCase(newFilter)
    }

    /**
     * Follows the same two steps as setDeparture, but for the destination and arrival fields.
     */
    suspend fun setArrival(area: MSTArea) {
        MSTFilterEditFeature.setDestinationArea(param.travelType, area)

        //apply and return while in filter edit step
        if (param.isFromFilterEdit) return

        val newFilter = getScheduleFiltersUseCase().setArrival(param.travelType, area)
        setScheduleFiltersUseCase(newFilter)
    }

    /**
     * The edit-mode branch switches the draft for the passed type, while the saved branch uses
     * param.travelType and ignores the argument.
     */
    suspend fun switchArea(type: MSTTravelType) {
        if (param.isFromFilterEdit) {
            MSTFilterEditFeature.switchDepartureAndDestinationArea(type)
        } else {
            val newFilter = getScheduleFiltersUseCase().switchArea(param.travelType)
            setScheduleFiltersUseCase(newFilter)
        }
    }

    /**
     * All saved filters are read even in edit mode, where the draft converted by
     * asMSTScheduleFilter is used instead.
     */
    suspend fun transformPage(isDepartureFocused: Boolean): MSTSearchAreaPage {
        val allFilters = getScheduleFiltersUseCase()
        val filter = if (param.isFromFilterEdit) {
            MSTFilterEditFeature.getData(param.travelType).asMSTScheduleFilter()
        } else {
            // Exhaustive over both travel types, so adding another type will force a new branch
            // here.
            when (param.travelType) {
                MSTTravelType.DEPARTURE -> allFilters.departFilter
                MSTTravelType.RETURN -> allFilters.returnFilter
            }
        }

        // An unset area shows an empty text with its placeholder, and the area code is kept as the
        // field's data. Exactly one field gets formStyle: with isDepartureFocused true, departure
        // is styled as focused and arrival as unfocused, and the reverse when it is false.
        return MSTSearchAreaPage(
            ui = MSTSearchAreaPage.MSTSearchAreaPageUI(
                toolbar = MFDToolbarWidget(
                    ui = MFDToolbarUI(
                        getImage("icon_toolbar_back", MFD.moduleInfo),
                        MFDTextUI.empty(),
                        MFDTextUI.empty(),
                        MFDImageUI.empty()
                    )
                ),
                searchBox = MSTSearchBoxWidget(
                    ui = MSTSearchBoxUI(
                        departure = MFDFormFieldWidget(
                            ui = MFDFormFieldUI(
                                leftIcon = getImage("icon_home_area_departure"),
                                editText = MFDEditTextUI(
                                    text = MFDTextUI(text = filter.selectedDeparture?.name ?: "", color = MFDColor.GRAY_SUBTITLE.color()),
                                    placeholder = MFDTextUI(text = t("home_area_departure_title"), color = MFDColor.COOL_GREY.color()),
                                    data = filter.selectedDeparture?.code
                                ),
                                rightIcon = getImage("search_place_reset_icon")
                            ).apply { if (isDepartureFocused) formStyle() else unFocusStyle() }
                        ),
                        arrival = MFDFormFieldWidget(
                            ui = MFDFormFieldUI(
                                leftIcon = getImage("icon_home_area_arrival"),
                                editText = MFDEditTextUI(
                                    text = MFDTextUI(text = filter.selectedArrival?.name ?: "", color = MFDColor.GRAY_SUBTITLE.color()),
                                    placeholder = MFDTextUI(text = t("home_area_arrival_title"), color = MFDColor.COOL_GREY.color()),
                                    data = filter.selectedArrival?.code
                                ),
                                rightIcon = getImage("search_place_reset_icon")
                            ).apply { if (!isDepartureFocused) formStyle() else unFocusStyle() }
                        ),
                        switch = getImage("icon_home_area_switch")
                    )
                )
            )
        )
    }

    /**
     * Builds the prompt from translated text keys and an image; both early returns in searchArea
     * use it.
     */
    suspend fun initSelectDepartureFirstWidget(): MSTSelectDepartureFirstWidget {
        return MSTSelectDepartureFirstWidget(
            ui = MSTSelectDepartureFirstWidgetUI(
                title = MFDTextUI(t("search_area_select_departure_first_title"), textStyle = MFDTextStyle.BOLD),
                description = MFDTextUI(t("search_area_select_departure_first_description"), textStyle = MFDTextStyle.NORMAL),
                button = MFDButtonUI.outline(t("search_area_select_departure_first_button")),
                image = getImage("search_area_select_departure_first_image")
            )
        )
    }
}
