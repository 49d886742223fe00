/*
 * Turns an MSTConfig into the model for the service type info bottom sheet: a translated title,
 * description and secondary button, followed by one info widget per configured service. invoke
 * walks config.services and, for each entry, pairs the data from assignServiceTypeData (the
 * service's webViewUrl as the terms URL) with the UI from assignServiceTypeUI (a remote icon and
 * gray name text). The two assign methods read only the service passed in, so they can be called
 * in any order or on their own.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeInfoBottomSheet
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoData
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformServiceTypeInfoUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(config: MSTConfig): MSTServiceTypeInfoBottomSheet {

        // Widgets are appended in the same order as config.services, so the sheet lists services
        // as configured, and an empty services list yields a sheet with no widgets.
        val serviceTypeInfoWidgets = mutableListOf<MSTServiceTypeInfoWidget>()
        config.services.forEach {
            val data = assignServiceTypeData(it)
            val ui = assignServiceTypeUI(it)

            serviceTypeInfoWidgets += MSTServiceTypeInfoWidget(data, ui)
        }

        return MSTServiceTypeInfoBottomSheet(
            title = MFDTextUI(
                text = translate("service_type_title"),
                color = MFDColor.GRAY_TITLE.color()
            ),
            description = MFDTextUI(
                text = translate("service_type_description"),
                color = MFDColor.GRAY_TITLE.color()
            ),
            button = MFDButtonUI.secondary(translate("service_type_button")),
            serviceTypeWidgetInfo = serviceTypeInfoWidgets
        )
    }

    fun assignServiceTypeData(service: MSTConfigServices): MSTServiceTypeInfoData {
        return MSTServiceTypeInfoData(
            tncUrl = service.webViewUrl
        )
    }

    fun assignServiceTypeUI(service: MSTConfigServices): MSTServiceTypeInfoUI {
        return MSTServiceTypeInfoUI(
            icon = MFDImageUI(
                type = MFDImageType.REMOTE,
                src = service.iconUrl
            ),
            title = MFDTextUI(
                text = service.name,
                color = MFDColor.GRAY_SUBTITLE.color()
            )

        )
    }

}
