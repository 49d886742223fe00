/*
 * Drives the place-picker page from one shared singleton. onPageInit builds the page state from a
 * request, records a map-view analytics event for pickup or drop-off, and passes the body to a
 * caller-supplied display callback. onConfirmationButtonClick runs the choose-place use case
 * inside a loading dialog and sends each failure to a matching caller callback: offline errors go
 * to a no-internet sheet whose retry reruns the whole confirmation, outside-area and
 * expired-session server errors go to their sheets, and anything else goes to a toast. The page
 * property is only set by onPageInit, so it must run first.
 */
package com.belnolin.my.sdk.rent.place_picker.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.place_picker.analytics.MRTPlacePickerEvents
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPage
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageBody
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageUI
import com.belnolin.my.sdk.rent.place_picker.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTChoosePlaceUseCase
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Being an object, every picker page shares this one instance, so a later onPageInit overwrites
 * the page stored by an earlier one.
 */
internal object MRTPlacePickerFeature : MRTBaseFeature(), KoinComponent {

    /**
     * Resolved from Koin on first access, not when the object is created.
     */
    val choosePlaceUseCase: MRTChoosePlaceUseCase by inject()

    /**
     * Reading this before onPageInit has run throws UninitializedPropertyAccessException.
     */
    lateinit var page: MRTPlacePickerPage

    // ------------------------------------------------------------------------------------------
    // USE CASE
    // ------------------------------------------------------------------------------------------

    suspend fun onPageInit(
        request: MRTPlacePickerPageRequest,
        displayPage: (MRTPlacePickerPageBody) -> Unit,
    ) {
        page = buildInitialPage(request)

        // Only PICKUP and DROP_OFF record a view event; any other place type still displays the
        // page but tracks nothing.
        when (page.request.placeType) {
            MPLPlaceType.PICKUP -> MTL.track(MRTPlacePickerEvents.PickupLocationMapView(page.request.selectedLocation))
            MPLPlaceType.DROP_OFF -> MTL.track(MRTPlacePickerEvents.DropoffLocationMapView(page.request.selectedLocation))
            else -> /*unused*/ Unit
        }

        displayPage.invoke(page.ui.body)
    }

    suspend fun onConfirmationButtonClick(
        placeType: MPLPlaceType,
        selectedItem: MRTPlace,
        showLoadingDialog: () -> Unit,
        hideLoadingDialog: () -> Unit,
        openOutsideOperationalAreaSheet: (MRTDialogSheetRequest) -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
        closePage: (MRTPlace) -> Unit,
    ) {
        try {
            // Shown inside the try so the finally block hides it on every exit, whether the call
            // succeeds, fails or is cancelled.
            showLoadingDialog.invoke()
            when (placeType) {
                MPLPlaceType.PICKUP -> MTL.track(MRTPlacePickerEvents.PickupLocationConfirm(selectedItem))
                MPLPlaceType.DROP_OFF -> MTL.track(MRTPlacePickerEvents.DropoffLocationConfirm(selectedItem))
                else -> /*unused*/ Unit
            }
            // getOrThrow turns a failed result into a thrown error so the catch blocks below
            // handle it; closePage is reached only when the use case succeeds.
            choosePlaceUseCase.invoke(placeType, selectedItem).getOrThrow()
            closePage.invoke(selectedItem)
        } catch (err: MFDError.NetworkError) {
            if (err.isOffline) {
                // By the time the user taps retry, this call's finally block has already hidden
                // the dialog, and the rerun shows and hides its own with the same callbacks.
                MRTNoInternetFeature.showNoInternetSheet { // retry callback block
                    onConfirmationButtonClick(
                        // tap on confirmation button the first time, but continued to this function by user tapped Try Again button
                        placeType, selectedItem, showLoadingDialog, hideLoadingDialog, openOutsideOperationalAreaSheet, showPreorderSessionExpiredSheet, closePage
                    )
                }
            } else {
                MRTGlobalCallbacks.showToastError(
                    err.message
                )
            }
        } catch (err: MFDError.ServerError) {
            // Both outside-area codes share one sheet; any code that fromCode does not map to a
            // handled value falls through to the toast.
            when (MRTErrorCode.fromCode(err.errorCode)) {
                MRTErrorCode.GeoServicePickupOutsideArea,
                MRTErrorCode.GeoServiceDropoffOutsideArea,
                    -> {
                    openOutsideOperationalAreaSheet(
                        MRTDialogSheetRequest(
                            image = err.getErrorValue("IMAGE") ?: "",
                            title = err.getErrorValue("TITLE") ?: "",
                            message = err.getErrorValue("MESSAGE") ?: "",
                            button = err.getErrorValue("BUTTON") ?: "",
                            buttonPreset = ButtonWidgetPreset.PRIMARY
                        )
                    )
                }
                MRTErrorCode.PreorderSessionExpired -> showPreorderSessionExpiredSheet(
                    MRTPreorderSessionExpiredSheetRequest(err.asErrorConfirmationSheet())
                )
                else -> MRTGlobalCallbacks.showToastError(
                    err.message
                )
            }
        } catch (err: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic Exception catch
            // below, which would otherwise show a toast.
            throw err
        } catch (err: Exception) {
            // Any other exception keeps the page open and shows the error toast.
            MRTGlobalCallbacks.showToastError(
                err.message.orEmpty()
            )
        } finally {
            // On success this runs after closePage, so the page is closed while the dialog is
            // still showing.
            hideLoadingDialog.invoke()
        }
    }
}
