/*
 * Drives the shelter filter bottom sheet: it builds the sheet's UI model, searches shelters,
 * checks or unchecks shelters in the schedule filters, and applies or resets those filters.
 * applyBottomSheet must run first, because it stores the param whose travel type and area type
 * every later call reads. Each search records its keyword in lastKeyword, so a check change can
 * reload the list with the same query. Filter edits read the schedule filters, change them and
 * save them back, and applying them is a separate step that resetFilter also triggers. Because
 * this is an object, its state is shared by every caller.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.usecase.GetShelterByCityUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.filtershelter.bottomsheet.MSTFilterSheltersBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.FilterSheltersBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.SearchFilterSheltersParam
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

/**
 * Feature manager untuk flow filter shelter. Controller features
 * untuk fitur filter shelter.
 */
internal object MSTFilterShelterFeature : MSTBaseFeature() {

    /**
     * Set only by applyBottomSheet and read by searchShelter, onShelterCheckedChange and
     * resetFilter, so calling any of those first throws an uninitialized-property error.
     */
    lateinit var param: FilterSheltersBottomSheetParam

    val getShelterByCityUseCase: GetShelterByCityUseCase by inject()
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase by inject()
    private val applyScheduleFiltersUseCase: ApplyScheduleFiltersUseCase by inject()

    /**
     * Starts empty, so a check change before any search reloads with an empty keyword.
     */
    var lastKeyword: String = ""

    /**
     * Membuat model bottom sheet UI.
     */
    suspend fun applyBottomSheet(
        param: FilterSheltersBottomSheetParam,
        onSheet: (MSTFilterSheltersBottomSheet) -> Unit,
        onComplete: () -> Unit,
    ) {
        this.param = param

        // The title and placeholder keys depend only on the area type and go through translate, so
        // ARRIVAL gives "destination_point" and "destination_point_placeholder".
        val title = when (param.areaType) {
            MSTAreaType.DEPARTURE -> "departure_point"
            MSTAreaType.ARRIVAL -> "destination_point"
        }
        val searchIcon = "icon_edit_text_search"
        val searchPlaceholder = when (param.areaType) {
            MSTAreaType.DEPARTURE -> "departure_point_placeholder"
            MSTAreaType.ARRIVAL -> "destination_point_placeholder"
        }

        val model = MSTFilterSheltersBottomSheet.MSTFilterSheltersBottomSheetUI(
            title = MFDTextUI(
                text = translate(title),
                color = MFDColor.GRAY_TITLE.color()
            ),
            searchBox = MFDFormFieldWidget(
                MFDFormFieldUI(
                    leftIcon = getImage(searchIcon),
                    editText = MFDEditTextUI(
                        text = MFDTextUI.empty(),
                        placeholder = MFDTextUI(
                            text = translate(searchPlaceholder),
                            color = MFDColor.GRAY_DISABLED.color()
                        )
                    )
                )
            )
        )
        val sheet = MSTFilterSheltersBottomSheet(model)
        // The sheet is handed over before onComplete is signalled.
        onSheet(sheet)
        onComplete()
    }

    /**
     * Mencari shelter di parameter bottom sheet.
     */
    suspend fun searchShelter(
        param: SearchFilterSheltersParam,
        onStart: () -> Unit,
        onDone: () -> Unit,
        onSuccess: (MSTFilterSheltersWidget) -> Unit,
        onError: (MFDToastUI) -> Unit,
    ) {
        onStart()
        lastKeyword = param.keyword
        // The area lookup uses the travel type and area type stored from the sheet param together
        // with the keyword from this call's param.
        getShelterByCityUseCase(this.param.travelType, this.param.areaType, param.keyword).let {
            // onDone runs before the success or error callback, so loading state ends whatever the
            // outcome.
            onDone()
            if (it.isSuccess) {
                onSuccess(it.data)
            } else {
                // On failure the use case's error value is shown as the text of a danger toast.
                onError(MFDToastUI.danger(it.error as String))
            }
        }
    }

    /**
     * Memilih shelter saat shelter dicheck.
     */
    suspend fun onShelterCheckedChange(
        area: MSTArea,
        checked: Boolean,
        onChanged: (MSTFilterSheltersWidget) -> Unit,
    ) {
        // Read, modify and save: the current filters are fetched, changed for this sheet's travel
        // and area type, and then stored again.
        val scheduleFilters = getScheduleFiltersUseCase()

        if (checked) {
            scheduleFilters.addShelter(param.travelType, param.areaType, area)
        } else {
            scheduleFilters.removeShelter(param.travelType, param.areaType, area)
        }

        setScheduleFiltersUseCase(scheduleFilters)

        val newParam = SearchFilterSheltersParam(
            keyword = lastKeyword
        )

        // The list is reloaded with the last keyword so the checked state shows, and the empty
        // start, done and error callbacks mean a failed reload shows nothing.
        searchShelter(
            param = newParam,
            onStart = {},
            onDone = {},
            onSuccess = {
                onChanged(it)
            },
            onError = {}
        )
    }

    suspend fun applyFilter(onApplied: () -> Unit) {
        // The apply use case runs before the callback, so onApplied only fires after it returns.
        applyScheduleFiltersUseCase()
        onApplied()
    }

    suspend fun resetFilter(onReset: () -> Unit) {
        val scheduleFilters = getScheduleFiltersUseCase()

        // Only the shelters for the current area type and travel type are cleared, and the other
        // side's selection is kept.
        when (param.areaType) {
            MSTAreaType.DEPARTURE -> {
                scheduleFilters.setDepartureShelters(param.travelType, listOf())
            }

            MSTAreaType.ARRIVAL -> {
                scheduleFilters.setArrivalShelters(param.travelType, listOf())
            }
        }
        setScheduleFiltersUseCase(scheduleFilters)

        // The cleared filters are saved and then applied, with onReset used as the completion
        // callback.
        applyFilter(onApplied = onReset)
    }

}
