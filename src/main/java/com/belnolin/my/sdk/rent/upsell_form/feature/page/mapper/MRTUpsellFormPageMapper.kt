/*
 * Maps upsell form domain data into the page model and its widgets, and maps the chosen vehicle
 * and duration back into a daily form request. buildInitialPage returns a placeholder page with
 * loading widgets, no other selections and a disabled update button. buildPageFromData may first
 * reorder the fleet so one vehicle comes first, then builds every part of the page from that list.
 * The first fleet entry is the current selection: it gets the badged card, it is stored as
 * selectedFleetId, and its availability enables the update button. buildDurationSelector and
 * buildChooseFleetData read selection ids from the feature's current page, so their output depends
 * on the page held when they are called.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page.mapper

import com.belnolin.my.sdk.rent.common.data.mappers.toCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareComponent
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareTotal
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetDisplay
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetDisplayItem
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetFleet
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetPackageInfo
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetProperties
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormData as MRTUpsellFormDomainData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormFleet
import com.belnolin.my.sdk.rent.upsell_form.feature.MRTUpsellFormFeature
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPage
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageBody
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageFooter
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageHeader
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormData
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormDurationSelectorData
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormDurationSelectorUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormDurationSelectorWidget
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormFleetCardData
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormFleetCardUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormFleetCardWidget
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormHeaderData
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormHeaderUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormHeaderWidget
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUpdateButtonData
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUpdateButtonUI
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUpdateButtonWidget
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormWidget

/**
 * Builds the initial page UI before data is loaded.
 */
internal suspend fun MRTUpsellFormFeature.buildInitialPage(
    request: MRTUpsellFormPageRequest,
): MRTUpsellFormPage {
    // The placeholder stores an empty selectedFleetId but keeps the requested durationId, so the
    // page already carries the duration id that a later buildDurationSelector call looks up.
    return MRTUpsellFormPage(
        request = request,
        ui = MRTUpsellFormPageUI(
            header = MRTUpsellFormPageHeader(title = t("upsell_form_page_header_title")),
            body = MRTUpsellFormPageBody(
                upsellForm = MRTUpsellFormWidget(
                    ui = MRTUpsellFormUI(
                        header = buildLoadingHeader(),
                        durationSelector = buildLoadingDurationSelector(),
                        currentSelection = buildLoadingFleetCard(),
                        otherSelectionTitle = t("upsell_form_page_other_selection_title"),
                        otherSelections = emptyList(),
                    ),
                    data = MRTUpsellFormData(
                        sessionId = request.sessionId,
                        selectedFleetId = "",
                        selectedDurationId = request.durationId,
                    ),
                ),
            ),
            footer = MRTUpsellFormPageFooter(
                updateButton = buildUpdateButton(enabled = false),
            ),
        ),
    )
}

/**
 * Builds and transforms an [MRTUpsellFormPage] from domain data.
 */
internal suspend fun MRTUpsellFormFeature.buildPageFromData(
    data: MRTUpsellFormDomainData,
    request: MRTUpsellFormPageRequest,
    selectedFleetId: String? = null,
): MRTUpsellFormPage {
    // An explicit selectedFleetId takes precedence over the request's initialFleetName, and the
    // name is ignored even when that id matches no vehicle, because reorderFleetById then returns
    // the data unchanged. If neither is given, the incoming fleet order is kept. Example:
    // selectedFleetId "B" with initialFleetName "Sedan" reorders by id only.
    val reorderedData = when {
        selectedFleetId != null -> data.reorderFleetById(selectedFleetId)
        request.initialFleetName.isNotBlank() -> data.reorderFleetByName(request.initialFleetName)
        else -> data
    }

    // With an empty fleet list the stored selectedFleetId becomes "" and the update button is
    // disabled. The duration selector matches against the duration id held on the current page,
    // while the new form data takes request.durationId.
    return MRTUpsellFormPage(
        request = request,
        ui = MRTUpsellFormPageUI(
            header = MRTUpsellFormPageHeader(title = t("upsell_form_page_header_title")),
            body = MRTUpsellFormPageBody(
                upsellForm = MRTUpsellFormWidget(
                    ui = MRTUpsellFormUI(
                        header = buildHeader(reorderedData),
                        durationSelector = buildDurationSelector(reorderedData),
                        currentSelection = buildCurrentSelection(reorderedData),
                        otherSelectionTitle = t("upsell_form_page_other_selection_title"),
                        otherSelections = buildOtherSelections(reorderedData),
                    ),
                    data = MRTUpsellFormData(
                        sessionId = reorderedData.sessionId,
                        selectedFleetId = reorderedData.fleet.firstOrNull()?.fleetId ?: "",
                        selectedDurationId = request.durationId,
                    ),
                ),
            ),
            footer = MRTUpsellFormPageFooter(
                updateButton = buildUpdateButton(enabled = reorderedData.fleet.firstOrNull()?.available ?: false),
            ),
        ),
    )
}

