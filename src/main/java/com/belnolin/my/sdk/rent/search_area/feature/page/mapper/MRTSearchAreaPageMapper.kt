/*
 * Builds the widget trees for the search-area page from a request and from lists of places.
 * buildInitialPage produces the starting page: its titles, placeholder and messages come from t
 * called with string keys, the search field is filled from the request, and the list's sections
 * start in a fixed visibility state. buildItems turns places into item widgets that each carry
 * their position and place, and nests one child item for every subplace of a place. Both are
 * suspending extension functions on the feature, so they must be called from a coroutine on a
 * feature instance.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page.mapper

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.search_area.feature.MRTSearchAreaFeature
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPage
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageBody
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageBodyUI
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidgetData
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidgetUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaListUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaListWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaLocationNotFoundData
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaLocationNotFoundUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaLocationNotFoundWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaPopularData
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaPopularUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaPopularWidget
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaResultData
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaResultUI
import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaResultWidget

/**
 * The same request object is stored on the returned page and also supplies the initial
 * search-field text through takePlaceName().
 */
internal suspend fun MRTSearchAreaFeature.buildInitialPage(
    request: MRTSearchAreaPageRequest,
): MRTSearchAreaPage {
    // Of the three list sections, only the popular block starts visible, and it has no items yet;
    // the search results and not-found widgets start hidden, and the shimmer is built with its
    // defaults.
    return MRTSearchAreaPage(
        request = request,
        ui = MRTSearchAreaPageUI(
            toolbar = MRTPageToolBarWidget(
                ui = MRTPageToolBarWidgetUI(
                    title = t("search_area_page_toolbar_title"),
                    rightButton = "",
                ),
            ),
            body = MRTSearchAreaPageBody(
                ui = MRTSearchAreaPageBodyUI(
                    searchField = request.takePlaceName(),
                    placeholder = t("search_area_search_field_placeholder"),
                    list = MRTSearchAreaListWidget(
                        ui = MRTSearchAreaListUI(
                            shimmer = MRTShimmerWidget(),
                            popularResult = MRTSearchAreaPopularWidget(
                                ui = MRTSearchAreaPopularUI(
                                    title = t("search_area_popular_title"),
                                    items = listOf(),
                                ),
                                data = MRTSearchAreaPopularData(
                                    isVisible = true,
                                ),
                            ),
                            searchResult = MRTSearchAreaResultWidget(
                                ui = MRTSearchAreaResultUI(
                                    items = listOf(),
                                ),
                                data = MRTSearchAreaResultData(
                                    isVisible = false,
                                ),
                            ),
                            notFound = MRTSearchAreaLocationNotFoundWidget(
                                ui = MRTSearchAreaLocationNotFoundUI(
                                    title = t("search_area_location_not_found_title"),
                                    description = t("search_area_location_not_found_description"),
                                ),
                                data = MRTSearchAreaLocationNotFoundData(
                                    isVisible = false,
                                ),
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}

/**
 * An empty places list gives an empty result; otherwise the output has one top-level item per
 * place, in the same order.
 */
internal suspend fun MRTSearchAreaFeature.buildItems(
    places: List<MRTPlace>,
): List<MRTSearchAreaItemWidget> {
    // Top-level indexId is the place's position in places, while each child uses its position
    // within its own parent's subplaces, so ids repeat across parents: places A with subplaces [x,
    // y] and B with [z] give A=0, B=1, x=0, y=1, z=0. A child shows its parent's original name as
    // its address, and its place is a copy of the parent's data with selectedSubplace set to that
    // subplace, while the parent item keeps the place as given. Child items are built without
    // passing items, so nesting stops at one level.
    return places.mapIndexed { index, place ->
        MRTSearchAreaItemWidget(
            ui = MRTSearchAreaItemWidgetUI(
                icon = place.data.icon,
                title = place.data.takeOriginalName(),
                address = place.data.takeAddress(),
                items = place.data.takeSubplaces().mapIndexed { subplaceIndex, subplace ->
                    MRTSearchAreaItemWidget(
                        ui = MRTSearchAreaItemWidgetUI(
                            icon = subplace.icon,
                            title = subplace.name,
                            address = place.data.takeOriginalName(),
                        ),
                        data = MRTSearchAreaItemWidgetData(
                            indexId = subplaceIndex,
                            place = MRTPlace(
                                data = place.data.copy(
                                    selectedSubplace = subplace,
                                )
                            ),
                        ),
                    )
                }
            ),
            data = MRTSearchAreaItemWidgetData(
                indexId = index,
                place = place,
            ),
        )
    }
}
