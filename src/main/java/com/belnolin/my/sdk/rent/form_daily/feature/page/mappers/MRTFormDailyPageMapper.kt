/*
 * Builds the daily rental form page as a tree of widget models and later fills it with API data.
 * buildInitialPage reads the stored preorder and the request's fleet display and price to make a
 * first page. On that page the rental-area map, area selector, all-in package and payment summary
 * start hidden with placeholder values. mapApiDataToBody takes that body and an MRTFormDailyData
 * and returns a new body built by copy, with those sections filled and made visible, so callers
 * must use the returned value. buildFlightNumberWidget adds a flight-number field only for airport
 * pickups, and isFormValid reads a finished body to decide whether the footer's continue button is
 * enabled.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page.mappers

import com.belnolin.my.sdk.rent.common.data.mappers.toCapacityWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPage
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageBody
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageBodyUI
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageFooter
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageHeader
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidgetData
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidgetUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAreaLegend
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyDateTab
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageDetailItemUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageDetailsUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetData
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetUI
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaSelectorWidget
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaSelectorWidgetData
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaSelectorWidgetUI

/**
 * Reads the preorder once and builds every widget from it and the request, so the page reflects
 * any pickup, drop-off, flight number and driver notes saved there. Sections that depend on API
 * data start hidden, with empty lists or empty strings, until mapApiDataToBody fills them. The
 * footer's enabled flag is computed once here from the finished body; for example, a preorder with
 * no pickup gives isSelected false, so the continue button starts disabled.
 */
