/*
 * Assembles the area simulator page at three stages of its flow, and all three builders fill the
 * same nested structure: a header title, and a body whose simulator widget holds map, search,
 * status banner and area cards plus a selection data block. buildInitialPage has no area data yet,
 * buildPageWithApiData fills the map, legend and cards from fetched area data, and
 * buildPageWithLocation also adds a status banner and records the checked location. Each builder
 * delegates its pieces to the widget builders below. The area list drives both the legend and the
 * cards, one entry per area in list order.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page.mapper

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaCheckStatus
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaInfo
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaLegendItem
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTLocationCheckResult
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData
import com.belnolin.my.sdk.rent.area_simulator.feature.MRTAreaSimulatorFeature
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPage
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageBody
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageHeader
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorAreaCardData
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorAreaCardUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorAreaCardWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorData
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorMapData
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorMapUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorMapWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorSearchData
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorSearchUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorSearchWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorStatusBannerData
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorStatusBannerUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorStatusBannerWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorUI
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

/**
 * Builds [MRTAreaSimulatorPage] sections from domain models.
 */

internal suspend fun MRTAreaSimulatorFeature.buildInitialPage(
    request: MRTAreaSimulatorPageRequest,
): MRTAreaSimulatorPage {
    // With no data loaded, the title comes from a translation key, the map is built from null
    // (empty image URL, empty legend), the search field has no text, and there is no banner, no
    // cards and no selection.
    val page = MRTAreaSimulatorPage(
        request = request,
        ui = MRTAreaSimulatorPageUI(
            header = MRTAreaSimulatorPageHeader(
                title = t("form_daily_rental_area_map_title"),
            ),
            body = MRTAreaSimulatorPageBody(
                areaSimulator = MRTAreaSimulatorWidget(
                    ui = MRTAreaSimulatorUI(
                        map = buildMapWidget(data = null),
                        search = buildSearchWidget(
                            initialText = null,
                        ),
                        statusBanner = null,
                        areaCards = emptyList(),
                    ),
                    data = MRTAreaSimulatorData(
                        selectedLocation = null,
                        selectedAreaId = null,
                    ),
                ),
            ),
        ),
    )
    return page
}

/**
 * Unlike the initial page, the header title comes from areaData.title. The search text is the name
 * taken from the request's place. If the place or its data is null, initialText is null and the
 * field shows the placeholder. Nothing is selected and no banner is shown here, even when a place
 * is present.
 */
internal suspend fun MRTAreaSimulatorFeature.buildPageWithApiData(
    request: MRTAreaSimulatorPageRequest,
    areaData: MRTSimulatorAreaData,
): MRTAreaSimulatorPage {
    val page = MRTAreaSimulatorPage(
        request = request,
        ui = MRTAreaSimulatorPageUI(
            header = MRTAreaSimulatorPageHeader(
                title = areaData.title,
            ),
            body = MRTAreaSimulatorPageBody(
                areaSimulator = MRTAreaSimulatorWidget(
                    ui = MRTAreaSimulatorUI(
                        map = buildMapWidget(data = areaData),
                        search = buildSearchWidget(
                            initialText = request.place?.data?.takeName(),
                        ),
                        statusBanner = null,
                        areaCards = buildAreaCards(areaData.areas),
                    ),
                    data = MRTAreaSimulatorData(
                        selectedLocation = null,
                        selectedAreaId = null,
                    ),
                ),
            ),
        ),
    )
    return page
}

internal suspend fun MRTAreaSimulatorFeature.buildPageWithLocation(
    request: MRTAreaSimulatorPageRequest,
    place: MRTPlace,
    areaData: MRTSimulatorAreaData,
    locationResult: MRTLocationCheckResult,
): MRTAreaSimulatorPage {
    // The returned page carries a request copy holding the checked place, so later rebuilds from
    // page.request see it rather than the place the caller started with.
    val updatedRequest = request.copy(place = place)

    // Both the search text and selectedLocation come from locationResult.locationName rather than
    // from place. selectedAreaId is null whenever the result has no areaInfo. The cards are still
    // built unselected, so the selected area lives only in this data block.
    val page = MRTAreaSimulatorPage(
        request = updatedRequest,
        ui = MRTAreaSimulatorPageUI(
            header = MRTAreaSimulatorPageHeader(
                title = areaData.title,
            ),
            body = MRTAreaSimulatorPageBody(
                areaSimulator = MRTAreaSimulatorWidget(
                    ui = MRTAreaSimulatorUI(
                        map = buildMapWidget(data = areaData),
                        search = buildSearchWidget(
                            initialText = locationResult.locationName,
                        ),
                        statusBanner = buildStatusBanner(locationResult),
                        areaCards = buildAreaCards(areaData.areas),
                    ),
                    data = MRTAreaSimulatorData(
                        selectedLocation = locationResult.locationName,
                        selectedAreaId = locationResult.areaInfo?.areaId,
                    ),
                ),
            ),
        ),
    )
    return page
}

