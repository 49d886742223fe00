/*
 * Assembles the starting state of the fleet list page from a request, before any fleets are known.
 * The header title and the widget texts come from t with fixed keys. The body always holds four
 * widgets: the fleet list widget is the only visible one, shown with no fleets and its shimmer on.
 * The not-available, failed and pickup-too-soon widgets are built fully worded but hidden, so
 * their visibility is the only thing that needs to change to show one of them.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page.mapper

import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.fleetlist.feature.MRTFleetListFeature
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPage
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBody
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBodyUI
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageHeader
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListFailedData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListFailedUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListFailedWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListPickupTimeTooSoonData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListPickupTimeTooSoonUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListPickupTimeTooSoonWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListServiceNotAvailableData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListServiceNotAvailableUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListServiceNotAvailableWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListWidgetData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetListWidgetUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTShimmerUI
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char

/**
 * Declared as a suspend extension on MRTFleetListFeature, so it must be called from a coroutine
 * and can use the feature's members such as t. The request object is passed through as is into the
 * returned page.
 */
suspend fun MRTFleetListFeature.buildInitialPage(request: MRTFleetListPageRequest): MRTFleetListPage {
    val preorder: MRTPreorder = MRTCommonFeature.getPreorder()
    val df = LocalDate.Format { dayOfMonth(); char(' '); monthName(MonthNames.localNames(true)); char(' '); year() }
    // Formatted date falls back to the display text when parsing fails; the result is not used yet
    try { LocalDate.parse(preorder.date.date).format(df) } catch (e: Exception) { preorder.date.display }

    val header = MRTFleetListPageHeader(title = t("fleet_list_page_header_title"))
    // The list widget starts visible with an empty description, an empty availableFleets list and
    // MRTShimmerUI(true), so the page opens on the shimmer state rather than on a list.
    val widget = MRTFleetListWidget(
        ui = MRTFleetListWidgetUI(description = "", infoBanner = t("fleet_list_page_banner_info"), availableFleets = listOf(), availableFleetsShimmer = MRTShimmerUI(true)),
        data = MRTFleetListWidgetData(isVisible = true),
    )
    // Built with an empty second argument between the title and message keys, and kept hidden
    // until its isVisible flag changes.
    val notAvailableWidget = MRTFleetListServiceNotAvailableWidget(
        ui = MRTFleetListServiceNotAvailableUI(t("fleet_list_page_error_not_available_title"), "", t("fleet_list_page_error_not_available_message"), t("fleet_list_page_error_not_available_button")),
        data = MRTFleetListServiceNotAvailableData(isVisible = false),
    )
    // The failed widget reuses the not-available title, message and button keys and takes only
    // three text arguments, with no empty slot.
    val failedWidget = MRTFleetListFailedWidget(
        ui = MRTFleetListFailedUI(t("fleet_list_page_error_not_available_title"), t("fleet_list_page_error_not_available_message"), t("fleet_list_page_error_not_available_button")),
        data = MRTFleetListFailedData(isVisible = false),
    )
    // Uses its own too-soon keys, has an empty second argument like the not-available widget, and
    // starts hidden.
    val pickupTimeTooSoonWidget = MRTFleetListPickupTimeTooSoonWidget(
        ui = MRTFleetListPickupTimeTooSoonUI(t("fleet_list_page_error_too_soon_title"), "", t("fleet_list_page_error_too_soon_message"), t("fleet_list_page_error_too_soon_button")),
        data = MRTFleetListPickupTimeTooSoonData(isVisible = false),
    )
    // The widgets are passed by position in this order: list, not-available, failed,
    // pickup-too-soon.
    val body = MRTFleetListPageBody(MRTFleetListPageBodyUI(widget, notAvailableWidget, failedWidget, pickupTimeTooSoonWidget))
    return MRTFleetListPage(request = request, ui = MRTFleetListPageUI(header, body))
}
