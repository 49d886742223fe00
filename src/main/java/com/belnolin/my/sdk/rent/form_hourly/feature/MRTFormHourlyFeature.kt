/*
 * Runs an hourly-rent booking form as a singleton controller. Each handler reads the shared
 * preorder from MRTCommonFeature, writes a modified copy back, rebuilds the cached page with page
 * extension functions, and passes either the new page or a navigation request to a caller-supplied
 * callback. onPageInit has to run first, because it assigns the lateinit page that many of the
 * handlers read. Continuing to payment validates the preorder through one injected use case and
 * sends server error codes to separate sheet callbacks. Choosing a duration calls a second use
 * case and falls back to a local page update when that call fails.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_hourly.analytics.MRTFormHourlyEvents
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTUpdateDurationUseCase
import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTValidatePreorderUseCase
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.togglePaymentSummary
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDriverNotes
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDropoffLocation
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDropoffSameAsPickupFlag
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDropoffToggleEnabled
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDuration
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateDurationFromApi
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updateFlightNumber
import com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions.updatePickupLocation
import com.belnolin.my.sdk.rent.form_hourly.feature.page.mappers.buildFlightNumberWidget
import com.belnolin.my.sdk.rent.form_hourly.feature.page.mappers.buildInitialPage
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import org.koin.core.component.inject

/**
 * Being an object, its page field lives across screens and calls, so every handler builds on the
 * page left by the previous one until onPageInit replaces it.
 */
object MRTFormHourlyFeature : MRTBaseFeature() {

    /**
     * Reading this before onPageInit has assigned it throws UninitializedPropertyAccessException,
     * so page-reading handlers depend on init having run.
     */
    private lateinit var page: MRTFormHourlyPage
    /**
     * Koin's inject resolves both use cases lazily on first access, not when the object is
     * created.
     */
    private val validatePreorder by inject<MRTValidatePreorderUseCase>()
    private val updateDuration by inject<MRTUpdateDurationUseCase>()

    suspend fun onPageInit(
        request: MRTFormHourlyPageRequest,
        onLoaded: (page: MRTFormHourlyPage) -> Unit,
    ) {
        // The page is built before tracking because the landing event is constructed from the page
        // itself.
        page = buildInitialPage(request)
        MTL.track(MRTFormHourlyEvents.ChooseRentLocationLanding(page))
        onLoaded(page)
    }

    suspend fun onPickupLocationClick(onOpen: (MRTSearchLocationPageRequest) -> Unit) {
        val preorder = MRTCommonFeature.getPreorder()
        onOpen(
            MRTSearchLocationPageRequest(
                placeType = MPLPlaceType.PICKUP,
                selectedLocation = preorder.pickup,
                deviceCoordinate = MRTCommonFeature.getInitialCoordinate(),
            )
        )
    }

    suspend fun onPickupLocationSelected(
        place: MRTPlace,
        onUpdated: (page: MRTFormHourlyPage) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // The flight number is kept only when the new pickup is an airport; any other pickup
        // clears it, so the preorder carries no flight number for a non-airport trip.
        MRTCommonFeature.setPreorder(
            preorder.copy(
                pickup = place,
                flightNumber = if (place.data.isAirport()) preorder.flightNumber else "",
            )
        )

        page = page.updatePickupLocation(
            placeName = place.data.takeName(),
            address = place.data.takeAddress(),
            flightNumber = buildFlightNumberWidget(
                place = place,
                initialFlightNumber = preorder.flightNumber,
            ),
            meetingPoint = place,
            showCheckIcon = true,
        )

        // The drop-off toggle is enabled once a pickup exists, since enabling same-as-pickup does
        // nothing while the preorder has no pickup.
        page = page.updateDropoffToggleEnabled(enabled = true)

        // Adapt Same As Pick Up
        if (page.ui.body.ui.dropOffLocation.data.isSameAsPickup)
            page = page.updateDropoffSameAsPickupFlag(isSameAsPickup = false)

        onUpdated(page)
    }

    suspend fun onDropOffLocationClick(onOpen: (MRTSearchLocationPageRequest) -> Unit) {
        val preorder = MRTCommonFeature.getPreorder()
        onOpen(
            MRTSearchLocationPageRequest(
                placeType = MPLPlaceType.DROP_OFF,
                selectedLocation = preorder.dropOff,
                deviceCoordinate = preorder.pickup?.takeCoordinate()
                    ?: MRTCommonFeature.getInitialCoordinate(),
                isOptional = true,
            )
        )
    }