// ── Widget builders ──────────────────────────────────────────────────────────

internal fun MRTAreaSimulatorFeature.buildMapWidget(
    data: MRTSimulatorAreaData?,
): MRTAreaSimulatorMapWidget {
    // A null argument yields an empty string for mapImageUrl and an empty legend rather than
    // nulls, so the map UI always receives non-null values.
    return MRTAreaSimulatorMapWidget(
        ui = MRTAreaSimulatorMapUI(
            mapImageUrl = data?.mapImageUrl ?: "",
            legendItems = data?.let { extractLegendItems(it.areas) } ?: emptyList(),
        ),
        data = MRTAreaSimulatorMapData(null),
    )
}

/**
 * isSearching, which makes the field show currentLocation instead of the placeholder, is true only
 * when initialText has non-blank content. Null, empty and whitespace-only text all count as none.
 */
internal suspend fun MRTAreaSimulatorFeature.buildSearchWidget(
    initialText: String?,
): MRTAreaSimulatorSearchWidget {
    // currentLocation passes initialText through unchanged. For example, "  " is kept as "  "
    // while isSearching is false. The placeholder is translated on every call, whatever the text.
    return MRTAreaSimulatorSearchWidget(
        ui = MRTAreaSimulatorSearchUI(
            placeholder = t("area_simulator_search_placeholder"),
            currentLocation = initialText,
        ),
        data = MRTAreaSimulatorSearchData(
            isSearching = !initialText.isNullOrBlank(),
        ),
    )
}

internal suspend fun MRTAreaSimulatorFeature.buildStatusBanner(
    result: MRTLocationCheckResult,
): MRTAreaSimulatorStatusBannerWidget {
    // The when is used as an expression over the enum with no else branch, so adding a new
    // MRTAreaCheckStatus stops compilation until a branch is added here. The two in-area statuses
    // share the same colors and differ only in the area type. OUTSIDE_AREA gets its own background
    // and tint pair.
    val (bgColor, iconTint, areaType) = when (result.status) {
        MRTAreaCheckStatus.IN_AREA_FREE -> Triple("#F2F6FB", "#4CAF50", MRTAreaType.FREE)
        MRTAreaCheckStatus.IN_AREA_PAID -> Triple("#F2F6FB", "#4CAF50", MRTAreaType.PAID)
        MRTAreaCheckStatus.OUTSIDE_AREA -> Triple("#FBF4F3", "#982818", MRTAreaType.OUTSIDE)
    }

    // The second color of the triple is passed as borderColor, and icon is always an empty string.
    // isVisible is always true. The page builders hide the banner by passing null for statusBanner
    // instead of a widget with isVisible false.
    return MRTAreaSimulatorStatusBannerWidget(
        ui = MRTAreaSimulatorStatusBannerUI(
            icon = "",
            message = result.message,
            backgroundColor = bgColor,
            borderColor = iconTint,
        ),
        data = MRTAreaSimulatorStatusBannerData(
            bannerType = areaType,
            isVisible = true,
        ),
    )
}

internal fun MRTAreaSimulatorFeature.buildAreaCards(
    areas: List<MRTAreaInfo>,
): List<MRTAreaSimulatorAreaCardWidget> {
    // Each area yields one card in input order, so an empty area list produces no cards. Every
    // card starts with isSelected false regardless of any selected area.
    return areas.map { area ->
        MRTAreaSimulatorAreaCardWidget(
            ui = MRTAreaSimulatorAreaCardUI(
                areaIcon = area.areaIcon,
                areaTitle = area.areaTitle,
                areaNumber = area.areaNumber,
                locationDetails = area.locationDetails,
                color = area.color,
            ),
            data = MRTAreaSimulatorAreaCardData(
                areaId = area.areaId,
                isSelected = false,
            ),
        )
    }
}

/**
 * Each legend entry reuses the area's number, color and title, so the legend always matches the
 * cards built from the same list. As a top-level function it needs no feature receiver.
 */
internal fun extractLegendItems(areas: List<MRTAreaInfo>): List<MRTAreaLegendItem> {
    return areas.map { area ->
        MRTAreaLegendItem(
            areaNumber = area.areaNumber,
            color = area.color,
            label = area.areaTitle,
        )
    }
}
