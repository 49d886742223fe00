/*
 * Drives the upsell form page. It builds a starting page from the request, loads fleet data for a
 * session and duration, and rebuilds the page when the user changes the duration or fleet. On the
 * update action it writes the chosen fleet and duration into the shared preorder, then opens the
 * daily booking form. The singleton keeps its state in `page` and `currentFormData`, which each
 * handler reads and replaces. Rendering goes out through the header, body and footer callbacks the
 * caller passes in. Failures are routed by type: an offline error opens a retry sheet, the
 * preorder-session-expired code opens its own sheet, and anything else becomes a toast.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableDurationUseCase
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.upsell_form.analytics.MRTUpsellFormEvents
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTChooseUpsellFleetRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTUpsellFormRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.usecase.MRTChooseUpsellFleetUseCase
import com.belnolin.my.sdk.rent.upsell_form.domain.usecase.MRTGetUpsellFormUseCase
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPage
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageBody
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageFooter
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageHeader
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import com.belnolin.my.sdk.rent.upsell_form.feature.page.mapper.buildChooseFleetData
import com.belnolin.my.sdk.rent.upsell_form.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.upsell_form.feature.page.mapper.buildPageFromData
import org.koin.core.component.inject

/**
 * Being an object, its state outlives a single page visit. onPageInit replaces `page` but does not
 * clear `currentFormData`, which keeps the last successful load until a new load succeeds.
 */
internal object MRTUpsellFormFeature : MRTBaseFeature() {

    val getUpsellFormUseCase: MRTGetUpsellFormUseCase by inject()
    val chooseUpsellFleetUseCase: MRTChooseUpsellFleetUseCase by inject()
    private val getAvailableDurationUseCase: MRTGetAvailableDurationUseCase by inject()

    /**
     * Every handler reads this, so onPageInit must run first. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: MRTUpsellFormPage
    /**
     * Set only when a load succeeds. onFleetSelected and onUpdateClick rebuild from it and skip
     * their work while it is null.
     */
    private var currentFormData: MRTUpsellFormData? = null

    // region Initialization & Data Loading

    suspend fun onPageInit(
        request: MRTUpsellFormPageRequest,
        header: (MRTUpsellFormPageHeader) -> Unit,
        body: (MRTUpsellFormPageBody) -> Unit,
        footer: (MRTUpsellFormPageFooter) -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit = {
            MRTGlobalCallbacks.showToastError(it.parent.message)
        },
    ) {
        // This assignment must come before the load, because loadFleetData copies
        // hourlyPageRequest and initialFleetName from `page.request`.
        page = buildInitialPage(request)
        MTL.track(MRTUpsellFormEvents.EditLanding())
        // Only this call emits the body, and only on success. The header and footer below come
        // from whatever `page` holds after the load: the rebuilt page on success, or the initial
        // page on failure.
        loadFleetData(request.sessionId, request.durationId, body, showPreorderSessionExpiredSheet)
        header(page.ui.header)
        footer(page.ui.footer)
    }

    suspend fun loadFleetData(
        sessionId: String,
        durationId: String,
        body: (MRTUpsellFormPageBody) -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit = {
            MRTGlobalCallbacks.showToastError(it.parent.message)
        },
    ) {
        val upsellFormRequest = MRTUpsellFormRequest(sessionId, durationId)
        getUpsellFormUseCase(upsellFormRequest).onSuccess { data ->
            currentFormData = data

            // The session and duration come from the arguments, while hourlyPageRequest and
            // initialFleetName are carried over from the previous request. This lets a duration
            // change reload the page without losing them.
            page = buildPageFromData(
                data,
                MRTUpsellFormPageRequest(
                    sessionId = sessionId,
                    durationId = durationId,
                    hourlyPageRequest = page.request.hourlyPageRequest,
                    initialFleetName = page.request.initialFleetName
                )
            )
            body(page.ui.body)
        }.onFailure { err ->
            when (err) {
                is MFDError.NetworkError -> {
                    // Offline errors show a sheet whose retry repeats this same load with the same
                    // callbacks. Other network errors show a toast.
                    if (err.isOffline) {
                        MRTNoInternetFeature.showNoInternetSheet {
                            loadFleetData(sessionId, durationId, body, showPreorderSessionExpiredSheet)
                        }
                    } else MRTGlobalCallbacks.showToastError(err.message)
                }
                is MFDError.ServerError -> {
                    // Only this error code goes to the expiry callback. When the caller passes no
                    // callback, the default one shows a toast with the sheet's parent message
                    // instead.
                    if (MRTErrorCode.fromCode(err.errorCode) == MRTErrorCode.PreorderSessionExpired) {
                        showPreorderSessionExpiredSheet(
                            MRTPreorderSessionExpiredSheetRequest(err.asErrorConfirmationSheet())
                        )
                    } else MRTGlobalCallbacks.showToastError(err.message.orEmpty())
                }
                else -> MRTGlobalCallbacks.showToastError(err.message.orEmpty())
            }
        }
    }