    suspend fun onDropOffLocationSelected(
        place: MRTPlace?,
        onUpdated: (page: MRTFormHourlyPage) -> Unit
    ) {
        val preorder = MRTCommonFeature.getPreorder()
        MRTCommonFeature.setPreorder(preorder.copy(dropOff = place))

        // A null place means the optional drop-off was cleared; name and address then become empty
        // strings and the check icon is hidden.
        val placeName: String = place?.data?.takeName().orEmpty()
        val placeAddress: String = place?.data?.takeAddress().orEmpty()

        // Sameness is decided by comparing the combined name-and-address text, not object
        // identity, so choosing the pickup place again through search still counts as the same
        // place.
        val isPlaceSameAsPickup = place?.data?.takeNameWithAddress() ==
            preorder.pickup?.data?.takeNameWithAddress()

        page = page.updateDropoffLocation(
            placeName = placeName,
            address = placeAddress,
            place = place,
            showCheckIcon = place !== null,
            sameAsPickup = isPlaceSameAsPickup,
        )

        onUpdated(page)
    }

    suspend fun onSameAsPickupToggled(
        isSameAsPickup: Boolean,
        onUpdated: (page: MRTFormHourlyPage) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // Enable
        if (isSameAsPickup && preorder.pickup == null) {
            return
        }

        // Disable
        if (!isSameAsPickup) {
            page = page.updateDropoffSameAsPickupFlag(isSameAsPickup = false)
        }

        // Enable
        if (isSameAsPickup) {
            // The pickup is non-null here because of the early return above; the drop-off is set
            // to that same place in both the preorder and the page.
            page = preorder.pickup!!.let { place ->
                MRTCommonFeature.setPreorder(preorder.copy(dropOff = place))

                page.updateDropoffLocation(
                    placeName = place.data.takeName(),
                    address = place.data.takeAddress(),
                    place = place,
                    showCheckIcon = true,
                    sameAsPickup = true,
                )
            }
        }

        onUpdated(page)
    }

    suspend fun onDriverNotesFieldClick(onOpen: (MRTDriverNotesSheetRequest) -> Unit) {
        onOpen(
            MRTDriverNotesSheetRequest(
                currentNotes = MRTCommonFeature.getPreorder().driverNotes.orEmpty(),
                maxLength = page.ui.body.ui.pickupLocation.ui.notesToDriver.data.maxLength,
            )
        )
    }

    suspend fun onDriverNotesChanged(
        notes: String,
        onUpdated: (page: MRTFormHourlyPage) -> Unit,
    ) {
        // Limit the driver notes maximum of text
        val validDriverNotes =
            notes.take(page.ui.body.ui.pickupLocation.ui.notesToDriver.data.maxLength)

        val preorder = MRTCommonFeature.getPreorder()
        MRTCommonFeature.setPreorder(
            preorder.copy(
                driverNotes = validDriverNotes,
            )
        )

        page = page.updateDriverNotes(driverNotes = validDriverNotes)
        onUpdated(page)
    }

    suspend fun onFlightNumberFieldClick(onOpen: (MRTFlightNumberSheetRequest) -> Unit) {
        val flightNumber = MRTCommonFeature.getPreorder().flightNumber
        onOpen(
            MRTFlightNumberSheetRequest(
                currentFlightNumber = flightNumber,
                maxLength = page.ui.body.ui.pickupLocation.ui.flightNumber?.data?.maxLength.orZero(),
            )
        )
    }

    suspend fun onFlightNumberChanged(
        value: String,
        onUpdated: (page: MRTFormHourlyPage) -> Unit,
    ) {
        // Limit the flight number maximum of text
        val validFlightNumber =
            value.take(page.ui.body.ui.pickupLocation.ui.flightNumber?.data?.maxLength.orZero())

        val preorder = MRTCommonFeature.getPreorder()
        MRTCommonFeature.setPreorder(preorder.copy(flightNumber = validFlightNumber))

        page = page.updateFlightNumber(flightNumber = validFlightNumber)

        onUpdated(page)
    }

