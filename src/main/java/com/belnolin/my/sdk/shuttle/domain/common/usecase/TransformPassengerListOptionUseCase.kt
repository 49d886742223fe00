/*
 * Builds the bottom sheet for choosing a passenger count. It makes one option widget for each
 * count from 1 up to config.maxPassenger, each carrying the count as text data and a translated
 * label, and adds a translated title, note and primary save button. invoke drives the loop and
 * calls assignPassengerListOptionUi for each label, and both rely on translate from the base use
 * case.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTPassengerListOptionBottomSheet
import com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption.MSTPassengerListOptionData
import com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption.MSTPassengerListOptionUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.passengerlistoption.MSTPassengerListOptionWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformPassengerListOptionUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(config: MSTConfig): MSTPassengerListOptionBottomSheet {
        val listOption: MutableList<MSTPassengerListOptionWidget> = mutableListOf()
        // The range is inclusive, so a maxPassenger of 3 yields options 1, 2 and 3 in ascending
        // order, while any value below 1 yields an empty option list.
        for (i in 1..config.maxPassenger) {
            val listOptionUI = assignPassengerListOptionUi(i)
            val listOptionData = MSTPassengerListOptionData(
                total = i.toString()
            )
            listOption.add(
                MSTPassengerListOptionWidget(
                    data = listOptionData,
                    ui = listOptionUI
                )
            )
        }
        return MSTPassengerListOptionBottomSheet(
            title = MFDTextUI(
                text = translate("passenger_option_title"),
                color = MFDColor.GRAY_TITLE.color()
            ),
            note = MFDTextUI(
                text = translate("passenger_option_note"),
                color = MFDColor.GRAY.color()
            ),
            buttonSave = MFDButtonUI.primary(translate("passenger_option_button_save")),
            data = listOption
        )
    }

    /**
     * The label is the number, a space, then the translated passenger word, so 2 gives "2 "
     * followed by that word, and the same word is used for every count.
     */
    suspend fun assignPassengerListOptionUi(i: Int): MSTPassengerListOptionUI {
        return MSTPassengerListOptionUI(
            title = MFDTextUI(
                text = "$i ${translate("passenger")}",
                color = MFDColor.GRAY_SUBTITLE.color()
            )
        )
    }
}
