/*
 * Drives the daily rental form: it holds the current page model, the chosen packages per date and
 * an all-in flag, and turns each user action into a new page that it pushes out through the
 * caller's onPage callback. Most edits to pickup, dropoff, notes, flight number or package choice
 * write the shared preorder through MRTCommonFeature, reshape the page with extension helpers,
 * then call refreshDailyPackage. refreshDailyPackage builds a request from the preorder and the
 * local selection state, maps the response into the body and footer, and turns failures into a
 * no-internet sheet, an onError callback or a toast. onPageInit must run before any other method,
 * because it builds the page and resets the state left over from an earlier session of this
 * singleton.
 */
package com.belnolin.my.sdk.rent.form_daily.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_daily.analytics.MRTFormDailyEvents
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTDailyPackageRequest
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTSelectedPackage
import com.belnolin.my.sdk.rent.form_daily.domain.usecases.MRTGetDailyPackageUseCase
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPage
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.setComponentShimmer
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.toggleAllInPackage
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.togglePaymentSummary
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateDriverNotes
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateDropoffLocation
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateDropoffSameAsPickupFlag
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateDropoffToggleEnabled
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateFlightNumber
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updateFooter
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updatePackageSelection
import com.belnolin.my.sdk.rent.form_daily.feature.page.extensions.updatePickupLocation
import com.belnolin.my.sdk.rent.form_daily.feature.page.mappers.buildFlightNumberWidget
import com.belnolin.my.sdk.rent.form_daily.feature.page.mappers.buildInitialPage
import com.belnolin.my.sdk.rent.form_daily.feature.page.mappers.isFormValid
import com.belnolin.my.sdk.rent.form_daily.feature.page.mappers.mapApiDataToBody
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest

import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Feature controller for the Rent form daily pages.
 *
 * Network and server errors are reported through [MRTGlobalCallbacks].
 */
internal object MRTFormDailyFeature : MRTBaseFeature() {
    /**
     * Koin's inject delegate resolves the use case lazily, on first access, so the module that
     * provides it must be loaded before the first refresh.
     */
    val getDailyPackage: MRTGetDailyPackageUseCase by inject()

    /**
     * Every handler reads and replaces this page, so any call made before onPageInit assigns it
     * fails on the uninitialized property.
     */
    lateinit var page: MRTFormDailyPage

    /**
     * Keyed by the date string of a date tab, so each date holds at most one package. For example,
     * choosing package A and then package B for the same date leaves only B. All entries are sent
     * in each refresh.
     */
    internal val selectedPackages = mutableMapOf<String, MRTSelectedPackage>()
    /**
     * Sent as allInPackages in each request. Turning it on empties selectedPackages, and choosing
     * a single package turns it off, so the two choices never stay on together.
     */
    private var isAllInSelected = false
    /**
     * Last successful response, kept so that switching date tabs can re-map the body without a
     * network call. A failed refresh leaves the previous value in place.
     */
    private var lastApiData: MRTFormDailyData? = null

    // ===================================================================================
    // Init
    // ===================================================================================

    suspend fun onPageInit(
        request: MRTFormDailyPageRequest,
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // The page is built before the state is cleared, and this object outlives a single visit,
        // so these resets stop old selections from leaking into the new form.
        page = buildInitialPage(request)
        selectedPackages.clear()
        isAllInSelected = false
        lastApiData = null

        // The bare page is emitted before tracking or any network call, so the screen appears at
        // once.
        onPage(page)

        MTL.track(MRTFormDailyEvents.DailyFormLanding(page))

        // If pickup location is already set, fetch packages immediately
        if (MRTCommonFeature.getPreorder().pickup != null) {
            // Without a pickup the request has nothing to price, so a form opened with no pickup
            // waits for onPickupLocationSelected to trigger the first fetch.
            refreshDailyPackage(onPage = onPage)
        }
    }

    // ===================================================================================
    // API
    // ===================================================================================