    suspend fun onPaymentDetailsToggled(onUpdated: (page: MRTFormHourlyPage) -> Unit) {
        // Only the page's view state is toggled; the preorder is not touched.
        page = page.togglePaymentSummary()
        onUpdated(page)
    }

    suspend fun onWhatsIncludedClick(onOpen: (MRTNavigation) -> Unit) {
        onOpen(
            MRTNavigation(
                target = MRTNavigationTarget.WEBVIEW_SHEET,
                content = page.request.fleet.display.includedPackageInfo.url,
                webview = MRTNavigationWebView(
                    toolbarTitle = t("rent_info_sheet_title"),
                    buttonText = t("rent_info_sheet_button"),
                ),
            ),
        )
    }

    suspend fun onContinueToPayment(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onPickupOutsideArea: (MRTDialogSheetRequest) -> Unit,
        onDropoffOutsideArea: (MRTDialogSheetRequest) -> Unit,
        onBothOutsideArea: (MRTDialogSheetRequest) -> Unit,
        onMinimumDuration: (MRTMinimumDurationSheetRequest) -> Unit,
        onUpsell: (MRTUpsellSheetRequest) -> Unit,
        onPreorderSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
        onConfirmation: (MRTConfirmationPageRequest) -> Unit,
    ) {
        // Tracking sits outside the try, so the click is logged even when validation later fails,
        // and again on every offline retry.
        MTL.track(MRTFormHourlyEvents.ContinuePaymentClick(page))

        try {
            // onStart is paired with onFinish in the finally block, so the caller's loading state
            // ends after every outcome, including the offline branch.
            onStart()

            val preorder = MRTCommonFeature.getPreorder()
            val request = MRTValidatePreorderRequest(preorder = preorder)
            // getOrThrow rethrows a failed result so the catch clauses below handle it.
            val response = validatePreorder(request = request).getOrThrow()

            // The upsell sheet opens only when the flag is set and the payload is present; if
            // either is missing the flow goes straight to the confirmation page.
            if (!response.isUpsell || response.upsell == null) {
                onConfirmation(MRTConfirmationPageRequest(requestId = ""))
            } else {
                onUpsell(
                    MRTUpsellSheetRequest(
                        upsell = response.upsell,
                        hourlyPageRequest = page.request,
                    ),
                )
            }

        } catch (e: MFDError.NetworkError) {
            // An online network failure only shows the error message; an offline one opens the
            // no-internet sheet.
            if (!e.isOffline) {
                MRTGlobalCallbacks.showToastError(e.message)
            } else {
                // Retry the whole flow once the connection is back
                MRTNoInternetFeature.showNoInternetSheet {
                    // The retry re-enters with the same callbacks, so it calls onStart and
                    // onFinish again around its own attempt.
                    onContinueToPayment(
                        onStart = onStart,
                        onFinish = onFinish,
                        onPickupOutsideArea = onPickupOutsideArea,
                        onDropoffOutsideArea = onDropoffOutsideArea,
                        onBothOutsideArea = onBothOutsideArea,
                        onMinimumDuration = onMinimumDuration,
                        onUpsell = onUpsell,
                        onPreorderSessionExpired = onPreorderSessionExpired,
                        onConfirmation = onConfirmation,
                    )
                }
            }

        } catch (e: MFDError.ServerError) {
            // One dialog request is built and shared by the three outside-area callbacks; missing
            // IMAGE or BUTTON values become empty strings.
            val dialogRequest = MRTDialogSheetRequest(
                image = e.getErrorValue(key = "IMAGE").orEmpty(),
                title = e.title,
                message = e.message,
                button = e.getErrorValue(key = "BUTTON").orEmpty(),
                buttonPreset = ButtonWidgetPreset.PRIMARY,
            )

            // The numeric or textual server code is mapped to a known MRTErrorCode, and each
            // recognised case gets its own callback.
            when (MRTErrorCode.fromCode(code = e.errorCode)) {
                MRTErrorCode.PickupOutsideArea -> {
                    onPickupOutsideArea(dialogRequest)
                }

                MRTErrorCode.DropoffOutsideArea -> {
                    onDropoffOutsideArea(dialogRequest)
                }

                MRTErrorCode.BothOutsideArea -> {
                    onBothOutsideArea(dialogRequest)
                }

                MRTErrorCode.MinimumDurationNotMet -> {
                    // A value such as "a,b" becomes ["a","b"], and durations with those ids are
                    // removed from the configured hourly list. A missing key gives an empty list,
                    // which keeps every duration.
                    val excludeDurationIds = e.getErrorValue(key = "EXCLUDE_DURATION_ID")
                        ?.split(",")
                        .orEmpty()

                    // Unlike the outside-area dialog, this sheet takes its title and message from
                    // error values rather than from the exception's title and message.
                    onMinimumDuration(
                        MRTMinimumDurationSheetRequest(
                            image = e.getErrorValue(key = "IMAGE").orEmpty(),
                            title = e.getErrorValue(key = "TITLE").orEmpty(),
                            message = e.getErrorValue(key = "MESSAGE").orEmpty(),
                            leftButton = e.getErrorValue(key = "LEFT_BUTTON")
                                .orEmpty(),
                            leftButtonPreset = e.getErrorValue(key = "LEFT_BUTTON_PRESET")
                                .orEmpty(),
                            rightButton = e.getErrorValue(key = "RIGHT_BUTTON")
                                .orEmpty(),
                            rightButtonPreset = e.getErrorValue(key = "RIGHT_BUTTON_PRESET")
                                .orEmpty(),
                            availableDuration = MRTCommonFeature.getConfig().availableDuration.hourly
                                .filterNot { duration ->
                                    excludeDurationIds.contains(duration.id)
                                },
                        ),
                    )
                }

                MRTErrorCode.PreorderSessionExpired -> {
                    // The expired-session sheet wraps the error converted by
                    // asErrorConfirmationSheet as its parent content.
                    onPreorderSessionExpired(
                        MRTPreorderSessionExpiredSheetRequest(
                            parent = e.asErrorConfirmationSheet(),
                        ),
                    )
                }

                else -> {
                    // Any other server code only surfaces the server message as a toast.
                    MRTGlobalCallbacks.showToastError(e.message)
                }
            }
        } catch (e: Exception) {
            // The catch-all clause is last so that the network and server clauses above it are
            // matched first.
            MRTGlobalCallbacks.showToastError(e.message.orEmpty())
        } finally {
            onFinish()
        }
    }

