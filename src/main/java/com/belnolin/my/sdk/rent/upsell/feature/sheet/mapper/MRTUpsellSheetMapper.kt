/*
 * Turns an upsell request into the sheet's starting state. The request's upsell data fills a
 * header, an upgrade card that holds a nested vehicle-info widget, and two buttons.
 * buildInitialSheet builds the whole tree and keeps the original request on the returned sheet.
 * buildVehicleInfoWidget formats the fleet, date, time and duration fields. Missing optional
 * values become empty strings, so every UI model gets non-null text, and each widget's data part
 * uses its default values.
 */
package com.belnolin.my.sdk.rent.upsell.feature.sheet.mapper

import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellData
import com.belnolin.my.sdk.rent.upsell.feature.MRTUpsellFeature
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheet
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetBody
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetUI
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellButtonData
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellButtonUI
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellButtonWidget
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellHeaderData
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellHeaderUI
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellHeaderWidget
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellUpgradeCardData
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellUpgradeCardUI
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellUpgradeCardWidget
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellVehicleInfoData
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellVehicleInfoUI
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellVehicleInfoWidget
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

/**
 * The returned sheet carries the request unchanged next to the newly built UI, so later steps can
 * read both from one object.
 */
internal suspend fun MRTUpsellFeature.buildInitialSheet(request: MRTUpsellSheetRequest): MRTUpsellSheet {
    val upsellData = request.upsell

    // Header icon, title and description and the card badge texts are copied as given. The left
    // button becomes the outline change-location button and the right one the primary view-upgrade
    // button. A missing button still yields its widget, with an empty title.
    return MRTUpsellSheet(
        request = request,
        ui = MRTUpsellSheetUI(
            body = MRTUpsellSheetBody(
                header = MRTUpsellHeaderWidget(
                    ui = MRTUpsellHeaderUI(
                        icon = upsellData.icon,
                        title = upsellData.title,
                        description = upsellData.description
                    ),
                    data = MRTUpsellHeaderData()
                ),
                upgradeCard = MRTUpsellUpgradeCardWidget(
                    ui = MRTUpsellUpgradeCardUI(
                        badgeText = upsellData.badgeLabel,
                        description = upsellData.badgeDesc,
                        vehicleInfo = buildVehicleInfoWidget(upsellData)
                    ),
                    data = MRTUpsellUpgradeCardData()
                ),
                changeLocationButton = MRTUpsellButtonWidget(
                    ui = MRTUpsellButtonUI(
                        title = upsellData.leftButton?.title ?: "",
                        preset = ButtonWidgetPreset.OUTLINE
                    ),
                    data = MRTUpsellButtonData()
                ),
                viewUpgradeButton = MRTUpsellButtonWidget(
                    ui = MRTUpsellButtonUI(
                        title = upsellData.rightButton?.title ?: "",
                        preset = ButtonWidgetPreset.PRIMARY
                    ),
                    data = MRTUpsellButtonData()
                )
            )
        )
    )
}

/**
 * Any of fleet, date, time or duration may be null; each absent one becomes empty text.
 */
fun buildVehicleInfoWidget(upsellData: MRTUpsellData): MRTUpsellVehicleInfoWidget {
    val fleet = upsellData.fleet
    val date = upsellData.date
    val time = upsellData.time
    val duration = upsellData.duration
    
    // The bullet is always inserted. A date display of "Mon 3" with no time gives "Mon 3 • ", and
    // neither gives " • ". durationId stays null without a duration.
    return MRTUpsellVehicleInfoWidget(
        ui = MRTUpsellVehicleInfoUI(
            vehicleImageUrl = fleet?.icon ?: "",
            vehicleName = fleet?.name ?: "",
            dateTimeText = "${date?.display ?: ""} • ${time?.display ?: ""}",
            durationText = duration?.display ?: ""
        ),
        data = MRTUpsellVehicleInfoData(
            durationId = duration?.id
        )
    )
}
