/*
 * Turns an MSTConfig into the model for the service type selection bottom sheet: a translated
 * title, a primary save button and one widget per configured service. Each widget pairs data
 * holding the service's serviceType with UI showing its name. assignServiceTypeData and
 * assignServiceTypeUI build these two parts from the same service entry.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeBottomSheet
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype.MSTServiceTypeData
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype.MSTServiceTypeUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetype.MSTServiceTypeWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

/**
 * Transform as [MSTServiceTypeBottomSheet]
 */
internal class TransformServiceTypeUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(config: MSTConfig): MSTServiceTypeBottomSheet {
        return MSTServiceTypeBottomSheet(
            title = MFDTextUI(
                text = translate("service_type_title"),
                color = MFDColor.GRAY_TITLE.color()
            ),
            button = MFDButtonUI.primary(
                text = translate("service_type_button_save")
            ),
            items = config.services.map { service ->
                MSTServiceTypeWidget(
                    data = assignServiceTypeData(service),
                    ui = assignServiceTypeUI(service)
                )
            }
        )
    }

    fun assignServiceTypeData(config: MSTConfigServices): MSTServiceTypeData {
        return MSTServiceTypeData(
            serviceType = config.serviceType,
        )
    }

    fun assignServiceTypeUI(config: MSTConfigServices): MSTServiceTypeUI {
        return MSTServiceTypeUI(
            serviceName = MFDTextUI(
                text = config.name,
                color = MFDColor.GRAY_TITLE.color()
            )
        )
    }

}
