/*
 * Builds the display model of the ticket search form: area, departure and return dates, passenger
 * count, service and a submit button. Filters come from GetScheduleFiltersUseCase when the call
 * starts from home, otherwise from the stored edit filter. The departure or return leg is chosen
 * by travel type, and a missing service on that leg is filled with a default. The session's
 * reschedule flag and the return-leg flag then decide which fields are clickable, enabled or
 * greyed, which parts show, and which label the button gets.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit.Companion.asMSTScheduleFilters

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetDefaultAllServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area.MSTInquiryAreaUI
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area.MSTInquiryAreaWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form.MSTInquiryFormData
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form.MSTInquiryFormUI
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form.MSTInquiryFormWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule.MSTInquiryScheduleUI
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule.MSTInquiryScheduleWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

/**
 * Per invoke, only one of getScheduleFiltersUseCase or scheduleEditFilterRepository is read,
 * chosen by param.isFromHome. getDefaultAllServiceTypeUseCase is called only when the selected leg
 * has no service, and getSessionUseCase is called once.
 */
class GetInquiryUseCase(
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
    private val getDefaultAllServiceTypeUseCase: GetDefaultAllServiceTypeUseCase,
): MSTBaseUseCase() {
    /**
     * param.isFromHome picks both the filter source and the button label key; param.travelType
     * picks the leg whose area and service are shown.
     */
    suspend operator fun invoke(param: MSTGetInquiryParam): MSTInquiryFormWidget {
        val travelType = param.travelType
        // The edit filter is converted with asMSTScheduleFilters, so both branches yield the same
        // MSTScheduleFilters shape and the rest of the method does not care where it came from.
        val scheduleFilters =
            if (param.isFromHome) getScheduleFiltersUseCase.invoke()
            else scheduleEditFilterRepository.getScheduleEditFilter().asMSTScheduleFilters()

        // Used as an expression with no else branch, this when must cover every MSTTravelType
        // value.
        val scheduleFilter = when (travelType) {
            MSTTravelType.DEPARTURE -> scheduleFilters.departFilter
            MSTTravelType.RETURN -> scheduleFilters.returnFilter
        }

        // The default is written onto the selected leg's filter itself, so the service field below
        // shows a name instead of empty text. The other leg's filter is not touched.
        if (scheduleFilter.service == null) {
            scheduleFilter.service = getDefaultAllServiceTypeUseCase.invoke()
        }

        val session = getSessionUseCase.invoke()
        // A session with no reschedule info, or a null flag, counts as not rescheduling.
        val isReschedule = session.reschedule?.isReschedule.orFalse()
        val isReturnTravel = travelType == MSTTravelType.RETURN
        // disableEditFilter is true when rescheduling or on the return leg. For example, a
        // departure leg outside a reschedule gives false, so the passenger field stays editable
        // and the round trip toggle is shown.
        val disableEditFilter = isReschedule or isReturnTravel
        // From home, a reschedule gets its own label key and any other case gets the normal search
        // key. Outside home, the label is always change_schedule_apply, whatever the reschedule
        // state.
        val buttonInquiryTextId = if (param.isFromHome) {
            if (isReschedule) {
                // Reschedule can not modify search condition by user.
                "home_button_search_ticket_reschedule"
            } else {
                "home_button_search_ticket"
            }
        } else {
            "change_schedule_apply"
        }

        // The form data carries only the travel type; every field value travels in the UI parts
        // below.
        val formData = MSTInquiryFormData(travelType = travelType)

        // Both area fields are read-only and take the selected leg's departure and arrival. With
        // nothing selected, the text is empty so the placeholder shows, and the data code is null.
        val areaFormWidget = MSTInquiryAreaWidget(
            ui = MSTInquiryAreaUI(
                departure = MFDFormFieldWidget(
                    ui = MFDFormFieldUI(
                        leftIcon = getImage("icon_home_area_departure"),
                        editText = MFDEditTextUI(
                            text = MFDTextUI(
                                text = scheduleFilter.selectedDeparture?.name.orEmpty(),
                                color = MFDColor.GRAY_SUBTITLE.color()
                            ),
                            placeholder = MFDTextUI(text = t("home_area_departure_title"), MFDColor.COOL_GREY.color()),
                            data = scheduleFilter.selectedDeparture?.code
                        ).readOnly(),
                        rightIcon = MFDImageUI.empty()
                    ).formStyle()
                ),
                arrival = MFDFormFieldWidget(
                    ui = MFDFormFieldUI(
                        leftIcon = getImage("icon_home_area_arrival"),
                        editText = MFDEditTextUI(
                            text = MFDTextUI(
                                text = scheduleFilter.selectedArrival?.name.orEmpty(),
                                color = MFDColor.GRAY_SUBTITLE.color()
                            ),
                            placeholder = MFDTextUI(text = t("home_area_arrival_title"), MFDColor.COOL_GREY.color()),
                            data = scheduleFilter.selectedArrival?.code
                        ).readOnly(),
                        rightIcon = MFDImageUI.empty()
                    ).formStyle()
                ),
                switch = getImage("icon_home_area_switch"),
                infoText = MFDTextUI(
                    text = t("home_area_info_text"),
                    color = MFDColor.GRAY.color()
                ),
                infoIcon = getImage("icon_home_info")
            )
        )

        // The date field always shows departFilter's date, even on the return leg, where its text
        // is greyed. Every clickable flag inside follows the same rule: clickable only on the
        // departure leg.
        val departureFieldWidget = MFDFormFieldUI(
            leftIcon = getImage("icon_home_schedule_depart").apply {
                isClickable = (travelType == MSTTravelType.DEPARTURE)
            },
            editText = MFDEditTextUI(
                text = MFDTextUI(
                    text = scheduleFilters.departFilter.getDisplayDate(),
                    color = when (isReturnTravel) {
                        true -> MFDColor.GRAY_DISABLED.color()
                        false -> MFDColor.GRAY_SUBTITLE.color()
                    }
                ).apply {
                    isClickable = (travelType == MSTTravelType.DEPARTURE)
                },
                placeholder = MFDTextUI(
                    text = t("home_schedule_depart_title"),
                    color = when (isReturnTravel) {
                        true -> MFDColor.GRAY_DISABLED.color()
                        false -> MFDColor.COOL_GREY.color()
                    }
                ).apply {
                    isClickable = (travelType == MSTTravelType.DEPARTURE)
                },
                data = scheduleFilters.departFilter.date
            ).readOnly().apply {
                isClickable = (travelType == MSTTravelType.DEPARTURE)
            },
            rightIcon = MFDImageUI.empty()
        ).formStyle()

        // With a round trip, the field gets a top-rounded style so it joins the bottom-rounded
        // return field below it, and it is also disabled on the return leg. A one-way trip keeps
        // the plain style already applied when the field was built.
        if (scheduleFilters.isRoundTrip) {
            if (isReturnTravel) {
                departureFieldWidget.formStyleTopRounded().formDisabled()
            } else {
                departureFieldWidget.formStyleTopRounded()
            }
        } else {
            departureFieldWidget.formStyle()
        }

        // These flags are set after the styling calls, on the outer field, with the same
        // departure-only rule as its inner parts.
        departureFieldWidget.isEnable = (travelType == MSTTravelType.DEPARTURE)
        departureFieldWidget.isClickable = (travelType == MSTTravelType.DEPARTURE)

        // The toggle is built with the same disableEditFilter, so it is hidden whenever the
        // passenger field is locked.
        val roundTripToggleWidget = buildRoundTripToggle(
            scheduleFilters = scheduleFilters,
            travelType = travelType,
            disableEditFilter = disableEditFilter
        )

        // The divider and the return field are shown only for a round trip; for a one-way trip
        // both exist but are hidden.
        val scheduleFormWidget = MSTInquiryScheduleWidget(
            ui = MSTInquiryScheduleUI(
                departSchedule = MFDFormFieldWidget(departureFieldWidget),
                divider = MFDViewUI().apply {
                    backgroundColor = MFDColor.GRAY_LINE.color()
                    isVisible = scheduleFilters.isRoundTrip
                },
                returnSchedule = MFDFormFieldWidget(
                    ui = MFDFormFieldUI(
                        leftIcon = getImage("icon_home_schedule_return"),
                        editText = MFDEditTextUI(
                            text = MFDTextUI(
                                text = scheduleFilters.returnFilter.getDisplayDate(),
                                color = MFDColor.GRAY_SUBTITLE.color()
                            ),
                            placeholder = MFDTextUI(
                                text = t("home_schedule_return_title"),
                                color = MFDColor.COOL_GREY.color()
                            ),
                            data = scheduleFilters.returnFilter.date
                        ).readOnly(),
                        rightIcon = MFDImageUI.empty()
                    ).formStyle().apply {
                        // This pairs with the departure field's top-rounded style. Unlike the
                        // departure field, the return field is never greyed or made unclickable
                        // here.
                        if (scheduleFilters.isRoundTrip) {
                            formStyleBottomRounded()
                        } else {
                            formStyle()
                        }
                        isVisible = scheduleFilters.isRoundTrip
                    }
                ),
                roundTripToggle = roundTripToggleWidget
            )
        )

        // The passenger field is built without a base style; its style and outer clickability are
        // set afterwards from disableEditFilter.
        val passengerFieldWidget = MFDFormFieldUI(
            leftIcon = getImage("icon_home_passenger").apply {
                isClickable = !disableEditFilter
            },
            editText = MFDEditTextUI(
                text = MFDTextUI(
                    text = with(scheduleFilters) {
                        // For example, 1 gives "1 " plus the translated "passenger", and 3 gives
                        // "3 " plus "passengers". Zero or below gives empty text, so the
                        // placeholder is shown instead.
                        if (maxPassenger > 0) "$maxPassenger ${t(if (maxPassenger == 1) "passenger" else "passengers")}" else ""
                    },
                    color = if (disableEditFilter.not()) {
                        MFDColor.GRAY_SUBTITLE.color()
                    } else {
                        MFDColor.GRAY_DISABLED.color()
                    }
                ).apply {
                    isClickable = !disableEditFilter
                },
                placeholder = MFDTextUI(
                    text = t("home_passenger_field"),
                    color = if (disableEditFilter.not()) {
                        MFDColor.COOL_GREY.color()
                    } else {
                        MFDColor.GRAY_DISABLED.color()
                    }
                ),
                data = scheduleFilters.maxPassenger.orZero().toString()
            ).readOnly().apply {
                isClickable = !disableEditFilter
            },
            rightIcon = MFDImageUI.empty()
        )

        // A locked passenger field gets the disabled style and loses its click, whether the lock
        // comes from a reschedule or from the return leg.
        if (disableEditFilter.not()) {
            passengerFieldWidget.formStyle()
            passengerFieldWidget.isClickable = true
        } else {
            passengerFieldWidget.formStyleDisabled()
            passengerFieldWidget.isClickable = false
        }

        // Unlike the passenger field, the service field is locked only by a reschedule. On a
        // return leg outside a reschedule it stays clickable and enabled.
        val serviceFormWidget = MFDFormFieldUI(
            leftIcon = getImage("icon_home_service").apply {
                isClickable = isReschedule.not()
                isEnable = isReschedule.not()
            },
            editText = MFDEditTextUI(
                text = MFDTextUI(
                    text = scheduleFilter.service?.name.orEmpty(),
                    color = when (isReschedule) {
                        true -> MFDColor.GRAY_DISABLED.color()
                        else -> MFDColor.GRAY_SUBTITLE.color()
                    },
                ).apply {
                    isClickable = isReschedule.not()
                    isEnable = isReschedule.not()
                },
                placeholder = MFDTextUI(
                    text = t("home_service_field"),
                    color = when (isReschedule) {
                        true -> MFDColor.GRAY_DISABLED.color()
                        else -> MFDColor.COOL_GREY.color()
                    }
                ).apply {
                    isClickable = isReschedule.not()
                    isEnable = isReschedule.not()
                },
                data = scheduleFilter.service?.serviceType
            ).readOnly().apply {
                isClickable = isReschedule.not()
            },
            rightIcon = getImage("icon_home_info")
        ).apply {
            isClickable = isReschedule.not()
            isEnable = isReschedule.not()
        }

        // The style is applied after the apply block above, so the disabled look matches the flags
        // that were just cleared.
        if (isReschedule) {
            serviceFormWidget.formStyleDisabled()
        } else {
            serviceFormWidget.formStyle()
        }

        // The label key is resolved once through t. Completeness is checked for the current travel
        // type, and an incomplete filter gives a disabled button with the same label instead of
        // hiding it.
        val buttonSearchTicketUi = t(buttonInquiryTextId).let { buttonText ->
            if (scheduleFilters.isComplete(travelType = travelType)) {
                MFDButtonUI.primary(buttonText)
            } else {
                MFDButtonUI.disabled(buttonText)
            }
        }

        // The passenger and service UIs are wrapped in MFDFormFieldWidget here, while the
        // departure field was wrapped inside the schedule widget.
        val formFieldWidget = MSTInquiryFormWidget(
            data = formData,
            ui = MSTInquiryFormUI(
                area = areaFormWidget,
                schedule = scheduleFormWidget,
                passenger = MFDFormFieldWidget(ui = passengerFieldWidget),
                service = MFDFormFieldWidget(ui = serviceFormWidget),
                button = buttonSearchTicketUi
            )
        )

        return formFieldWidget
    }

    /**
     * This method reads only its arguments and builds a new toggle on each call; the checked state
     * mirrors isRoundTrip even when the toggle is hidden.
     */
    suspend fun buildRoundTripToggle(
        scheduleFilters: MSTScheduleFilters,
        travelType: MSTTravelType,
        disableEditFilter: Boolean
    ): MFDToggleWidget {
        // The round trip toggle is shown only for a departure outside of a reschedule.
        val isShowRoundTripToggle = (travelType == MSTTravelType.DEPARTURE) && disableEditFilter.not()
        // The visibility is set on both the title and the toggle, so a hidden toggle leaves no
        // visible label behind. For example, on a return leg the title and toggle are both hidden,
        // even if isRoundTrip is true.
        return MFDToggleWidget(
            ui = MFDToggleUI(
                checked = scheduleFilters.isRoundTrip,
                title = MFDTextUI(
                    text = t("home_schedule_round_trip_text"),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ).apply {
                    isVisible = isShowRoundTripToggle
                }
            ).apply {
                isVisible = isShowRoundTripToggle
            }
        )
    }
}