/**
 * Reorders the fleet list so the vehicle with [name] is first, followed by the rest sorted by [fleetComparator].
 */
internal fun MRTUpsellFormDomainData.reorderFleetByName(name: String): MRTUpsellFormDomainData {
    // A blank name returns the data unchanged without searching the fleet.
    if (name.isBlank()) return this

    // find takes the first vehicle whose name matches, so with duplicate names only that one moves
    // to the front. If no name matches, the original order is returned.
    val selectedFleet = fleet.find { it.name == name }
        ?: return this

    // The remaining vehicles are excluded by fleetId, not by name, so other vehicles with the same
    // name stay in the list. Example: [A (available, 300), B (unavailable, 100), C (available,
    // 200)] with A's name gives [A, C, B].
    val reorderedFleet = listOf(selectedFleet) +
        fleet.filter { it.fleetId != selectedFleet.fleetId }.sortedWith(fleetComparator())

    // copy keeps every other field of the data and replaces only the fleet list.
    return copy(fleet = reorderedFleet)
}

/**
 * Reorders the fleet list so the vehicle with [fleetId] is first, followed by the rest sorted by [fleetComparator].
 */
internal fun MRTUpsellFormDomainData.reorderFleetById(fleetId: String): MRTUpsellFormDomainData {
    // There is no blank check here, so the id is searched as given. Any id that matches no vehicle
    // leaves the data as it is.
    val selectedFleet = fleet.find { it.fleetId == fleetId }
        ?: return this

    // Example: id "C" on [A (available, 300), B (unavailable, 100), C (available, 200)] gives [C,
    // A, B]. Any further entries with id "C" are removed from the result.
    val reorderedFleet = listOf(selectedFleet) +
        fleet.filter { it.fleetId != fleetId }.sortedWith(fleetComparator())

    return copy(fleet = reorderedFleet)
}

/**
 * Orders available vehicles first, then by ascending total fare; fares that cannot be parsed go last.
 */
internal fun fleetComparator(): Comparator<MRTUpsellFormFleet> =
    compareByDescending<MRTUpsellFormFleet> { it.available }
        .thenBy { it.fare.total.value.toDoubleOrNull() ?: Double.MAX_VALUE }

/**
 * Builds the upsell form header widget.
 */
internal suspend fun MRTUpsellFormFeature.buildHeader(data: MRTUpsellFormDomainData): MRTUpsellFormHeaderWidget {
    // The header text comes straight from the domain data; the header data object is built with no
    // arguments.
    return MRTUpsellFormHeaderWidget(
        ui = MRTUpsellFormHeaderUI(
            label = data.label,
            icon = data.icon,
            title = data.title,
            description = data.description,
        ),
        data = MRTUpsellFormHeaderData(),
    )
}

/**
 * Builds the duration selector widget from the domain data and the current page state.
 */
internal suspend fun MRTUpsellFormFeature.buildDurationSelector(data: MRTUpsellFormDomainData): MRTUpsellFormDurationSelectorWidget {
    // The duration is matched by the id stored on the current page, not by a value in the domain
    // data. If no option matches, the selector shows an empty display and selectedId "", but
    // options still lists every daily duration.
    val selectedDuration = data.duration.daily.find { it.id == page.ui.body.upsellForm.data.selectedDurationId }
    return MRTUpsellFormDurationSelectorWidget(
        ui = MRTUpsellFormDurationSelectorUI(
            title = data.duration.title,
            icon = data.duration.icon,
            selectedDisplay = selectedDuration?.display ?: "",
            estimateEndTime = data.estimateEndTimeText,
        ),
        data = MRTUpsellFormDurationSelectorData(
            options = data.duration.daily,
            selectedId = selectedDuration?.id ?: "",
        ),
    )
}