    // endregion

    // region Duration Selection

    suspend fun onDurationFieldClick(showDurationPickerSheet: (MRTDurationPickerDailySheetRequest) -> Unit) {
        val preorder = MRTCommonFeature.getPreorder()
        // The picker opens on the option whose id matches the selected id. If no option matches,
        // for example because the id is missing from the list, it falls back to the preorder's
        // duration.
        val selectedDurationId = page.ui.body.upsellForm.data.selectedDurationId
        val durationPickerRequest = MRTDurationPickerDailySheetRequest(
            selectedDuration = page.ui.body.upsellForm.ui.durationSelector.data.options.firstOrNull { option ->
                option.id == selectedDurationId
            } ?: preorder.duration,
            availableDuration = page.ui.body.upsellForm.ui.durationSelector.data.options
        )
        showDurationPickerSheet(durationPickerRequest)
    }

    suspend fun onDurationSelected(
        duration: MRTDuration,
        body: (MRTUpsellFormPageBody) -> Unit,
    ) {
        // The new id is written into the page before the reload. If the reload fails, the selector
        // keeps this id, and onUpdateClick will send it.
        val updatedDurationSelector = page.ui.body.upsellForm.copy(
            data = page.ui.body.upsellForm.data.copy(selectedDurationId = duration.id)
        )
        val selected = page.ui.body.copy(upsellForm = updatedDurationSelector)
        page = page.copy(ui = page.ui.copy(body = selected))
        // No expiry callback is passed here, so an expired session during a duration change shows
        // the default toast rather than a sheet.
        loadFleetData(
            sessionId = page.request.sessionId,
            durationId = duration.id,
            body = body
        )
    }

    // endregion

    // region Fleet Selection

    suspend fun onFleetSelected(
        withCardId: String?,
        body: (MRTUpsellFormPageBody) -> Unit,
        footer: (MRTUpsellFormPageFooter) -> Unit,
    ) {
        val formData = currentFormData ?: return
        // Rebuilds from the cached data instead of fetching again, keeping the current request.
        // Both body and footer are emitted because the footer depends on the fleet selection.
        page = buildPageFromData(formData, page.request, withCardId)
        body(page.ui.body)
        footer(page.ui.footer)
    }

    // endregion

    // region Booking

    suspend fun onUpdateClick(
        onShowLoading: () -> Unit,
        onHideLoading: () -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit = {
            MRTGlobalCallbacks.showToastError(it.parent.message)
        },
        showFormBooking: (MRTFormDailyPageRequest) -> Unit,
    ) {
        // These durations are used only for the analytics event below.
        val availableDuration = getAvailableDurationUseCase()
        val durations = availableDuration.hourly + availableDuration.daily
        MTL.track(MRTUpsellFormEvents.UpdateBookingClick(page, durations))

        val request = MRTChooseUpsellFleetRequest(
            sessionId = page.ui.body.upsellForm.data.sessionId,
            fleetId = page.ui.body.upsellForm.data.selectedFleetId,
            durationId = page.ui.body.upsellForm.data.selectedDurationId
        )

        // Loading starts once the request is built, and every branch below hides it.
        onShowLoading()
        chooseUpsellFleetUseCase(request).onSuccess {
            val currentPreorder = MRTCommonFeature.getPreorder()
            val selectedDurationId = page.ui.body.upsellForm.data.selectedDurationId
            // The session, date and time come from the response, and the fleet comes from the
            // form. The duration is looked up among the selector options by the selected id,
            // falling back to the current preorder duration.
            val preorder = currentPreorder.copy(
                sessionId = it.sessionId,
                fleetId = page.ui.body.upsellForm.data.selectedFleetId,
                date = it.date,
                time = it.time,
                duration = page.ui.body.upsellForm.ui.durationSelector.data.options.firstOrNull { option ->
                    option.id == selectedDurationId
                } ?: currentPreorder.duration
            )
            MRTCommonFeature.setPreorder(preorder)
            // By this point the preorder is already saved. If no form data was loaded, only the
            // loading state is cleared and no navigation happens.
            currentFormData?.let { formData ->
                val chooseFleetPage = buildChooseFleetData(formData)

                onHideLoading()
                showFormBooking(chooseFleetPage)
            } ?: onHideLoading()
        }.onFailure { err ->
            onHideLoading()
            // Unlike loadFleetData, this has no offline retry sheet, so every non-server error
            // becomes a toast.
            when (err) {
                is MFDError.ServerError -> {
                    if (MRTErrorCode.fromCode(err.errorCode) == MRTErrorCode.PreorderSessionExpired) {
                        showPreorderSessionExpiredSheet(
                            MRTPreorderSessionExpiredSheetRequest(err.asErrorConfirmationSheet())
                        )
                    } else {
                        MRTGlobalCallbacks.showToastError(err.message.orEmpty())
                    }
                }
                else -> {
                    MRTGlobalCallbacks.showToastError(err.message.orEmpty())
                }
            }
        }
    }

    // endregion

}
