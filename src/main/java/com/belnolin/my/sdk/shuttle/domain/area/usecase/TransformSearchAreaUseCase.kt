/*
 * Converts a search-area result into a two-level widget list. Each city in the area's data becomes
 * a widget whose data wraps the city and whose UI holds a nested widget for each of its shelters.
 * City and shelter widgets are built the same way and differ only in their UI content.
 */
package com.belnolin.my.sdk.shuttle.domain.area.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaData
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaUI
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformSearchAreaUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(
        area: MSTSearchArea
    ): List<MSTAreaWidget> {
        // This produces one widget per city, in the order of area.data. An empty data list gives
        // an empty result.
        return area.data.map { city ->
            MSTAreaWidget(
                data = assignDataCity(city),
                ui = assignUiCity(city)
            )
        }
    }

    fun assignDataCity(
        area: MSTArea
    ): MSTAreaData {
        return MSTAreaData(area)
    }

    suspend fun assignUiCity(
        area: MSTArea
    ): MSTAreaUI {
        // Every city gets the same translated description and the same default icon, so only the
        // title differs between cities.
        return MSTAreaUI(
            title = MFDTextUI(area.name, MFDColor.GRAY_SUBTITLE.color()),
            description = MFDTextUI(translate("search_area_city_description"), MFDColor.GRAY_DISABLED.color()),
            image = getImage("icon_area_default"),
            shelters = area.shelter.map { shelter ->
                MSTAreaWidget(
                    data = assignDataShelter(shelter),
                    ui = assignUiShelter(shelter)
                )
            }
        )
    }

    fun assignUiShelter(
        area: MSTArea
    ): MSTAreaUI {
        // Only a title and a description are set here, so image and shelters take whatever
        // defaults MSTAreaUI declares.
        return MSTAreaUI(
            title = MFDTextUI(area.name, MFDColor.GRAY_SUBTITLE.color()),
            description = MFDTextUI(area.description, MFDColor.GRAY_DISABLED.color()),
        )
    }

    fun assignDataShelter(
        area: MSTArea
    ): MSTAreaData {
        return MSTAreaData(area)
    }

}
