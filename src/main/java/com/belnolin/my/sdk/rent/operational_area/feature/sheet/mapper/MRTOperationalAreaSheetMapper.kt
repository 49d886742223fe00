/*
 * Turns domain models into sheet objects for the operational area screen. buildSheet copies an
 * area's title into the header and maps its description, services and button into the body.
 * toWidget converts each MRTText, spans included, into a text widget, and it is used for both the
 * area description and every service description. Both builders create the request with its
 * default id.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet.mapper

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTOperationalArea
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTText
import com.belnolin.my.sdk.rent.operational_area.feature.MRTOperationalAreaFeature
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheet
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheetBody
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheetHeader
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheetRequest
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheetUI
import com.belnolin.my.sdk.rent.operational_area.feature.widget.MRTOperationalAreaItemUI
import com.belnolin.my.sdk.rent.operational_area.feature.widget.MRTOperationalAreaItemWidget
import com.belnolin.my.sdk.rent.operational_area.feature.widget.MRTOperationalAreaServiceUI
import com.belnolin.my.sdk.rent.operational_area.feature.widget.MRTOperationalAreaServiceWidget

/* Empty sheet used before the operational area data is available */
@Suppress("UNUSED_PARAMETER")
suspend fun buildInitialSheet(feature: MRTOperationalAreaFeature) = MRTOperationalAreaSheet(
    MRTOperationalAreaSheetRequest(),
    MRTOperationalAreaSheetUI(
        MRTOperationalAreaSheetHeader(""),
        MRTOperationalAreaSheetBody(MRTTextWidget(), emptyList(), "")
    )
)

/**
 * Each service becomes one service widget whose items list holds one item widget per entry in
 * service.areas, in source order; an area with no services yields an empty list.
 */
fun MRTOperationalAreaFeature.buildSheet(area: MRTOperationalArea) = MRTOperationalAreaSheet(
    request = MRTOperationalAreaSheetRequest(),
    ui = MRTOperationalAreaSheetUI(
        header = MRTOperationalAreaSheetHeader(area.title),
        body = MRTOperationalAreaSheetBody(
            desc = area.description.toWidget(),
            list = area.services.map { service ->
                MRTOperationalAreaServiceWidget(
                    MRTOperationalAreaServiceUI(
                        icon = service.icon,
                        title = service.name,
                        desc = service.description.toWidget(),
                        items = service.areas.map { name -> MRTOperationalAreaItemWidget(MRTOperationalAreaItemUI(name)) }
                    )
                )
            },
            actionButton = area.button
        )
    )
)

/**
 * Each span becomes a widget whose UI part holds text, style and color while its data part keeps
 * only the navigation value, so appearance and behaviour stay apart; the plain text is copied
 * unchanged, and a text with no spans gives an empty span list.
 */
fun MRTText.toWidget() = MRTTextWidget(MRTTextUI(
    text = text,
    span = span.map { span ->
        MRTTextSpanWidget(
            ui = MRTTextSpanUI(
                text = span.text,
                style = span.style,
                color = span.color
            ),
            data = MRTTextSpanData(span.navigation)
        )
    }
))