internal suspend fun MRTFormDailyFeature.buildInitialPage(request: MRTFormDailyPageRequest): MRTFormDailyPage {
    // Get base UI model for all widgets from the initial request
    val fleet = request.fleet.display.fleet
    // Any of pickup, dropOff, flightNumber and driverNotes on the preorder may be null. Each null
    // falls back to an empty string or an unselected widget in the builders below.
    val locationWidgetData = MRTCommonFeature.getPreorder()
    // The fleet summary is the only body section visible from the start. Its what's-included value
    // is a single bold span whose text is the whole description, and tapping it opens the package
    // URL in a webview titled with the section text.
    val fleetSummary = MRTFleetSummaryWidget(
        ui = MRTFleetSummaryWidgetUI(
            icon = fleet.icon,
            name = fleet.title,
            capacity = fleet.capacity.toCapacityWidget(),
            pickupDateTimeIcon = request.fleet.display.pickupDateTime.icon,
            pickupDateTimeTitle = request.fleet.display.pickupDateTime.text,
            pickupDateTimeValue = request.fleet.display.pickupDateTime.description,
            durationIcon = request.fleet.display.duration.icon,
            durationTitle = request.fleet.display.duration.text,
            durationValue = request.fleet.display.duration.description,
            durationNotes = request.fleet.display.duration.notes,
            timeZoneNote = request.fleet.display.notes,
            rentalAreaIcon = request.fleet.display.area.icon,
            rentalAreaTitle = request.fleet.display.area.text,
            rentalAreaValue = request.fleet.display.area.description,
            whatsIncludedTitle = request.fleet.display.includedPackageInfo.text,
            whatsIncludedValue = MRTTextWidget(
                ui = MRTTextUI(
                    text = request.fleet.display.includedPackageInfo.description,
                    span = listOf(
                        MRTTextSpanWidget(
                            ui = MRTTextSpanUI(
                                text = request.fleet.display.includedPackageInfo.description,
                                style = MRTTextStyle.BOLD,
                                color = "#005EB8"
                            ),
                            data = MRTTextSpanData(
                                MRTNavigation(
                                    target = MRTNavigationTarget.WEBVIEW,
                                    content = request.fleet.display.includedPackageInfo.url,
                                    webview = MRTNavigationWebView(
                                        toolbarTitle = request.fleet.display.includedPackageInfo.text,
                                    )
                                )
                            )
                        )
                    )
                )
            )
        ),
        data = MRTFleetSummaryWidgetData(
            isVisible = true,
        ),
    )

    val pickupLocationLabel = t("pickup_location_label")
    val pickupLocationPlaceholder = t("pickup_location_placeholder")

    // Selection follows whether a preorder pickup place exists. A flight number widget appears
    // only for an airport pickup, and starts empty when the preorder has no flight number.
    val pickupLocation = MRTPickupLocationWidget(
        ui = MRTPickupLocationWidgetUI(
            headerLabel = pickupLocationLabel,
            icon = "",
            placeholder = pickupLocationPlaceholder,
            selectedLocationName = locationWidgetData.pickup?.data?.takeName() ?: "",
            selectedLocationAddress = locationWidgetData.pickup?.data?.takeAddress() ?: "",
            areaLabel = null,
            feeLabel = null,
            editIcon = "",
            flightNumber = buildFlightNumberWidget(locationWidgetData.pickup, locationWidgetData.flightNumber),
            notesToDriver = MRTNotesToDriverWidget(
                ui = MRTNotesToDriverWidgetUI(
                    label = t("notes_to_driver_widget_label"),
                    placeholder = t("notes_to_driver_widget_placeholder"),
                    text = locationWidgetData.driverNotes.orEmpty(),
                ),
                data = MRTNotesToDriverWidgetData(
                    isExpanded = false,
                    72,
                ),
            ),
        ),
        data = MRTPickupLocationWidgetData(
            isSelected = locationWidgetData.pickup != null,
            place = locationWidgetData.pickup,
        ),
    )

    // With no preorder drop-off, the name and address start as empty strings and isSelected is
    // false.
    val dropOffLocationLabel = t("dropoff_location_label")
    val dropOffLocationPlaceholder = t("dropoff_location_placeholder")

    // The drop-off widget is enabled only when the preorder has a pickup. isSameAsPickup starts
    // false, so isFormValid requires a real drop-off selection until that flag changes.
    val dropOffLocation = MRTDropoffLocationWidget(
        ui = MRTDropoffLocationWidgetUI(
            headerLabel = dropOffLocationLabel,
            icon = "",
            placeholder = dropOffLocationPlaceholder,
            selectedLocationName = locationWidgetData.dropOff?.data?.takeName() ?: "",
            selectedLocationAddress = locationWidgetData.dropOff?.data?.takeAddress() ?: "",
            areaLabel = null,
            feeLabel = null,
            sameAsPickupLabel = t("dropoff_location_same_as_pickup_label"),
            editIcon = "",
        ),
        data = MRTDropoffLocationWidgetData(
            isSelected = locationWidgetData.dropOff != null,
            isSameAsPickup = false,
            place = locationWidgetData.dropOff,
            isEnabled = locationWidgetData.pickup != null,
        ),
    )

    val rentalAreaMapTitle = t("form_daily_rental_area_map_title")
    val rentalAreaMapDetail = t("form_daily_rental_area_map_detail")

    // The map starts hidden with an empty image and four fixed legends. mapApiDataToBody later
    // replaces the title, image and label but keeps these legends unchanged.
    val rentalAreaMap = MRTFormDailyRentalAreaMapWidget(
        ui = MRTFormDailyRentalAreaMapWidgetUI(
            title = rentalAreaMapTitle,
            mapImage = "",
            seeDetailsLabel = rentalAreaMapDetail,
            legends = listOf(
                MRTFormDailyAreaLegend(
                    color = "#FF0000",
                    label = "Area 0"
                ),
                MRTFormDailyAreaLegend(
                    color = "#FFA500",
                    label = "Area 1"
                ),
                MRTFormDailyAreaLegend(
                    color = "#4CAF50",
                    label = "Area 2"
                ),
                MRTFormDailyAreaLegend(
                    color = "#0000FF",
                    label = "Area 3"
                ),
            ),
        ),
        data = MRTFormDailyRentalAreaMapWidgetData(
            isVisible = false
        ),
    )

    val rentalAreaSelectionTitle = t("form_daily_rental_area_selector_title")
    val rentalAreaSelectionDescription = t("form_daily_rental_area_selector_description")
    // No date tabs exist yet, and isFormValid treats an empty tab list as satisfied. Before API
    // data arrives, the area check therefore passes and only pickup, drop-off and flight number
    // can block the form.
    val rentalAreaSelector = MRTFormDailyRentalAreaSelectorWidget(
        ui = MRTFormDailyRentalAreaSelectorWidgetUI(
            icon = "",
            title = rentalAreaSelectionTitle,
            description = rentalAreaSelectionDescription,
            dateTabs = emptyList(),
            packages = emptyList(),
        ),
        data =  MRTFormDailyRentalAreaSelectorWidgetData(
            selectedDateTabIndex = 0,
            isVisible = false,
        ),
    )

    val allInPackageHeader = t("form_daily_all_in_package_header")
    val allInPackageLabel = t("form_daily_all_in_package_badge_label")
    val allInPackageTitle = t("form_daily_all_in_package_title")
    val allInPackageDuration = t("form_daily_all_in_package_duration")
    val allInPackageDescription = t("form_daily_all_in_package_description")
    val allInPackageLearnMore = t("form_daily_all_in_package_learn_more")

    // The all-in package starts unselected and hidden, with an empty price. These stay in place if
    // the API data later has no all-in section.
    val allInPackage = MRTFormDailyAllInPackageWidget(
        ui = MRTFormDailyAllInPackageWidgetUI(
            header = allInPackageHeader,
            badgeLabel = allInPackageLabel,
            icon = "",
            title = allInPackageTitle,
            priceDisplay = "",
            duration = allInPackageDuration,
            description = allInPackageDescription,
            learnMoreLabel = allInPackageLearnMore,
        ),
        data = MRTFormDailyAllInPackageWidgetData(
            isSelected = false,
            isVisible = false,
        )
    )

    // The initial totals and fare rows come from the request price. Each row gets an id and a
    // value of 0.0, and the summary stays hidden until mapApiDataToBody replaces its header,
    // totals and rows.
    val paymentSummary = MRTPaymentSummaryWidget(
        ui = MRTPaymentSummaryWidgetUI(
            null,
            headerTitle = request.price.total.title,
            totalAmount = request.price.total.display,
            totalStrikeThrough = request.price.total.strikeThroughDisplay,
            paymentDetailsLabel = t("form_daily_page_payment_detail_label"),
            fareItems = request.price.component.map {
                MRTPaymentSummaryItemWidget(
                    ui = MRTPaymentSummaryItemWidgetUI(
                        title = it.title,
                        amount = it.display,
                        strikeThroughAmount = it.strikeThroughDisplay,
                        false,
                    ),
                    data = MRTPaymentSummaryItemWidgetData(
                        id = it.id,
                        value = 0.0,
                    )
                )
            }
        ),
        data = MRTPaymentSummaryWidgetData(
            isExpanded = false,
            isVisible = false,
        )
    )

    // All shimmer slots start null. Neither function in this file sets them, so they keep whatever
    // the caller assigns.
    val body = MRTFormDailyPageBodyUI(
        fleetSummary = fleetSummary,
        pickupLocation = pickupLocation,
        dropOffLocation = dropOffLocation,
        rentalAreaMapShimmer = null,
        rentalAreaMap = rentalAreaMap,
        rentalAreaSelectorShimmer = null,
        rentalAreaSelector = rentalAreaSelector,
        paymentSummaryShimmer = null,
        allInPackage = allInPackage,
        allInPackageShimmer = null,
        paymentSummary = paymentSummary,
    )

    val header = MRTFormDailyPageHeader(
        title = t("form_daily_page_header_title"),
    )

    // The footer total is taken from the request price. mapApiDataToBody does not touch the
    // footer, so neither this amount nor isEnabled is updated when API data arrives.
    val footer = MRTFormDailyPageFooter(
        continueButtonText = t("form_daily_page_footer_button_title"),
        totalLabel = request.price.total.title,
        totalAmount = request.price.total.display,
        totalAmountShimmer = MRTShimmerWidget(),
        isEnabled = isFormValid(body),
    )

    // The original request is kept on the page next to the built UI.
    return MRTFormDailyPage(
        request = request,
        ui = MRTFormDailyPageUI(header, MRTFormDailyPageBody(body), footer),
    )
}