    suspend fun refreshDailyPackage(
        // DEFAULT: Show toast via global callbacks
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // The shimmer is switched on before the request, and the finally block always switches it
        // off again and emits the page, whether the call succeeds, fails or is cancelled.
        try {
            page = page.setComponentShimmer(
                isShimmer = true,
            )
            onPage(page)

            // The preorder is read after the shimmer is emitted, so it reflects every setPreorder
            // a handler made before calling this method.
            val preorder = MRTCommonFeature.getPreorder()

            // getOrThrow turns a failed Result into an exception, which the catch blocks below
            // sort by type.
            val apiData = getDailyPackage(
                MRTDailyPackageRequest(
                    sessionId = preorder.sessionId,
                    pickup = preorder.pickup,
                    dropoff = preorder.dropOff,
                    allInPackages = isAllInSelected,
                    selectedPackage = selectedPackages.values.toList(),
                    flightNumber = preorder.flightNumber,
                    driverNotes = preorder.driverNotes.orEmpty(),
                ),
            ).getOrThrow()
            // Saved only after getOrThrow succeeds, so this value always comes from a completed
            // response.
            lastApiData = apiData

            // The current body UI goes in with the data, so values held only in the UI, such as
            // the selected date tab index, carry into the mapped body.
            val mappedBody = mapApiDataToBody(
                ui = page.ui.body.ui,
                data = apiData,
            )
            page = page.copy(
                ui = page.ui.copy(
                    body = page.ui.body.copy(mappedBody)
                )
            )
            // The footer is computed after the body is replaced, so isFormValid checks the freshly
            // mapped body and the total comes from the new payment summary.
            page = page.updateFooter(
                totalAmount = mappedBody.paymentSummary.ui.totalAmount,
                isValid = isFormValid(page.ui.body.ui),
            )

        } catch (error: MFDError.NetworkError) {
            // An offline error shows a sheet whose retry runs the same refresh again with the same
            // callbacks. Other network errors only show their message as a toast.
            if (error.isOffline) {
                MRTNoInternetFeature.showNoInternetSheet(
                    onRetryClicked = { refreshDailyPackage(onError, onPage) },
                )
            } else {
                MRTGlobalCallbacks.showToastError(error.message)
            }
        } catch (mfdError: MFDError.ServerError) {
            // Only the session-expired code reaches the caller's onError, wrapped as a
            // confirmation sheet request. Every other server code shows the server message as a
            // toast.
            when (MRTErrorCode.fromCode(mfdError.errorCode)) {
                MRTErrorCode.PreorderSessionExpired -> {
                    onError(
                        MRTPreorderSessionExpiredSheetRequest(
                            parent = mfdError.asErrorConfirmationSheet(),
                        ),
                    )
                }
                MRTErrorCode.FlightNumberRequired -> {
                    MRTGlobalCallbacks.showToastError(mfdError.message)
                }
                else -> {
                    MRTGlobalCallbacks.showToastError(mfdError.message)
                }
            }
        } catch (error: CancellationException) {
            // Rethrown before the generic Exception clause can catch it, so coroutine cancellation
            // still reaches the caller instead of showing as a toast.
            throw error
        } catch (error: Exception) {
            // ERROR: Exception → Show toast
            MRTGlobalCallbacks.showToastError(error.message.orEmpty())
        } finally {
            // Runs on every path, including a rethrown cancellation, so the page is never left
            // shimmering.
            page = page.setComponentShimmer(
                isShimmer = false,
            )
            onPage(page)
        }
    }

    // ===================================================================================
    // User Actions
    // ===================================================================================

    suspend fun onPickupLocationClick(
        onNavigate: (MRTSearchLocationPageRequest) -> Unit,
    ) {
        // Only builds a navigation request, with no state change. The chosen place comes back
        // later through onPickupLocationSelected.
        val preorder = MRTCommonFeature.getPreorder()

        onNavigate(
            MRTSearchLocationPageRequest(
                placeType = MPLPlaceType.PICKUP,
                selectedLocation = preorder.pickup,
                deviceCoordinate = MRTCommonFeature.getInitialCoordinate(),
            ),
        )
    }

