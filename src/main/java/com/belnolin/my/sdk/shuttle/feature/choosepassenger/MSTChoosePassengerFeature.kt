/*
 * Builds a passenger-count picker for a bottom sheet and saves the count the user picks.
 * applyBottomSheet loads the config, lists options from 1 up to the config's maxPassenger, marks
 * the stored filter's count as selected and passes the sheet to setState. If loading the config
 * fails, it sends a danger toast through onFailed and stops. It also stores fromFilterEdit, which
 * setNumberOfPassenger reads later, so applyBottomSheet should run first.
 */
package com.belnolin.my.sdk.shuttle.feature.choosepassenger

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.bottomsheet.MSTChoosePassengerBottomSheet
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.widget.MSTChoosePassengerWidget
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTChoosePassengerFeature: MSTBaseFeature() {

    val getConfigUseCase by inject<GetConfigUseCase>()
    private val getScheduleFiltersUseCase by inject<GetScheduleFiltersUseCase>()
    private val setScheduleFiltersUseCase by inject<SetScheduleFiltersUseCase>()

    /**
     * Shared between the two suspend functions: applyBottomSheet writes it and
     * setNumberOfPassenger reads it. Until applyBottomSheet runs it stays false, so saves go to
     * the stored filters.
     */
    private var fromFilterEdit: Boolean = false

    suspend fun applyBottomSheet(
        fromFilterEdit: Boolean,
        setState: (choosePassengerBottomSheet: MSTChoosePassengerBottomSheet) -> Unit,
        onFailed: (message: MFDToastUI) -> Unit,

        ) {
        this.fromFilterEdit=fromFilterEdit

        val response = getConfigUseCase.invoke(false)

        if (response.isError) {
            onFailed(MFDToastUI.danger(response.error!!.asErrorMessage()))
            return
        }

        val selected = getScheduleFiltersUseCase.invoke().maxPassenger

        var selectedValue = selected

        // Keeps one option selected even with no saved count. For example, a stored 0 or -1
        // selects option 1.
        if (selectedValue<=0) {selectedValue = 1}

        val widgetData = mutableListOf<MSTChoosePassengerWidget>()

        // If the config maxPassenger is 3, the options are 1, 2 and 3. If it is below 1, the range
        // is empty and the sheet has no options.
        for (i in 1..response.data!!.maxPassenger) {

            // Only 1 uses the singular key, giving "1 passenger" and then "2 passengers" through
            // the translation lookup.
            val widgetUIText = "$i ${t(if(i==1) "passenger" else "passengers")}"



            val passengerData = MSTChoosePassengerWidget.MSTChoosePassengerData(
                value = i,
                display = "$widgetUIText",
                selected = i == selectedValue

            )

            widgetData.add(

                MSTChoosePassengerWidget(
                    data = passengerData,
                    ui = MSTChoosePassengerWidget.MSTChoosePassengerUI(
                        title =  MFDLabelUI(MFDTextUI(widgetUIText))
                    )
                )
            )

        }

        setState(

            MSTChoosePassengerBottomSheet(
                ui = MSTChoosePassengerBottomSheet.MSTChoosePassengerBottomSheetUI(
                    title = MFDTextUI(t("passenger_option_title")),
                    passengers = widgetData,
                    notes = MFDTextUI(t("passenger_option_note")),
                    button = MFDButtonUI.primary(t("passenger_option_button_save")),
                )
            )
        )

    }



    suspend fun setNumberOfPassenger(
        value:Int,
        onSuccess: () -> Unit
    ) {

        MSTFilterEditFeature.setMaxPassengers(value)

        // When opened from filter edit, only MSTFilterEditFeature gets the value. The stored
        // schedule filters are left unchanged.
        if (fromFilterEdit){
            onSuccess()
            return
        }

        // Reads the current filters, sets the new seat count on them and writes the result back.
        getScheduleFiltersUseCase.invoke().setMaxPassengerSeat(
            value
        ).let {
            setScheduleFiltersUseCase.invoke(
                it
            )
        }


        onSuccess()

    }




}