/**
 * Merges one API result into an existing body and returns the copy. Pickup and drop-off change
 * only when the data has those sections, and the all-in package changes only when its section is
 * non-null. The map, area selector and payment summary are always replaced and made visible. The
 * fleet summary and shimmer fields pass through untouched.
 */
internal suspend fun MRTFormDailyFeature.mapApiDataToBody(
    ui: MRTFormDailyPageBodyUI,
    data: MRTFormDailyData,
): MRTFormDailyPageBodyUI {
    // A null or blank details title or description keeps the current name or address. For example,
    // title "" keeps the preorder name, while a non-blank title replaces it. areaLabel and
    // feeLabel are assigned directly, so a null details block clears them. The flight number field
    // is updated only if one already exists; this merge never creates one, so a pickup that was
    // not an airport at build time gets no flight field here. A null data.flightNumber, or a null
    // placeholder or value inside it, keeps the current placeholder or text, while driver notes
    // always take the API placeholder and value.
    val pickupLocation = data.pickup?.let { pickup ->
        ui.pickupLocation.copy(
            ui = ui.pickupLocation.ui.copy(
                headerLabel = pickup.header,
                icon = pickup.icon,
                placeholder = pickup.placeholder,
                selectedLocationName = pickup.details?.title?.ifBlank { ui.pickupLocation.ui.selectedLocationName }
                    ?: ui.pickupLocation.ui.selectedLocationName,
                selectedLocationAddress = pickup.details?.description?.ifBlank { ui.pickupLocation.ui.selectedLocationAddress }
                    ?: ui.pickupLocation.ui.selectedLocationAddress,
                areaLabel = pickup.details?.label,
                feeLabel = pickup.details?.fee,
                flightNumber = ui.pickupLocation.ui.flightNumber?.let { flightNumber ->
                    flightNumber.copy(
                        ui = flightNumber.ui.copy(
                            placeholder = data.flightNumber?.placeholder ?: flightNumber.ui.placeholder,
                            text = data.flightNumber?.value ?: flightNumber.ui.text,
                        )
                    )
                },
                notesToDriver = ui.pickupLocation.ui.notesToDriver.copy(
                    ui = ui.pickupLocation.ui.notesToDriver.ui.copy(
                        placeholder = data.driverNotes.placeholder,
                        text = data.driverNotes.value,
                    )
                )
            ),
            data = ui.pickupLocation.data.copy(
                isSelected = ui.pickupLocation.data.isSelected,
            ),
        )
    } ?: ui.pickupLocation

    // Follows the same fallback rules as the pickup merge, without the flight number and
    // driver-notes fields. isSelected, isSameAsPickup and isEnabled keep their current values.
    val dropOffLocation = data.dropoff?.let { dropoff ->
        ui.dropOffLocation.copy(
            ui = ui.dropOffLocation.ui.copy(
                headerLabel = dropoff.header,
                icon = dropoff.icon,
                placeholder = dropoff.placeholder,
                selectedLocationName = dropoff.details?.title?.ifBlank { ui.dropOffLocation.ui.selectedLocationName }
                    ?: ui.dropOffLocation.ui.selectedLocationName,
                selectedLocationAddress = dropoff.details?.description?.ifBlank { ui.dropOffLocation.ui.selectedLocationAddress }
                    ?: ui.dropOffLocation.ui.selectedLocationAddress,
                areaLabel = dropoff.details?.label,
                feeLabel = dropoff.details?.fee,
            ),
            data = ui.dropOffLocation.data.copy(
                isSelected = ui.dropOffLocation.data.isSelected,
            ),
        )
    } ?: ui.dropOffLocation

    val driverNotes = ui.pickupLocation.ui.notesToDriver.copy(
        ui = ui.pickupLocation.ui.notesToDriver.ui.copy(
            placeholder = data.driverNotes.placeholder,
            text = data.driverNotes.value,
        )
    )

    // The title falls back to the current title when data.map is null. The image comes from
    // data.map when present, otherwise from rentalArea.mapImage. For the label, data.map.action
    // wins; otherwise rentalArea.seeAreaDetailsLabel is used, and the current label is kept only
    // if that one is blank. A blank map action is used as is.
    val rentalAreaMap = run {
        val currentMap = ui.rentalAreaMap
        currentMap.copy(
            ui = currentMap.ui.copy(
                title = data.map?.title ?: currentMap.ui.title,
                mapImage = data.map?.mapImageUrl ?: data.rentalArea.mapImage,
                seeDetailsLabel = data.map?.action
                    ?: data.rentalArea.seeAreaDetailsLabel.ifBlank { currentMap.ui.seeDetailsLabel },
            ),
            data = currentMap.data.copy(
                isVisible = true,
            ),
        )
    }

    val rentalAreaSelector = run {
        val currentSelector = ui.rentalAreaSelector
        val schedules = data.rentalArea.schedule
        // Clamps the previous tab index to the new schedule list so that the indexing below stays
        // in range. For example, index 3 with 2 schedules gives coerceIn(0, 1) = 1. With 0
        // schedules the upper bound is raised to 0, so the range 0..0 is valid and coerceIn does
        // not throw.
        val selectedDateTabIndex = currentSelector.data.selectedDateTabIndex
            .coerceIn(0, (schedules.size - 1).coerceAtLeast(0))

        // hasSelection is true when any package in that schedule is selected. isFormValid needs it
        // on every tab unless the all-in package is selected.
        val updatedDateTabs = schedules.mapIndexed { index, schedule ->
            MRTFormDailyDateTab(
                id = schedule.id,
                date = schedule.date,
                title = schedule.title,
                isSelected = index == selectedDateTabIndex,
                hasSelection = schedule.packages.any { it.isSelected },
            )
        }

        // Only the selected tab's packages are shown. getOrNull returns null when there are no
        // schedules, which leads to an empty list. The schedules[selectedDateTabIndex] lookup
        // inside is reached only after getOrNull found that index, so it cannot go out of range.
        val updatedPackages = schedules.getOrNull(selectedDateTabIndex)
            ?.packages
            ?.map {
                // isExpanded mirrors isSelected, so a selected package opens already expanded.
                MRTFormDailyPackageItem(
                    id = it.id,
                    scheduleId = schedules[selectedDateTabIndex].id,
                    icon = it.icon,
                    title = it.title,
                    priceDisplay = it.priceDisplay,
                    duration = it.duration,
                    isSelectable = it.isSelectable,
                    notAvailableLabel = if (!it.isSelectable) {
                        // A package that cannot be selected always gets a label: the API's
                        // notAvailableLabel if present, otherwise the text for key
                        // form_daily_package_not_available. Selectable packages always get null.
                        it.notAvailableLabel ?: t("form_daily_package_not_available")
                    } else { null },
                    isSelected = it.isSelected,
                    isExpanded = it.isSelected,
                    details = it.details?.let { details ->
                        MRTFormDailyPackageDetailsUI(
                            items = details.items.map { item ->
                                MRTFormDailyPackageDetailItemUI(
                                    icon = item.icon,
                                    title = MRTTextWidget(
                                        ui = MRTTextUI(
                                            text = item.title.text,
                                            span = item.title.span.map { spanItem ->
                                                MRTTextSpanWidget(
                                                    ui = MRTTextSpanUI(
                                                        text = spanItem.text,
                                                        style = MRTTextStyle.fromString(spanItem.style),
                                                        color = spanItem.color
                                                    ),
                                                    data = MRTTextSpanData(
                                                        navigation = spanItem.navigation
                                                    )
                                                )
                                            }
                                        )
                                    )
                                )
                            }
                        )
                    }
                )
            } ?: emptyList()

        // Icon, title and description always come from the API rental area. The clamped index is
        // stored back so that later merges start from a valid tab.
        currentSelector.copy(
            ui = currentSelector.ui.copy(
                icon = data.rentalArea.icon,
                title = data.rentalArea.title,
                description = data.rentalArea.description,
                dateTabs = updatedDateTabs,
                packages = updatedPackages,
            ),
            data = currentSelector.data.copy(
                selectedDateTabIndex = selectedDateTabIndex,
                isVisible = true,
            )
        )
    }

    // The all-in package takes its selection from the API and is shown once API data arrives. A
    // null section keeps the current widget.
    val allInPackage = data.rentalArea.allInPackage?.let { allInPackageData ->
        val currentAllInPackage = ui.allInPackage

        // The API link value becomes the learn-more label, and the API decides whether the package
        // is selected.
        currentAllInPackage.copy(
            ui = currentAllInPackage.ui.copy(
                header = allInPackageData.header,
                badgeLabel = allInPackageData.label,
                icon = allInPackageData.icon,
                title = allInPackageData.title,
                priceDisplay = allInPackageData.priceDisplay,
                duration = allInPackageData.duration,
                description = allInPackageData.description,
                learnMoreLabel = allInPackageData.link,
            ),
            data = currentAllInPackage.data.copy(
                isSelected = allInPackageData.isSelected,
                isVisible = true,
            )
        )
    } ?: ui.allInPackage

    // Header title, totals and fare rows are all replaced from paymentDetails, while
    // paymentDetailsLabel and the first positional field keep their current values. Rows are
    // rebuilt with value 0.0, the same as in the initial build.
    val paymentSummary = run {
        val currentPayment = ui.paymentSummary
        currentPayment.copy(
            ui = currentPayment.ui.copy(
                headerTitle = data.paymentDetails.title,
                totalAmount = data.paymentDetails.fare.total.display,
                totalStrikeThrough = data.paymentDetails.fare.total.strikeThroughDisplay,
                fareItems = data.paymentDetails.fare.component.map { component ->
                    MRTPaymentSummaryItemWidget(
                        ui = MRTPaymentSummaryItemWidgetUI(
                            title = component.title,
                            amount = component.display,
                            strikeThroughAmount = component.strikeThroughDisplay,
                            false,
                        ),
                        data = MRTPaymentSummaryItemWidgetData(
                            id = component.id,
                            value = 0.0,
                        )
                    )
                }
            ),
            data = currentPayment.data.copy(
                isVisible = true,
            )
        )
    }

    // Fields not named here, such as fleetSummary and the shimmer slots, carry over from the input
    // body.
    return ui.copy(
        pickupLocation = pickupLocation,
        dropOffLocation = dropOffLocation,
        rentalAreaMap = rentalAreaMap,
        rentalAreaSelector = rentalAreaSelector,
        allInPackage = allInPackage,
        paymentSummary = paymentSummary,
    )
}

