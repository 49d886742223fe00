/*
 * Turns an MSTConfig into the content of the operational-area bottom sheet. Each configured
 * service becomes one MSTOperationalAreaWidget whose remote icon, name and city list come from
 * that service. The sheet's title, description and button take their text from translate with
 * fixed keys. invoke drives the whole build and calls assignServiceUi and assignCityUi once per
 * service.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTOperationalAreaBottomSheet
import com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea.MSTOperationalAreaData
import com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea.MSTOperationalAreaUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea.MSTOperationalAreaWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformConfigUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(config: MSTConfig): MSTOperationalAreaBottomSheet {
        // The data count and the city list both come from service.areas, so they stay in step: a
        // service with three areas gets count 3 and three city texts.
        val areas = arrayListOf<MSTOperationalAreaWidget>()

        // Widgets are appended in the order of config.services. An empty list still yields a sheet
        // with its title, description and button, but with no areas.
        config.services.forEach { service ->
            areas.add(
                MSTOperationalAreaWidget(
                    data = MSTOperationalAreaData(service.areas.size),
                    ui = MSTOperationalAreaUI(
                        icon = MFDImageUI(
                            type = MFDImageType.REMOTE,
                            src = service.iconUrl
                        ),
                        name = assignServiceUi(service),
                        cities = assignCityUi(service)
                    )
                )
            )
        }

        val titleUi = MFDTextUI(
            text = translate("operation_area_title"),
            color = MFDColor.GRAY_TITLE.color()
        )

        val descriptionUi = MFDTextUI(
            text = translate("operation_area_description"),
            color = MFDColor.GRAY_SUBTITLE.color()
        )

        val buttonUi = MFDButtonUI.secondary(translate("operation_area_button"))

        return MSTOperationalAreaBottomSheet(
            title = titleUi,
            description = descriptionUi,
            button = buttonUi,
            operationalAreaData = areas
        )
    }

    /**
     * The service name uses subtitle gray, the same color as each city line built by assignCityUi.
     */
    fun assignServiceUi(service: MSTConfigServices): MFDTextUI =
        MFDTextUI(
            text = service.name,
            color = MFDColor.GRAY_SUBTITLE.color()
        )

    /**
     * Builds one text per area string, in list order; a service with no areas gives an empty list.
     */
    fun assignCityUi(service: MSTConfigServices): List<MFDTextUI> =
        service.areas.map {
            MFDTextUI(
                text = it,
                color = MFDColor.GRAY_SUBTITLE.color()
            )
        }
}