    /**
     * The user can pick the same place again, so a new pickup is detected by comparing name plus
     * address against the place shown on the page, not against the preorder object. An unchanged
     * pickup keeps the current package choices.
     */
    suspend fun onPickupLocationSelected(
        place: MRTPlace,
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // Reset all package selections when pickup changes
        val oldPickup = page.ui.body.ui.pickupLocation.data.place
        // If the page has no pickup yet, the old key is null and the selection counts as new.
        val isNewPickup = place.data.takeNameWithAddress() != oldPickup?.data?.takeNameWithAddress()
        if (isNewPickup) {
            // The reset must come before refreshDailyPackage, so the request carries no stale
            // package or all-in choice for the new location.
            resetPackageSelectionState()
        }

        // Clear flight number when pickup location is not airport
        val isAirport = place.data.isAirport()
        // For a place that is not an airport, the stored flight number is replaced with an empty
        // string, while an airport pickup keeps whatever was entered.
        MRTCommonFeature.setPreorder(
            preorder.copy(
                pickup = place,
                flightNumber = if (isAirport) preorder.flightNumber else "",
            ),
        )

        // buildFlightNumberWidget receives the flight number from the preorder read at the start
        // of this method, before setPreorder ran.
        page = page.updatePickupLocation(
            name = place.data.takeName(),
            address = place.data.takeAddress(),
            place = place,
            flightNumber = buildFlightNumberWidget(
                place = place,
                flightNumber = preorder.flightNumber,
            ),
            isEnabled = true,
        )
        // Once a pickup exists, the same-as-pickup toggle can be used, which onSameAsPickupToggled
        // also requires.
        page = page.updateDropoffToggleEnabled(
            enabled = true,
        )

        // If dropoff is also same as old pickup, uncheck it
        if (page.ui.body.ui.dropOffLocation.data.isSameAsPickup) {
            page = page.updateDropoffSameAsPickupFlag(
                sameAsPickup = false,
            )
        }
        // The location change is shown before the network call starts, and the refresh then emits
        // the shimmer and the final page.
        onPage(page)

        refreshDailyPackage(onError, onPage)
    }

    /**
     * The search map centres on the pickup's coordinate when one is set, so the dropoff search
     * opens near the pickup, and otherwise falls back to the initial device coordinate.
     */
    suspend fun onDropOffLocationClick(
        onNavigate: (MRTSearchLocationPageRequest) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        onNavigate(
            MRTSearchLocationPageRequest(
                placeType = MPLPlaceType.DROP_OFF,
                selectedLocation = preorder.dropOff,
                deviceCoordinate = preorder.pickup?.takeCoordinate()
                    ?: MRTCommonFeature.getInitialCoordinate(),
            ),
        )
    }

    /**
     * A null place clears the dropoff: the preorder dropOff becomes null, the name and address
     * fall back to empty, and the section is hidden.
     */
    suspend fun onDropOffLocationSelected(
        place: MRTPlace?,
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // Reset all package selections when dropoff changes
        val oldDropoff = page.ui.body.ui.dropOffLocation.data.place
        // Null-safe keys let a set-to-cleared or cleared-to-set change count as a change, while
        // two nulls count as unchanged.
        val newKey = place?.data?.takeNameWithAddress()
        val oldKey = oldDropoff?.data?.takeNameWithAddress()
        if (newKey != oldKey) {
            resetPackageSelectionState()
        }

        MRTCommonFeature.setPreorder(
            preorder.copy(
                dropOff = place,
            ),
        )

        // The same name plus address rule sets the same-as-pickup flag. For example, choosing the
        // pickup's own place from the search marks the dropoff as same as pickup, and a null place
        // never does.
        val isSame = place != null && place.data.takeNameWithAddress() == preorder.pickup?.data?.takeNameWithAddress()

        page = page.updateDropoffLocation(
            name = place?.data?.takeName().orEmpty(),
            address = place?.data?.takeAddress().orEmpty(),
            place = place,
            isVisible = place != null,
            isSameAsPickup = isSame,
        )
        onPage(page)

        refreshDailyPackage(onError, onPage)
    }