/**
 * Always builds the widget, labelled and with empty text when flightNumber is null, but returns it
 * only for a place whose data reports an airport. A null place, null data or a non-airport place
 * gives null.
 */
internal suspend fun MRTFormDailyFeature.buildFlightNumberWidget(place: MRTPlace?, flightNumber: String?): MRTFlightNumberWidget? {
    // A null flight number gives an empty widget for an airport pickup, which makes isFormValid
    // fail for that pickup until the user enters one.
    val flightNumberText = flightNumber.orEmpty()
    val flightNumberWidget = MRTFlightNumberWidget(
        ui = MRTFlightNumberWidgetUI(
            label = t("flight_number_widget_label"),
            placeholder = t("flight_number_widget_placeholder"),
            text = flightNumberText
        ),
        data = MRTFlightNumberWidgetData(15)
    )

    val data = place?.data

    return if (data?.isAirport() == true) flightNumberWidget else null
}

/**
 * Requires all four checks. Pickup must be selected. Drop-off must be selected or marked same as
 * pickup. Every date tab must have a selected package, unless there are no tabs or the all-in
 * package is selected. An airport pickup must also have non-blank flight number text.
 */
internal fun isFormValid(body: MRTFormDailyPageBodyUI): Boolean {
    val isPickupSelected = body.pickupLocation.data.isSelected
    val isDropOffSelected = body.dropOffLocation.data.isSelected || body.dropOffLocation.data.isSameAsPickup
    // For example, two tabs with only one having a selection fails, unless the all-in package is
    // selected. With zero tabs the check passes.
    val allDateTabsSelected = body.rentalAreaSelector.ui.dateTabs.isEmpty() || body.rentalAreaSelector.ui.dateTabs.all { it.hasSelection } || body.allInPackage.data.isSelected
    // A missing place or a non-airport place passes. For an airport place, a missing flight widget
    // gives null text, and null, empty or whitespace-only text all fail through isNullOrBlank.
    val flightNumberFilledIfNeeded = !(body.pickupLocation.data.place?.data?.isAirport() == true) || !body.pickupLocation.ui.flightNumber?.ui?.text.isNullOrBlank()

    return isPickupSelected && isDropOffSelected && allDateTabsSelected && flightNumberFilledIfNeeded
}