/**
 * Builds the widget for the currently selected vehicle, which is the first in the list.
 */
internal suspend fun MRTUpsellFormFeature.buildCurrentSelection(data: MRTUpsellFormDomainData): MRTUpsellFormFleetCardWidget {
    // An empty fleet list falls back to the loading card so the page still renders. In that case
    // buildOtherSelections also returns an empty list.
    val selectedFleet = data.fleet.firstOrNull() ?: return buildLoadingFleetCard()
    // Only this card is built with isBadgeVisible true, so it is the only one marked as the
    // current selection.
    return buildFleetCard(fleet = selectedFleet, isBadgeVisible = true)
}

/**
 * Builds the list of other vehicle widgets, excluding the current selection.
 */
internal suspend fun MRTUpsellFormFeature.buildOtherSelections(data: MRTUpsellFormDomainData): List<MRTUpsellFormFleetCardWidget> {
    // drop(1) skips the entry that buildCurrentSelection renders. The rest keep the list order,
    // which after a reorder puts available vehicles first and then sorts them by ascending total
    // fare.
    return data.fleet
        .drop(1)
        .map { buildFleetCard(it, isBadgeVisible = false) }
}

/**
 * Builds a single fleet card widget for the given fleet vehicle.
 */
internal suspend fun MRTUpsellFormFeature.buildFleetCard(
    fleet: MRTUpsellFormFleet,
    isBadgeVisible: Boolean,
): MRTUpsellFormFleetCardWidget {
    // isBadgeVisible controls the translated badge text and also sets isCurrentSelection, so the
    // badged card and the card flagged as current are always the same.
    return MRTUpsellFormFleetCardWidget(
        ui = MRTUpsellFormFleetCardUI(
            badge = if (isBadgeVisible) t("upsell_form_page_badge_selection_title") else null,
            icon = fleet.icon,
            name = fleet.name,
            capacity = fleet.capacity.toCapacityWidget(),
            price = fleet.fare.total.display,
            priceDescription = fleet.description.text,
            isPriceStrikethrough = fleet.description.isStrikethrough,
        ),
        data = MRTUpsellFormFleetCardData(
            fleetId = fleet.fleetId,
            isCurrentSelection = isBadgeVisible,
            available = fleet.available,
            notAvailableInfo = fleet.notAvailableInfo,
        ),
    )
}

/**
 * Builds the daily form page request for the fleet and duration selected on the page.
 */