    /**
     * Checking the toggle copies the pickup into the dropoff and refreshes. Unchecking only clears
     * the flag: the preorder dropoff stays as it was and no request is sent.
     */
    suspend fun onSameAsPickupToggled(
        isChecked: Boolean,
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // Validate: pickup must exist
        if (isChecked && preorder.pickup == null) {
            // Returns without emitting a page, so the toggle's view state is left to the caller.
            return
        }

        // Update same as pickup flag
        if (!isChecked) {
            page = page.updateDropoffSameAsPickupFlag(
                sameAsPickup = false,
            )
            onPage(page)
            // No refresh happens here, because the dropoff value in the preorder has not changed.
            return
        }

        // If checked, set dropoff same as pickup
        val pickup = preorder.pickup!!

        // Reset all package selections when dropoff changes
        val oldDropoff = page.ui.body.ui.dropOffLocation.data.place
        val oldKey = oldDropoff?.data?.takeNameWithAddress()
        val newKey = pickup.data.takeNameWithAddress()
        // Re-checking when the dropoff already matches the pickup keeps the current package
        // choices.
        if (oldKey != newKey) {
            resetPackageSelectionState()
        }

        MRTCommonFeature.setPreorder(
            preorder.copy(
                dropOff = pickup,
            ),
        )

        page = page.updateDropoffLocation(
            name = pickup.data.takeName(),
            address = pickup.data.takeAddress(),
            place = pickup,
            isVisible = true,
            isSameAsPickup = true,
        )

        // Unlike the other location handlers, the page is not emitted before the refresh. The
        // first emit is the shimmer page inside refreshDailyPackage, which already carries this
        // dropoff update.
        refreshDailyPackage(onError, onPage)
    }

    suspend fun onDriverNotesFieldClick(
        onNavigate: (MRTDriverNotesSheetRequest) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()
        // The limit is read from the page, so the sheet and onDriverNotesChanged enforce the same
        // maxLength.
        val maxLength = page.ui.body.ui.pickupLocation.ui.notesToDriver.data.maxLength

        onNavigate(
            MRTDriverNotesSheetRequest(
                currentNotes = preorder.driverNotes.orEmpty(),
                maxLength = maxLength,
            ),
        )
    }

    suspend fun onDriverNotesChanged(
        value: String,
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        val maxLength = page.ui.body.ui.pickupLocation.ui.notesToDriver.data.maxLength
        // Input over the limit is cut. For example, with maxLength 5, "ABCDEFG" becomes "ABCDE".
        val clampedValue = if (value.length > maxLength) value.take(maxLength) else value

        val preorder = MRTCommonFeature.getPreorder()
        // The clipped value is stored in the preorder, and the next request reads its driver notes
        // from there.
        MRTCommonFeature.setPreorder(preorder.copy(driverNotes = clampedValue))

        page = page.updateDriverNotes(
            notes = clampedValue,
        )

        // If packages are already selected, refresh API with new driver notes
        if (selectedPackages.isEmpty()) {
            // With no package chosen, no request is sent. The note only updates the page and is
            // included in the next refresh.
            onPage(page)
            return
        }

        refreshDailyPackage(onPage = onPage)
    }

    suspend fun onFlightNumberFieldClick(
        onNavigate: (MRTFlightNumberSheetRequest) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        onNavigate(
            MRTFlightNumberSheetRequest(
                currentFlightNumber = preorder.flightNumber,
                maxLength = page.ui.body.ui.pickupLocation.ui.flightNumber?.data?.maxLength.orZero(),
            ),
        )
    }

    suspend fun onFlightNumberChanged(
        value: String,
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // If this resolves to 0, any non-empty input is longer than the limit and take(0) cuts it
        // to an empty string.
        val maxLength = page.ui.body.ui.pickupLocation.ui.flightNumber?.data?.maxLength.orZero()
        val clampedValue = if (value.length > maxLength) value.take(maxLength) else value

        val preorder = MRTCommonFeature.getPreorder()
        MRTCommonFeature.setPreorder(preorder.copy(flightNumber = clampedValue))

        page = page.updateFlightNumber(
            flightNumber = clampedValue,
        )

        // If packages are already selected, refresh API with new flight number
        if (selectedPackages.isEmpty()) {
            // As with driver notes, the flight number only triggers a request when at least one
            // package is chosen.
            onPage(page)
            return
        }

        refreshDailyPackage(onPage = onPage)
    }

