/*
 * Builds the view models for the location search page: the initial page with its toolbar, search
 * field and result list, and the item widgets made from a list of places. buildInitialPage fetches
 * each text through feature.t and picks the pickup or drop-off wording from request.placeType. Of
 * the list's sections, it makes only the history section visible. buildItems turns each place into
 * one item widget, with nested sub-item widgets for its subplaces, so the list can show a place
 * and its subplaces as one group.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page.mapper

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.search_location.feature.MRTSearchLocationFeature
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPage
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageBody
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageBodyUI
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryData
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryNotFoundData
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryNotFoundUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryNotFoundWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationHistoryWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidgetData
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidgetUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListNotFoundData
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListNotFoundUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListNotFoundWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationResultData
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationResultUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationResultWidget

internal suspend fun buildInitialPage(
    feature: MRTSearchLocationFeature,
    request: MRTSearchLocationPageRequest
): MRTSearchLocationPage {
    // Only DROP_OFF gets the drop-off title; every other place type falls through to the pickup
    // title.
    val toolbarTitle = when (request.placeType) {
        MPLPlaceType.DROP_OFF -> feature.t("search_location_page_toolbar_title_dropoff")
        else -> feature.t("search_location_page_toolbar_title_pickup")
    }
    val rightButtonTitle = feature.t("search_location_page_toolbar_right_button")
    val toolbarWidget = MRTPageToolBarWidget(
        MRTPageToolBarWidgetUI(
            title = toolbarTitle,
            rightButton = rightButtonTitle
        )
    )

    // The search field starts prefilled with the place name taken from the request.
    val inputValue = request.takePlaceName()

    // The optional label is appended, after a single space, only for drop-off requests with
    // isOptional set. A pickup request never shows the label, even when isOptional is true.
    val searchFieldPlaceholderValue = when (request.placeType) {
        MPLPlaceType.DROP_OFF -> {
            var name = feature.t("search_location_search_field_placeholder_dropoff")
            if (request.isOptional) {
                name += " ${feature.t("search_location_optional_label")}"
            }

            name
        }
        else -> feature.t("search_location_search_field_placeholder_pickup")
    }

    // The list holds a shimmer plus four sections. At the start only history is visible, with its
    // title and no items yet. The search results and both not-found sections are built with their
    // texts but hidden, so later updates can switch visibility without rebuilding the widgets.
    val listWidget = MRTSearchLocationListWidget(
        ui = MRTSearchLocationListUI(
            shimmer = MRTShimmerWidget(),
            historyResult = MRTSearchLocationHistoryWidget(
                ui = MRTSearchLocationHistoryUI(
                    title = feature.t("search_location_history_title"),
                    items = emptyList()
                ),
                data = MRTSearchLocationHistoryData(
                    isVisible = true
                )
            ),
            searchResult =  MRTSearchLocationResultWidget(
                ui = MRTSearchLocationResultUI(items = emptyList()),
                data = MRTSearchLocationResultData(isVisible = false)
            ),
            historyNotFound = MRTSearchLocationHistoryNotFoundWidget(
                ui = MRTSearchLocationHistoryNotFoundUI(
                    title = feature.t("search_location_history_not_found_title"),
                    description = feature.t("search_location_history_not_found_description")
                ),
                data = MRTSearchLocationHistoryNotFoundData(isVisible = false)
            ),
            searchNotFound = MRTSearchLocationListNotFoundWidget(
                ui = MRTSearchLocationListNotFoundUI(
                    title = feature.t("search_location_list_not_found_title"),
                    description = feature.t("search_location_list_not_found_description")
                ),
                data = MRTSearchLocationListNotFoundData(isVisible = false)
            )
        )
    )

    // The footer title is the same for pickup and drop-off requests.
    val footerButtonTitle = feature.t("search_location_page_footer_button_title")
    val pageRequest = request
    // The body fields are passed by position: an empty string, the prefilled input, the
    // placeholder, the list, the footer title and false. Their order must match the
    // MRTSearchLocationPageBodyUI constructor.
    val pageUI = MRTSearchLocationPageUI(
        toolbarWidget,
        MRTSearchLocationPageBody(
            ui = MRTSearchLocationPageBodyUI(
                "",
                inputValue,
                searchFieldPlaceholderValue,
                listWidget,
                footerButtonTitle,
                false
            )
        )
    )

    // The page keeps the request it was built from, unchanged, next to the UI.
    return MRTSearchLocationPage(pageRequest, pageUI)
}

/**
 * The result keeps the order of data, one top-level widget per place, and an empty list gives an
 * empty result.
 */
internal suspend fun buildItems(feature: MRTSearchLocationFeature, data: List<MRTPlace>): List<MRTSearchLocationItemWidget> {
    // indexId is the place's zero-based position in data, so the third place gets 2.
    return data.mapIndexed { index, place ->
        val icon = place.data.icon
        val originalName = place.data.takeOriginalName()
        val address = place.data.takeAddress()
        val subplaces = place.data.takeSubplaces()

        // Each subplace becomes its own widget. Its indexId restarts at 0 under every parent, so
        // sub-item ids repeat across different parents. The widget carries a copy of the parent's
        // place data with selectedSubplace set to that subplace, so choosing a sub-item passes on
        // both the parent data and the chosen subplace.
        val subItems = subplaces.mapIndexed { subIndex, subplace ->
            val subIcon = subplace.icon
            val subName = subplace.name

            val subOriginalName = place.data.takeOriginalName()

            MRTSearchLocationItemWidget(
                ui = MRTSearchLocationItemWidgetUI(
                    icon = subIcon,
                    title = subName,
                    address = subOriginalName
                ),
                data = MRTSearchLocationItemWidgetData(
                    indexId = subIndex,
                    place = MRTPlace(
                        data = place.data.copy(selectedSubplace = subplace)
                    )
                )
            )
        }

        // The parent widget shows the original name as its title and the address below it, and it
        // keeps the place as it was given. A place without subplaces gets an empty items list.
        MRTSearchLocationItemWidget(
            ui = MRTSearchLocationItemWidgetUI(
                icon = icon,
                title = originalName,
                address = address,
                items = subItems
            ),
            data = MRTSearchLocationItemWidgetData(
                indexId = index,
                place = place
            )
        )
    }
}
