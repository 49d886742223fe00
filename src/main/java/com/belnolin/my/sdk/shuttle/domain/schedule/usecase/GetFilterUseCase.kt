/*
 * Builds the schedule filter bottom sheet for one travel type. It loads the shuttle config, reads
 * both the applied filters and the edited copy, and turns the config's services, sorting fields
 * and departure times into chip and radio-button widgets, marking the edited selections. A
 * reschedule session hides the whole service-type section. The Apply button is enabled or disabled
 * by comparing the edited filter with the applied one, and a config error short-circuits
 * everything into an error flow.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetDefaultAllServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit.Companion.asMSTScheduleFilters
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipData
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime.MSTFilterDepartureTimeUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime.MSTFilterDepartureTimeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype.MSTFilterServiceTypeUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype.MSTFilterServiceTypeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.sort.MSTFilterSortUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.sort.MSTFilterSortWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

/**
 * Combines five use cases into a single filter widget; the helper transforms below depend only on
 * the loaded config and the selection passed in.
 */
class GetFilterUseCase(
    private val getConfigUseCase: GetConfigUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val getDefaultAllServiceTypeUseCase: GetDefaultAllServiceTypeUseCase,
    private val getScheduleFiltersEditUseCase: GetScheduleFiltersEditUseCase,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
) : MSTBaseUseCase() {

    /**
     * Everything except the config load is built synchronously inside nested scope functions, so
     * the result is either an error flow carrying the config error or one success flow wrapping a
     * fully built MSTFilterWidget.
     */
    suspend operator fun invoke(travelType: MSTTravelType): MFDFlow<MSTFilterWidget> {
        // includeAll = true is passed through to the config use case; the config must load first
        // because every section is built from its lists, so nothing else is read on failure.
        val config = getConfigUseCase(includeAll = true)
        if (config.isError) return MFDFlow.error(config.error)
        // selectedMultiSelectionServices comes from the applied filters, while scheduleFilters
        // below is the edited copy converted to filters; the two are compared later to decide the
        // Apply button state.
        return MFDFlow.success(
            getScheduleFiltersUseCase().getFilter(travelType).service.let { selectedMultiSelectionServices ->
                val scheduleFilters = getScheduleFiltersEditUseCase().asMSTScheduleFilters()
                // A missing reschedule object counts as not rescheduling, since orFalse turns the
                // null into false.
                getSessionUseCase().reschedule?.isReschedule.orFalse().let { isReschedule ->
                    val currentServices = scheduleFilters.getFilter(travelType).service ?: getDefaultAllServiceTypeUseCase()
                    MSTFilterUI(
                        serviceType = MFDTextUI(
                            text = t("bottom_sheet_filter_service_type_title"),
                            color = MFDColor.GRAY_SUBTITLE.color(),
                            textStyle = MFDTextStyle.BOLD
                        ).apply { isVisible = !isReschedule }.run {
                            // In a reschedule the title, the divider, the section and every chip
                            // are each hidden separately, so the service type cannot be changed
                            // from this sheet.
                            MSTFilterServiceTypeUI(
                                title = this,
                                items = transformServices(
                                    config = config.data,
                                    selectedMultiSelectionServices = currentServices,
                                    isReschedule = isReschedule
                                ),
                                bottomDivider = MFDViewUI().apply {
                                    backgroundColor = MFDColor.BLUE_SOFT.color()
                                    isVisible = !isReschedule
                                }
                            ).apply { isVisible = !isReschedule }
                        }.let { builder ->
                            MSTFilterServiceTypeWidget(ui = builder)
                        },
                        sort = MFDTextUI(
                            text = t("bottom_sheet_filter_sort_title"),
                            color = MFDColor.GRAY_SUBTITLE.color(),
                            textStyle = MFDTextStyle.BOLD
                        ).run {
                            // The sort section has no reschedule check and stays visible; its
                            // checked radio button comes from the edited filter's sortingField.
                            MSTFilterSortUI(
                                title = this,
                                items = transformSortingFields(
                                    config = config.data,
                                    selectedSortingField = scheduleFilters.getFilter(travelType).sortingField
                                ),
                                bottomDivider = MFDViewUI().apply { backgroundColor = MFDColor.BLUE_SOFT.color() }
                            )
                        }.let { builder ->
                            MSTFilterSortWidget(ui = builder)
                        },
                        departureTime = MFDTextUI(
                            text = t("bottom_sheet_filter_departure_time_title"),
                            color = MFDColor.GRAY_SUBTITLE.color(),
                            textStyle = MFDTextStyle.BOLD
                        ).run {
                            // The departure-time section is built the same way from the edited
                            // filter's departureTime, without a bottom divider and without any
                            // reschedule check.
                            MSTFilterDepartureTimeUI(
                                title = this,
                                items = transformDepartureTimes(
                                    config = config.data,
                                    selectedDepartureTime = scheduleFilters.getFilter(travelType).departureTime
                                )
                            )
                        }.let { builder ->
                            MSTFilterDepartureTimeWidget(ui = builder)
                        },
                        leftButton = MFDButtonUI.secondary(text = t("bottom_sheet_filter_left_button")),
                        // Apply is enabled only when the edited filter differs from the default selection
                        rightButton = scheduleFilters.getFilter(travelType).run {
                            // Branch order matters only for readability, since every enabling
                            // branch yields the same button. A set sort field or departure time
                            // alone enables Apply. A service change counts when the edited service
                            // differs from the applied one, or from the default selection when no
                            // service is applied.
                            when {
                                sortingField != null -> MFDButtonUI.primary(text = t("bottom_sheet_filter_right_button"))
                                departureTime != null -> MFDButtonUI.primary(text = t("bottom_sheet_filter_right_button"))
                                // Example: nothing applied, the edited service equals the default,
                                // and neither sort nor time is set, so both sides equal the
                                // default and the else branch yields a disabled button.
                                currentServices != (selectedMultiSelectionServices ?: getDefaultAllServiceTypeUseCase()) -> MFDButtonUI.primary(text = t("bottom_sheet_filter_right_button"))
                                else -> MFDButtonUI.disabled(text = t("bottom_sheet_filter_right_button"))
                            }
                        }
                    )
                }
            }.let { builder ->
                MSTFilterWidget(ui = builder)
            }
        )
    }

    /**
     * Produces one chip per config service in config order. A chip is selected when isSame matches
     * the chosen service type, and a null selection passes a null type into isSame.
     */
    private suspend fun transformServices(config: MSTConfig, selectedMultiSelectionServices: MSTConfigServices?, isReschedule: Boolean): MutableList<MSTFilterChipWidget> {
        return config.services.map { service ->
            val isSelected = service.isSame(selectedServiceType = selectedMultiSelectionServices?.serviceType)
            MSTFilterChipData(
                value = service.serviceType,
                display = service.name,
                selected = isSelected
            ).run {
                // A selected chip gets the primary text colour and defaultStyle(true); all others
                // get the grey subtitle colour. Visibility follows the same reschedule flag as the
                // section.
                MSTFilterChipUI(title = MFDTextUI(text = service.name, color = if (isSelected) MFDColor.primary() else MFDColor.GRAY_SUBTITLE.color()))
                    .defaultStyle(isSelected)
                    .apply { isVisible = !isReschedule }
                    .let { builder ->
                        MSTFilterChipWidget(data = this, ui = builder)
                    }
            }
        }.toMutableList()
    }

    /**
     * Produces one radio button per config sorting field, storing the field key as the button's
     * data so a checked button can be mapped back to its sorting field.
     */
    private fun transformSortingFields(config: MSTConfig, selectedSortingField: MSTConfigSortingField?): MutableList<MFDRadioButtonUI> {
        return config.sortingField.map { item ->
            val itemKey = selectedSortingField?.key?.orEmpty() ?: ""
            val isSelected = item.key == itemKey
            MFDRadioButtonUI(
                text = MFDTextUI(text = item.title, color = MFDColor.GRAY_SUBTITLE.color()),
                checked = isSelected,
                data = item.key
            )
        }.toMutableList()
    }

    /**
     * Works like transformServices but matches departure times by key instead of isSame and
     * applies no reschedule visibility.
     */
    private fun transformDepartureTimes(config: MSTConfig, selectedDepartureTime: MSTConfigDepartureTime?): MutableList<MSTFilterChipWidget> {
        return config.departureTime.map { departureTime ->
            val isSelected = departureTime.key == selectedDepartureTime?.key.orEmpty()
            MSTFilterChipData(
                value = departureTime.key,
                display = departureTime.title,
                selected = isSelected
            ).run {
                MSTFilterChipUI(title = MFDTextUI(text = departureTime.title, color = if (isSelected) MFDColor.primary() else MFDColor.GRAY_SUBTITLE.color()))
                    .defaultStyle(isSelected)
                    .let { builder ->
                        MSTFilterChipWidget(data = this, ui = builder)
                    }
            }
        }.toMutableList()
    }
}
