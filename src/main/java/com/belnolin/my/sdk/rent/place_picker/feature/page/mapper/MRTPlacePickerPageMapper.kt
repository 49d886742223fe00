/*
 * Builds the place picker's starting page from a request. Two labels are chosen by the request's
 * place type and passed through t, along with a fixed title. They are then wrapped, with the
 * request's selected location, into body, UI and page objects.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page.mapper

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.place_picker.feature.MRTPlacePickerFeature
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPage
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageBody
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageBodyData
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageBodyUI
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageUI

internal suspend fun MRTPlacePickerFeature.buildInitialPage(
    request: MRTPlacePickerPageRequest,
): MRTPlacePickerPage {
    // Only DROP_OFF gets drop-off wording; every other place type falls through to the pick-up
    // text.
    val pinLabel: String = when (request.placeType) {
        MPLPlaceType.DROP_OFF -> t("Move the map to set drop off location")
        else -> t("Move the map to set pick-up location")
    }

    // Same split as the pin label: DROP_OFF gets the destination text, all other types get the
    // pick-up text.
    val confirmButtonLabel: String = when (request.placeType) {
        MPLPlaceType.DROP_OFF -> t("Set destination")
        else -> t("Set pick-up location")
    }

    val actionTitle: String = t("Confirm location")

    // The field names do not match the variable names: the pin label becomes the map toolbar
    // title, and the confirm text becomes the title.
    val bodyUI = MRTPlacePickerPageBodyUI(
        mapToolbarTitle = pinLabel,
        actionButton = confirmButtonLabel,
        title = actionTitle,
    )
    // The selected location is carried over as given, so the page opens on whatever place the
    // request held.
    val bodyData = MRTPlacePickerPageBodyData(selectedPlace = request.selectedLocation)
    val bodyEntity = MRTPlacePickerPageBody(ui = bodyUI, data = bodyData)
    val uiEntity = MRTPlacePickerPageUI(bodyEntity)
    // The original request stays on the page next to its built UI.
    val pageEntity = MRTPlacePickerPage(request = request, ui = uiEntity)

    return pageEntity
}