    /**
     * Switching tabs is local: it re-maps the cached response and makes no request. If no response
     * has arrived yet, only the index changes.
     */
    suspend fun onDateTabSelected(
        index: Int,
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // Update selectedIndex and re-map apiData so packages show for the selected date
        page = page.copy(
            ui = page.ui.copy(
                body = page.ui.body.copy(
                    ui = page.ui.body.ui.copy(
                        rentalAreaSelector = page.ui.body.ui.rentalAreaSelector.copy(
                            data = page.ui.body.ui.rentalAreaSelector.data.copy(
                                selectedDateTabIndex = index,
                            )
                        )
                    )
                )
            )
        )

        // Re-map the full UI with new date selection (recalculates packages for selected date)
        lastApiData?.let { apiData ->
            val mappedBody = mapApiDataToBody(page.ui.body.ui, apiData)
            // mapApiDataToBody reads the new selectedDateTabIndex from the body it is given, which
            // is why the index is written first.
            page = page.copy(
                ui = page.ui.copy(
                    body = page.ui.body.copy(mappedBody)
                )
            )
        }

        onPage(page)
    }

    /**
     * Choosing a package for a date replaces any earlier choice for that date and turns all-in
     * off. The page highlights are updated locally before the refresh re-prices the form.
     */
    suspend fun onPackageSelected(
        item: MRTFormDailyPackageItem,
        // DEFAULT: Show toast via global callbacks
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // Get the date for this schedule
        val dateStr = page.ui.body.ui.rentalAreaSelector.ui.dateTabs
            .find { it.id == item.scheduleId }
            ?.date
            .orEmpty()
        // If no tab has this scheduleId, or its date is blank, nothing changes, so the map never
        // gets a blank key.
        if (dateStr.isBlank()) return

        // Update selectedPackages map: add or replace for this date
        selectedPackages[dateStr] = MRTSelectedPackage(
            id = item.id,
            date = dateStr,
        )
        // A single package and all-in are mutually exclusive, so choosing one switches the other
        // off.
        isAllInSelected = false

        // Update package items: select the one matching scheduleId+id, deselect others on same date
        val updatedPackages = page.ui.body.ui.rentalAreaSelector.ui.packages.map { pkg ->
            if (pkg.scheduleId == item.scheduleId) {
                // Only packages under the same schedule are touched. The chosen one is selected
                // and expanded, and its siblings are deselected and collapsed. Packages of other
                // dates keep their state.
                val isThisPkg = pkg.id == item.id
                pkg.copy(isSelected = isThisPkg, isExpanded = isThisPkg)
            } else {
                pkg
            }
        }

        // Mark the date tab of the selected package as selected, leave the others unchanged
        val updatedTabs = page.ui.body.ui.rentalAreaSelector.ui.dateTabs.map { tab ->
            if (tab.id == item.scheduleId) {
                // Tabs are only ever set to selected here. Clearing happens in
                // resetPackageSelectionState.
                tab.copy(isSelected = true)
            } else {
                tab
            }
        }

        page = page.updatePackageSelection(
            packages = updatedPackages,
            dateTabs = updatedTabs,
            isAllInSelected = false,
        )

        // The event is tracked before the network call, so it is recorded even if the refresh
        // fails.
        MTL.track(
            MRTFormDailyEvents.DailyPackageSelected(
                packageId = item.id,
                scheduleId = item.scheduleId,
                packageName = item.title,
                packagePrice = item.priceDisplay,
            ),
        )

        refreshDailyPackage(onError, onPage)
    }

    suspend fun onAllInPackageSelected(
        // DEFAULT: Show toast via global callbacks
        onError: (MRTPreorderSessionExpiredSheetRequest) -> Unit = { request ->
            MRTGlobalCallbacks.showToastError(request.parent.message)
        },
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // Each call flips the flag. For example, two taps in a row turn all-in on and then off
        // again.
        isAllInSelected = !isAllInSelected

        // When selecting all-in, clear individual package selections.
        // When deselecting, the package list is kept as it is.
        if (isAllInSelected) {
            // Turning all-in on drops every per-date choice, so the request carries an empty
            // selectedPackage list with allInPackages true.
            selectedPackages.clear()
        }
        val updatedPackages = if (isAllInSelected) {
            page.ui.body.ui.rentalAreaSelector.ui.packages.map { pkg ->
                pkg.copy(isSelected = false, isExpanded = false)
            }
        } else {
            // When all-in turns off, the list is kept as it is. It was already cleared when all-in
            // turned on, unless packages were chosen since.
            page.ui.body.ui.rentalAreaSelector.ui.packages
        }

        page = page.toggleAllInPackage(
            isAllInSelected = isAllInSelected,
            packages = updatedPackages,
        )

        MTL.track(
            MRTFormDailyEvents.DailyAllInSelected(
                isSelected = isAllInSelected,
            ),
        )

        refreshDailyPackage(onError, onPage)
    }