    suspend fun onExtendDurationListener(
        list: List<MRTDuration>,
        onOpen: (MRTDurationPickerHourlySheetRequest) -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // The picker opens with the preorder's current duration as its selection and the list
        // supplied by the caller as its options.
        onOpen(MRTDurationPickerHourlySheetRequest(preorder.duration, list))
    }

    suspend fun onDurationPickerHourlySelected(
        duration: MRTDuration,
        onSuccess: (page: MRTFormHourlyPage) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit,
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // The new duration is saved before the API call, so the preorder keeps it whether or not
        // the update succeeds.
        MRTCommonFeature.setPreorder(preorder.copy(duration = duration))

        try {
            onStart()

            val response = updateDuration(
                request = MRTUpdateDurationRequest(
                    sessionId = preorder.sessionId,
                    durationId = duration.id,
                ),
            ).getOrThrow()

            // On success the page shows the server's display values instead of the local duration,
            // priced at the server's fare for it (the fleet list's fare was for the old duration).
            response.display.fare?.let { page = buildInitialPage(page.request.copy(price = it)) }
            // Server display values are applied after the rebuild because assigning
            // buildInitialPage replaces the whole page and would discard them.
            page = page.updateDurationFromApi(response.display)

            // The caller receives the page before the success toast is shown.
            onSuccess(page)

            val message = t("form_hourly_page_toast_title")
            MRTGlobalCallbacks.showToastSuccess(message = message)

        } catch (e: Exception) {
            // On failure the error is shown and the page is still updated locally with the chosen
            // duration, matching the preorder written above, and handed to onSuccess.
            MRTGlobalCallbacks.showToastError(message = e.message.orEmpty())

            page = page.updateDuration(duration)
            onSuccess(page)
        } finally {
            // onFinish runs on both paths, ending the loading state started by onStart.
            onFinish()
        }
    }

    suspend fun onNavigateBack(
        onBack: () -> Unit,
    ) {
        // Navigating back only calls the callback; page and preorder are left as they are for the
        // next visit.
        onBack()
    }
}