internal suspend fun MRTUpsellFormFeature.buildChooseFleetData(data: MRTUpsellFormDomainData): MRTFormDailyPageRequest {
    // The preorder date and time supply the pickup value shown in the request.
    val preorder = MRTCommonFeature.getPreorder()
    // first throws NoSuchElementException when no vehicle matches the page's selectedFleetId,
    // including the empty id set by buildInitialPage. Call this only after the page holds a
    // selection that is present in data.
    val selectedFleet = data.fleet.first { it.fleetId == page.ui.body.upsellForm.data.selectedFleetId }
    // This needs the same precondition for the duration: the page's selectedDurationId must match
    // one of the daily options, or first throws.
    val selectedDuration = data.duration.daily.first { it.id == page.ui.body.upsellForm.data.selectedDurationId }
    // Pickup, area, notes and package info labels come from the hourly page request held on the
    // current page, not from the upsell data.
    val display = page.request.hourlyPageRequest.fleet.display

    // The pickup value joins the preorder display date and time as "date, time". The duration item
    // mixes sources: the icon and end time come from the upsell data, the label from the hourly
    // display, and the value from the selected duration.
    val chooseFleetData = MRTChooseFleetData(
        MRTChooseFleetProperties(data.sessionId, true),
        MRTChooseFleetDisplay(
            MRTChooseFleetFleet(selectedFleet.icon, selectedFleet.name, selectedFleet.capacity),
            MRTChooseFleetDisplayItem(
                display.pickupDateTime.icon,
                display.pickupDateTime.text,
                "${preorder.date.takeDisplayDate()}, ${preorder.time.display}",
                display.pickupDateTime.notes,
            ),
            MRTChooseFleetDisplayItem(
                data.duration.icon,
                display.duration.text,
                selectedDuration.display,
                data.estimateEndTimeText,
            ),
            display.notes,
            MRTChooseFleetDisplayItem(
                display.area.icon,
                display.area.text,
                display.area.description,
                display.area.notes,
            ),
            MRTChooseFleetPackageInfo(
                display.includedPackageInfo.text,
                display.includedPackageInfo.description,
                display.includedPackageInfo.url,
            ),
        ),
    )

    // The total is copied field by field from the selected vehicle's fare, including the
    // strikethrough display.
    val total = MRTFareTotal(
        selectedFleet.fare.total.title,
        selectedFleet.fare.total.strikeThroughDisplay,
        selectedFleet.fare.total.display,
        selectedFleet.fare.total.value,
    )
    // Each fare component keeps its title, display and value. Its actionId is turned into a
    // string, and the third argument is always an empty string.
    val components = selectedFleet.fare.component.map {
        MRTFareComponent(it.actionId.toString(), it.title, "", it.display, it.value)
    }

    // The choose-fleet data and the rebuilt fare together form the request for the daily form
    // page.
    return MRTFormDailyPageRequest(chooseFleetData, MRTFare(total, components))
}

/**
 * Builds the "Update" button widget for the footer.
 */
internal suspend fun MRTUpsellFormFeature.buildUpdateButton(enabled: Boolean): MRTUpsellFormUpdateButtonWidget {
    // The label uses a fixed translation key, so only the enabled flag differs between calls.
    return MRTUpsellFormUpdateButtonWidget(
        ui = MRTUpsellFormUpdateButtonUI(
            label = t("upsell_form_page_footer_button_title"),
        ),
        data = MRTUpsellFormUpdateButtonData(
            isEnabled = enabled,
        ),
    )
}

/**
 * Builds the loading header placeholder.
 */
internal suspend fun MRTUpsellFormFeature.buildLoadingHeader(): MRTUpsellFormHeaderWidget {
    // The loading title uses the footer loading translation key, and every other header field is
    // blank.
    return MRTUpsellFormHeaderWidget(
        ui = MRTUpsellFormHeaderUI(
            label = "",
            icon = "",
            title = t("upsell_form_page_footer_button_loading"),
            description = "",
        ),
        data = MRTUpsellFormHeaderData(),
    )
}

/**
 * Builds the loading duration selector placeholder.
 */
internal suspend fun MRTUpsellFormFeature.buildLoadingDurationSelector(): MRTUpsellFormDurationSelectorWidget {
    // With no options and an empty selectedId, nothing can be selected until real data replaces
    // this widget.
    return MRTUpsellFormDurationSelectorWidget(
        ui = MRTUpsellFormDurationSelectorUI(
            title = t("upsell_form_page_footer_button_loading"),
            icon = "",
            selectedDisplay = "",
            estimateEndTime = "",
        ),
        data = MRTUpsellFormDurationSelectorData(
            options = emptyList(),
            selectedId = "",
        ),
    )
}

/**
 * Builds a loading placeholder for the fleet card.
 */
internal suspend fun MRTUpsellFormFeature.buildLoadingFleetCard(): MRTUpsellFormFleetCardWidget {
    // The placeholder has no badge, capacity or unavailability info, and it is marked as
    // unavailable with an empty fleetId.
    return MRTUpsellFormFleetCardWidget(
        ui = MRTUpsellFormFleetCardUI(
            badge = null,
            icon = "",
            name = "",
            capacity = null,
            price = "",
            priceDescription = "",
            isPriceStrikethrough = false,
        ),
        data = MRTUpsellFormFleetCardData(
            fleetId = "",
            isCurrentSelection = false,
            available = false,
            notAvailableInfo = null,
        ),
    )
}