    suspend fun onAllInPackageLearnMoreClick(
        onNavigate: (MRTNavigation) -> Unit,
    ) {
        val url = page.ui.body.ui.allInPackage.ui.learnMoreLabel
        // A blank value leads nowhere, so the tap is ignored.
        if (url.isBlank()) return

        onNavigate(
            MRTNavigation(
                target = MRTNavigationTarget.WEBVIEW,
                content = url,
                webview = MRTNavigationWebView(
                    toolbarTitle = page.ui.body.ui.allInPackage.ui.header,
                ),
            ),
        )
    }

    suspend fun onSeeAreaDetailsClick(
        onNavigate: (MRTAreaSimulatorPageRequest) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()
        // Without an area in the preorder, the tap does nothing.
        if (preorder.area == null) return

        onNavigate(
            MRTAreaSimulatorPageRequest(
                place = null,
            ),
        )
    }

    suspend fun onPaymentDetailsToggled(
        onPage: (MRTFormDailyPage) -> Unit,
    ) {
        // Only expands or collapses the summary locally, with no request.
        page = page.togglePaymentSummary()
        onPage(page)
    }

    suspend fun onWhatsIncludedClick(
        onNavigate: (MRTNavigation) -> Unit,
    ) {
        // The URL comes from the page's original request, not from the last response. The title
        // and button text come from t with these keys.
        val url = page.request.fleet.display.includedPackageInfo.url
        onNavigate(
            MRTNavigation(
                target = MRTNavigationTarget.WEBVIEW,
                content = url,
                webview = MRTNavigationWebView(
                    toolbarTitle = t("rent_info_sheet_title"),
                    buttonText = t("rent_info_sheet_button"),
                ),
            ),
        )
    }

    suspend fun onContinueToPayment(
        onError: (error: String) -> Unit,
        onAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        onConfirmation: (MRTConfirmationPageRequest) -> Unit,
    ) {
        // Tracked before navigating, with the current all-in flag and the number of dates that
        // have a package.
        MTL.track(
            MRTFormDailyEvents.ContinuePaymentClick(
                page = page,
                hasAllIn = isAllInSelected,
                selectedPackagesCount = selectedPackages.size,
            ),
        )

        // Any exception thrown by the caller's onConfirmation is caught and passed to onError as
        // its message, or an empty string when it has none.
        try {
            onConfirmation(
                MRTConfirmationPageRequest(
                    requestId = "",
                ),
            )

        } catch (error: Exception) {
            onError(error.message.orEmpty())
        }
    }

    suspend fun onNavigateBack(
        onBack: () -> Unit,
    ) {
        // Leaves all state in place. The next onPageInit resets it.
        onBack()
    }

    // ===================================================================================
    // Helpers
    // ===================================================================================

    /**
     * Resets all package selection state (allIn, individual packages, UI highlights).
     * Called when pickup or dropoff changes so user must re-select packages.
     */
    fun resetPackageSelectionState() {
        // Clears the local state and the page highlights but does not send a request. Callers
        // follow it with refreshDailyPackage. Unlike onPackageSelected, this also deselects every
        // date tab.
        selectedPackages.clear()
        isAllInSelected = false

        page = page.updatePackageSelection(
            packages = page.ui.body.ui.rentalAreaSelector.ui.packages.map { pkg ->
                pkg.copy(isSelected = false, isExpanded = false)
            },
            dateTabs = page.ui.body.ui.rentalAreaSelector.ui.dateTabs.map { tab ->
                tab.copy(isSelected = false)
            },
            isAllInSelected = false,
        )
    }
}
