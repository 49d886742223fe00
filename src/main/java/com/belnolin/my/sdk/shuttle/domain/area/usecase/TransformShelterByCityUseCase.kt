/*
 * Builds the shelter filter widget for one city from the full shelter list and the currently
 * checked subset. The result pairs data, which is the selected list, with UI, which holds one
 * checkbox row per shelter plus a left and a right button. invoke builds the data part first and
 * then the UI part. Neither step depends on the other or on any shared state.
 */
package com.belnolin.my.sdk.shuttle.domain.area.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCheckBoxUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter.MSTFilterShelterData
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter.MSTFilterShelterUI
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter.MSTFilterShelterWidget
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersData
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersUI
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformShelterByCityUseCase : MSTBaseUseCase() {

    /**
     * Returns a new widget on every call; the lists passed in are only read, never changed.
     */
    suspend operator fun invoke(
        cityName: String,
        areaClass: MSTAreaType?,
        shelters: List<MSTArea>,
        checkedShelters: List<MSTArea>,
    ): MSTFilterSheltersWidget {
        val data = assignDataShelter(checkedShelters)
        val ui = assignUiShelter(
            cityName = cityName,
            areaType = areaClass,
            shelters = shelters,
            checkedShelters = checkedShelters
        )

        return MSTFilterSheltersWidget(
            data = data,
            ui = ui
        )
    }

    /**
     * The selection is passed through unchanged, so the data side holds exactly checkedShelter,
     * even when it is empty.
     */
    fun assignDataShelter(
        checkedShelter: List<MSTArea>
    ): MSTFilterSheltersData {
        return MSTFilterSheltersData(
            selected = checkedShelter
        )
    }

    suspend fun assignUiShelter(
        cityName: String,
        areaType: MSTAreaType?,
        shelters: List<MSTArea>,
        checkedShelters: List<MSTArea>,
    ): MSTFilterSheltersUI {
        // Rows keep the order of shelters. Each row's selected flag and isChecked use the same
        // contains test, so they follow MSTArea equality. For example, shelters [A, B, C] with
        // checked [B] gives only B checked.
        val widgets = shelters.map { shelter ->
            val shelterName = shelter.name

            MSTFilterShelterWidget(
                data = MSTFilterShelterData(area = shelter,
                    selected = checkedShelters.contains(shelter)
                ),
                ui = MSTFilterShelterUI(
                    checkBox = MFDCheckBoxUI(
                        text = MFDTextUI(shelterName, MFDColor.GRAY_SUBTITLE.color()),
                        isChecked = checkedShelters.contains(shelter),
                        data = shelter.code,
                    )
                ),
            )
        }

        // Button labels are looked up by key through t from the base use case.
        return MSTFilterSheltersUI(
            shelters = widgets,
            leftButton = MFDButtonUI.secondary(
                text = t("bottom_sheet_filter_left_button")
            ),
            rightButton = if (checkedShelters.isEmpty()) {
                // An empty selection disables the right button. Any selection, even one shelter
                // that is not in shelters, makes it primary.
                MFDButtonUI.disabled(
                    text = t("bottom_sheet_filter_right_button")
                )
            } else {
                MFDButtonUI.primary(
                    text = t("bottom_sheet_filter_right_button")
                )
            }
        )
    }
}
