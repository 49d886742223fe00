/*
 * Drives the benefit list page as one shared singleton: onPageInit builds the page model and
 * resets session state, loadBenefitList or onLoadBenefitWithParam fetch benefits, and
 * applyBenefitList turns the result into widget state handed to the host through callbacks. Apply,
 * cancel and submit-code calls send the currently applied benefit alongside the new choice and
 * hand the validation result straight back without touching local state. Every network failure is
 * split into a preorder-session-expired sheet request or a plain message with a page-defined
 * fallback. Display-unit data arrives through a registered callback, is parsed into promo
 * parameters and passed back for a reload. onBackToConfirmation clears that callback and returns
 * the chosen promotion and payment.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature

import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.events.MTLCleverTapBuiltInEvents
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.promo.benefit_list.analytics.MPRBenefitListEvents
import com.belnolin.my.sdk.promo.benefit_list.data.mapper.MPRBenefitListMapper
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitItem
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitList
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitProperties
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitType
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRApplyBenefitUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRCancelBenefitUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRGetBenefitListUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRSubmitPromoCodeUseCase
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageBody
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRPageBenefitList
import com.belnolin.my.sdk.promo.benefit_list.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListShimmerDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListToolbarWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerState
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerWidget
import com.belnolin.my.sdk.promo.common.domain.error.asPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.promo.common.domain.error.isPreorderSessionExpired
import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Business logic of the benefit list page; results are passed to the host App through callbacks.
 */
object MPRBenefitListFeature : MPRBaseFeature(), KoinComponent {

    /**
     * The four use cases are resolved lazily through Koin on first access, so the Koin graph must
     * provide them before any load, apply, cancel or submit call.
     */
    val getBenefitListUseCase: MPRGetBenefitListUseCase by inject()
    val applyBenefitUseCase: MPRApplyBenefitUseCase by inject()
    val cancelBenefitUseCase: MPRCancelBenefitUseCase by inject()
    val submitPromoCodeUseCase: MPRSubmitPromoCodeUseCase by inject()

    /**
     * Set only by onPageInit; every other method reads page, so calling any of them first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: MPRPageBenefitList
    /**
     * Because this object is a singleton, these fields are shared by every caller and describe one
     * page at a time; opening a second page through onPageInit wipes the first page's state.
     */
    private var currentAppliedBenefit: MPRBenefitItem? = null
    /**
     * Filled only by loadBenefitList and read only by onLoadBenefitWithParam, which refuses to run
     * while it is null.
     */
    private var currentSessionId: String? = null
    private var currentlistBenefitParam: List<MPRBenefitParam> = emptyList()
    private var currentProperties: MPRBenefitProperties? = null
    /**
     * Holds the banner text with its %PROMO_CODE% placeholder still unfilled, so repeated applies
     * never substitute into an already substituted string.
     */
    private var initialAppliedSuccessTemplate: String = ""

    // =========================================================================
    // PAGE INIT
    // =========================================================================

    suspend fun onPageInit(
        request: MPRBenefitListPageRequest,
        onToolbarReady: (MPRBenefitListToolbarWidget) -> Unit,
        onBodyReady: (MPRBenefitListPageBody) -> Unit
    ) {
        // page is replaced here, and currentAppliedBenefit, currentSessionId,
        // currentlistBenefitParam and currentProperties are cleared so nothing from the previous
        // page carries over.
        currentAppliedBenefit = null
        currentSessionId = null
        currentlistBenefitParam = emptyList()
        currentProperties = null
        // buildInitialPage receives this object, so the page can route user actions back into the
        // methods below.
        page = buildInitialPage(this, request)
        // Read only after buildInitialPage, because the template comes from the freshly built
        // page; reading it earlier would hit the uninitialised page or a previous page.
        initialAppliedSuccessTemplate = page.ui.body.benefitList.ui.promoBanner.ui.appliedSuccessTemplate
        // The toolbar is delivered before the body, and both are delivered before any benefit data
        // is fetched.
        onToolbarReady(page.ui.toolbar)
        onBodyReady(page.ui.body)
    }

    // =========================================================================
    // LOAD BENEFIT
    // =========================================================================

    suspend fun loadBenefitList(
        listBenefitParam: List<MPRBenefitParam> = emptyList(),
        onSuccess: (MPRBenefitListPageBody) -> Unit,
        onPreorderSessionExpired: (MPRPreorderSessionExpiredSheetRequest) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Uses the session id, payment and selected promotion from the init request;
        // listBenefitParam defaults to empty for the first plain load.
        val result = getBenefitListUseCase(
            page.request.sessionId,
            MPRBenefitListMapper.mapValidationPaymentToPaymentInfo(page.request.payment),
            listBenefitParam,
            page.request.selectedPromotion
        )
        // Stored before the result is checked, so even a failed first load leaves a session id
        // that onLoadBenefitWithParam can reuse.
        currentSessionId = page.request.sessionId
        currentlistBenefitParam = listBenefitParam
        // On success the properties are saved for later event building, then the landing events
        // are tracked by applyBenefitList; on failure nothing is tracked.
        result.fold(
            onSuccess = { benefitList ->
                currentProperties = benefitList.properties
                val landingEvent = MPRBenefitListEvents.BenefitListLanding(
                    currentProperties?.carType.toString(),
                    bookingType = currentProperties?.bookingType.toString(),
                    currentProperties?.serviceTypeId.toString(),
                    eventType = MPRBenefitListEvents.EventType.CLEVERTAP
                )
                val landingEventGA = MPRBenefitListEvents.BenefitListLanding(
                    currentProperties?.carType.toString(),
                    bookingType = currentProperties?.bookingType.toString(),
                    currentProperties?.serviceTypeId.toString(),
                    eventType = MPRBenefitListEvents.EventType.GOOGLE_ANALYTICS
                )
                val triggerPromoEvent = MPRBenefitListEvents.CampaignPromoForYouTriggered(
                    currentProperties?.carType.toString(),
                    bookingType = currentProperties?.bookingType.toString(),
                    currentProperties?.serviceTypeId.toString()
                )
                val events = buildList {
                    // The same landing event is built twice, once per analytics channel; a null
                    // property becomes the string "null" through toString().
                    add(landingEvent)
                    add(landingEventGA)
                    add(triggerPromoEvent)
                }
                applyBenefitList(
                    benefitList,
                    events,
                    onSuccess = onSuccess
                )
            },
            onFailure = { error ->
                if (error is MFDError.ServerError && error.isPreorderSessionExpired) {
                    // An expired preorder session is reported through its own callback instead of
                    // onFailure, so the host can show the expiry sheet.
                    onPreorderSessionExpired(error.asPreorderSessionExpiredSheetRequest())
                } else {
                    // Falls back to the page's loadFailed text only when the error carries no
                    // message.
                    onFailure(error.message ?: page.ui.errorMessages.loadFailed)
                }
            }
        )
    }

    /**
     * Reloads the list with extra parameters, such as promo codes delivered by the display-unit
     * callback; it sends no analytics events, so the landing events fire only on the first load.
     */
    suspend fun onLoadBenefitWithParam(
        listBenefitParam: List<MPRBenefitParam>,
        onSuccess: (MPRBenefitListPageBody) -> Unit,
        onPreorderSessionExpired: (MPRPreorderSessionExpiredSheetRequest) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Requires loadBenefitList to have run since the last onPageInit; otherwise the
        // sessionNotAvailable message goes to onFailure and no request is made.
        val sessionId = currentSessionId ?: run {
            onFailure(page.ui.errorMessages.sessionNotAvailable)
            return
        }
        val result = getBenefitListUseCase(
            sessionId,
            MPRBenefitListMapper.mapValidationPaymentToPaymentInfo(page.request.payment),
            listBenefitParam,
            page.request.selectedPromotion
        )
        // Saved before the result is known, so a failed reload still replaces the remembered
        // parameters.
        currentlistBenefitParam = listBenefitParam
        result.fold(
            onSuccess = { benefitList ->
                applyBenefitList(benefitList, emptyList(), onSuccess = onSuccess)
            },
            onFailure = { error ->
                if (error is MFDError.ServerError && error.isPreorderSessionExpired) {
                    onPreorderSessionExpired(error.asPreorderSessionExpiredSheetRequest())
                } else {
                    onFailure(error.message ?: page.ui.errorMessages.loadFailed)
                }
            }

        )
    }

    /**
     * Turns a fetched benefit list into widget state on the shared page body, tracks the given
     * events, and returns the updated body through onSuccess.
     */
    fun applyBenefitList(
        benefitList: MPRBenefitList,
        events: List<MPRBenefitListEvents>,
        onSuccess: (MPRBenefitListPageBody) -> Unit
    ) {
        // Every fetched item becomes a card, including the applied one, which is also shown in the
        // active slot below.
        val items = benefitList.items.map { item -> mapToItemWidget(item) }
        page.ui.body.benefitList.ui.items = items

        val appliedBenefit = benefitList.appliedBenefit
        if (appliedBenefit != null) {
            // The applied benefit drives getCurrentBenefitParam, so apply, cancel and submit calls
            // later send it as the current benefit.
            currentAppliedBenefit = appliedBenefit
            page.ui.body.benefitList.ui.activeBenefit = mapToActiveWidget(appliedBenefit)

            // Only promo benefits put the banner into its applied state; an applied subscription
            // leaves the banner as it was.
            if (appliedBenefit.type == MPRBenefitType.PROMO) {
                updateBannerApplied(appliedBenefit.code)
            }
        } else {
            // Clearing this makes later cancel calls throw and later apply or submit calls send a
            // null current benefit.
            currentAppliedBenefit = null
            // Mark the active benefit widget as no longer applied
            page.ui.body.benefitList.ui.activeBenefit = page.ui.body.benefitList.ui.activeBenefit.copy(
                data = page.ui.body.benefitList.ui.activeBenefit.data.copy(isVisible = false)
            )
            // With nothing applied, the banner returns to input mode with an empty code, so a code
            // from an earlier load does not linger.
            updateBannerInput()
        }

        // Stop shimmer and trigger visibility checks
        page.ui.body.benefitList.ui.shimmer = page.ui.body.benefitList.ui.shimmer.copy(
            MPRBenefitListShimmerDisplay(5, false)
        )
        // Mutates the existing empty widget in place rather than copying it; for example, zero
        // items with an applied benefit still hides the empty state, while zero items and none
        // applied shows it.
        page.ui.body.benefitList.ui.empty.data.isVisible = items.isEmpty() && currentAppliedBenefit == null
        // Events are tracked only after the widget state is built, and before the host is
        // notified.
        events.forEach { event -> MTL.track(event) }
        // The same body object given at page init is returned, now updated in place.
        onSuccess(page.ui.body)
    }

    // =========================================================================
    // ON PROMO BANNER CLICK
    // =========================================================================

    fun onPromoBannerClick(onShowBottomSheet: () -> Unit) {
        // Builds the add-promo click event and a category copy of it; both are tracked before the
        // sheet opens.
        val button = MPRBenefitListEvents.ClickAddPromo(
            "service_type"
        )

        // The category is derived from the fixed value "rent", which always maps to
        // PromoCategory.RENT.
        val category = MPRBenefitListEvents.ClickAddPromo.withCategory(mapServiceTypeToCategory("rent"))
        for (event in listOf(button, category)) {
            MTL.track(event)
        }

        // The bottom sheet callback runs after tracking and is called on every click.
        onShowBottomSheet()
    }

    /**
     * Maps a service type to the promo event category, defaulting to RIDE.
     */
    fun mapServiceTypeToCategory(bookingType: String?): MPRBenefitListEvents.PromoCategory {
        // Matching ignores case, so "Ride" and "RIDE" both map to RIDE; null and unknown values
        // such as "taxi" also fall to RIDE.
        return when (bookingType?.lowercase()) {
            "rent" -> MPRBenefitListEvents.PromoCategory.RENT
            "ride" -> MPRBenefitListEvents.PromoCategory.RIDE
            "ezpay" -> MPRBenefitListEvents.PromoCategory.EZPAY
            "delivery" -> MPRBenefitListEvents.PromoCategory.DELIVERY
            else -> MPRBenefitListEvents.PromoCategory.RIDE
        }
    }

    // =========================================================================
    // MAPPING — Business model → UI widget
    // =========================================================================

    fun mapToItemWidget(item: MPRBenefitItem): MPRBenefitListItemWidget {
        // Copies the display fields one for one; SUBSCRIPTION becomes a subscription card with
        // detail type "subscription", and every other type becomes a promotion card with "promo".
        return MPRBenefitListItemWidget(
            MPRBenefitListItemDisplay(
                icon = item.display.icon,
                iconDescription = item.display.iconDescription,
                header = item.display.header,
                title = item.display.title,
                description = item.display.description,
                subtitleIcon = item.display.subtitleIcon,
                subtitle = item.display.subtitle,
                badge = item.display.badge,
                caption = item.display.caption,
                cancelButton = item.display.cancelButton,
                applyButton = item.display.applyButton,
                disabledButton = item.display.disabledButton
            ),
            data = MPRBenefitListItemProperties(
                type = if (item.type == MPRBenefitType.SUBSCRIPTION)
                    MPRBenefitCardType.SUBSCRIPTION
                else
                    MPRBenefitCardType.PROMOTION,
                isEligibleToUse = item.isEligibleToUse,
                isApplied = item.isApplied,
                detail = MPRBenefitListItemDetail(
                    id = item.id,
                    type = if (item.type == MPRBenefitType.SUBSCRIPTION) "subscription" else "promo",
                    unitId = item.unitId,
                    category = item.category,
                    code = item.code
                )
            )
        )
    }

    /**
     * Builds the widget for the applied-benefit slot from the same item fields as a list card,
     * with the applied flag set to true.
     */
    fun mapToActiveWidget(item: MPRBenefitItem): MPRActiveBenefitWidget {
        // The cancel button is passed by position after caption, so it must stay in that slot of
        // the display constructor.
        return MPRActiveBenefitWidget(
            ui = MPRActiveBenefitDisplay(
                icon = item.display.icon,
                iconDescription = item.display.iconDescription,
                header = item.display.header,
                title = item.display.title,
                description = item.display.description,
                subtitleIcon = item.display.subtitleIcon,
                subtitle = item.display.subtitle,
                badge = item.display.badge,
                caption = item.display.caption,
                item.display.cancelButton
            ),
            data = MPRActiveBenefitProperties(
                type = if (item.type == MPRBenefitType.SUBSCRIPTION)
                    MPRBenefitCardType.SUBSCRIPTION
                else
                    MPRBenefitCardType.PROMOTION,
                true,
                detail = MPRActiveBenefitDetail(
                    id = item.id,
                    type = if (item.type == MPRBenefitType.SUBSCRIPTION) "subscription" else "promo",
                    category = item.category,
                    code = item.code,
                    unitId = item.unitId
                )
            )
        )
    }

    // =========================================================================
    // APPLY BENEFIT
    // =========================================================================


    fun getCurrentBenefitParam(): MPRBenefitParam? {
        // Returns null when nothing is applied; apply and submit accept that, cancel does not.
        val applied = currentAppliedBenefit ?: return null
        // The type string follows the same rule as the widgets: subscription stays "subscription",
        // everything else becomes "promo", keyed by the benefit code.
        return MPRBenefitParam(
            type = if (applied.type == MPRBenefitType.SUBSCRIPTION) "subscription" else "promo",
            key = applied.code
        )
    }

    /**
     * Reads the type and code stored in the card's detail by mapToItemWidget, so a card built
     * elsewhere must fill them the same way.
     */
    fun buildSelectedBenefitParam(item: MPRBenefitListItemWidget): MPRBenefitParam {
        return MPRBenefitParam(
            type = item.data.detail.type,
            key = item.data.detail.code
        )
    }

    /**
     * Validates switching to the tapped benefit; the validation result goes to the host, and the
     * shared applied-benefit state changes only when a later list load reports the new applied
     * benefit.
     */
    suspend fun onApplyBenefit(
        itemWidget: MPRBenefitListItemWidget,
        trackUsePromo: Boolean,
        onSuccess: (MPRValidationBenefitsResult) -> Unit,
        onPreorderSessionExpired: (MPRPreorderSessionExpiredSheetRequest) -> Unit,
        onFailure: (String) -> Unit
    ) {

        // Use-promo events fire only when the caller asks for them and the card is a promotion;
        // subscription cards are never tracked here.
        if (trackUsePromo && itemWidget.data.type == MPRBenefitCardType.PROMOTION) {
            // currentProperties is set only by loadBenefitList, so before a successful first load
            // these fields are the string "null".
            val eventName = MPRBenefitListEvents.UsePromoClicked(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                currentProperties?.carType.toString(),
                itemWidget.data.detail.category,
                serviceTypeId = currentProperties?.serviceTypeId.toString(),
                eventType = MPRBenefitListEvents.EventType.CLEVERTAP
            )
            val eventNameGA = MPRBenefitListEvents.UsePromoClicked(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                currentProperties?.carType.toString(),
                itemWidget.data.detail.category,
                serviceTypeId = currentProperties?.serviceTypeId.toString(),
                eventType = MPRBenefitListEvents.EventType.GOOGLE_ANALYTICS
            )
            // Tracking happens before the request, so the events are sent even when the apply call
            // fails.
            listOf(eventName, eventNameGA).forEach { MTL.track(it) }
        }
        // The currently applied benefit, or null, is sent with the new one so the server can
        // validate the switch.
        val currentBenefitParam = getCurrentBenefitParam()
        val selectedBenefitParam = buildSelectedBenefitParam(itemWidget)

        applyBenefitUseCase(
            page.request.sessionId,
            MPRBenefitListMapper.mapValidationPaymentToPaymentInfo(page.request.payment),
            currentBenefitParam,
            selectedBenefitParam

        ).fold(
            onSuccess = { validationResult ->
                onSuccess(validationResult)
            },
            onFailure = { error ->
                if (error is MFDError.ServerError && error.isPreorderSessionExpired) {
                    onPreorderSessionExpired(error.asPreorderSessionExpiredSheetRequest())
                } else {
                    // Apply, cancel and submit fall back to generalError, unlike the loads, which
                    // use loadFailed.
                    onFailure(error.message ?: page.ui.errorMessages.generalError)
                }
            }
        )
    }

    // =========================================================================
    // CANCEL BENEFIT
    // =========================================================================

    suspend fun onCancelBenefit(
        onSuccess: (MPRValidationBenefitsResult) -> Unit,
        onPreorderSessionExpired: (MPRPreorderSessionExpiredSheetRequest) -> Unit,
        onFailure: (String) -> Unit
    ) {

        // With no applied benefit this throws instead of calling onFailure, so callers must offer
        // cancel only while a benefit is active.
        val currentBenefitParam = getCurrentBenefitParam() ?: throw Exception("No active benefit to cancel")

        // Only the current benefit is sent; the host receives the validation result and must
        // reload to refresh the list.
        cancelBenefitUseCase(
            page.request.sessionId,
            MPRBenefitListMapper.mapValidationPaymentToPaymentInfo(page.request.payment),
            currentBenefitParam
        ).fold(
            onSuccess = { validationResult ->
                onSuccess(validationResult)
            },
            onFailure = { error ->
                if (error is MFDError.ServerError && error.isPreorderSessionExpired) {
                    onPreorderSessionExpired(error.asPreorderSessionExpiredSheetRequest())
                } else {
                    onFailure(error.message ?: page.ui.errorMessages.generalError)
                }
            }
        )
    }


    // =========================================================================
    // SUBMIT PROMO CODE
    // =========================================================================

    suspend fun onSubmitPromoCode(
        code: String,
        onSuccess: (MPRValidationBenefitsResult) -> Unit,
        onPreorderSessionExpired: (MPRPreorderSessionExpiredSheetRequest) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Null here means no benefit is applied, and the typed code is validated on its own.
        val currentBenefitParam = getCurrentBenefitParam()
        // The code is sent as typed, without trimming or checking for blank.
        submitPromoCodeUseCase(
            page.request.sessionId,
            MPRBenefitListMapper.mapValidationPaymentToPaymentInfo(page.request.payment),
            currentBenefitParam,
            code
        ).fold(
            onSuccess = { validationResult ->
                onSuccess(validationResult)
            },
            onFailure = { error ->
                if (error is MFDError.ServerError && error.isPreorderSessionExpired) {
                    onPreorderSessionExpired(error.asPreorderSessionExpiredSheetRequest())
                } else {
                    onFailure(error.message ?: page.ui.errorMessages.generalError)
                }
            }
        )
    }


    // =========================================================================
    // HELPERS
    // =========================================================================

    fun updateBannerApplied(promoCode: String) {
        // The filled-in text is written into appliedSuccessTemplate, built each time from the
        // template captured at page init, so every call fills the %PROMO_CODE% placeholder afresh.
        val banner = page.ui.body.benefitList.ui.promoBanner
        page.ui.body.benefitList.ui.promoBanner = MPRPromoBannerWidget(
            ui = banner.ui.copy(
                appliedSuccessTemplate = initialAppliedSuccessTemplate.replace("%PROMO_CODE%", promoCode)
            ),
            data = banner.data.copy(
                state = MPRPromoBannerState.APPLIED,
                promoCode
            )
        )
    }

    /**
     * Resets the banner to input mode and clears its code while keeping its display text
     * unchanged.
     */
    fun updateBannerInput() {
        val banner = page.ui.body.benefitList.ui.promoBanner
        // The banner is replaced with a new widget object instead of being changed in place, so
        // holders of the old widget keep the old state.
        page.ui.body.benefitList.ui.promoBanner = MPRPromoBannerWidget(
            ui = banner.ui,
            data = banner.data.copy(
                state = MPRPromoBannerState.INPUT,
                ""
            )
        )
    }

    // =========================================================================
    // ON BACK TO CONFIRMATION
    // =========================================================================

    /**
     * Navigates back to confirmation with the session promotion parameter and the mapped payment.
     *
     * @param updatedPayment If not null, replaces page.request.payment before the payment is mapped.
     *   If null, the payment previously received from host app is used.
     */
    fun onBackToConfirmation(
        updatedPayment: MPRValidationPayment?,
        sessionParameter: MRTOrderConfirmationPromotionParameter?,
        onNavigate: (Collection<MRTOrderConfirmationPromotionParameter>?, MRTPayment?) -> Unit
    ) {
        // The display-unit callback is cleared first, so no further codes arrive once the user
        // leaves the page.
        unregisterCleverTapCallback()
        val benefitResponse = ArrayList<MRTOrderConfirmationPromotionParameter>().apply {
            // A null parameter or one with a blank key yields an empty list, never null, so the
            // host always receives a collection.
            if (sessionParameter != null && sessionParameter.key.isNotBlank()) {
                add(sessionParameter)
            }
        }

        // A null updatedPayment keeps the payment already on the request, and a non-null one
        // replaces it for any later call on this page too.
        if (updatedPayment != null) {
            page.request.payment = updatedPayment
        }

        // Mapping happens after the possible replacement, so the navigated payment reflects the
        // update.
        val paymentData = MPRBenefitListMapper.mapValidationPaymentToMRTPayment(page.request.payment)

        onNavigate(benefitResponse, paymentData)
    }


    /**
     * Register CleverTap display unit callback.
     */
    fun registerCleverTapCallback(
        onCleverTapDataReceived: (List<MPRBenefitParam>?) -> Unit
    ) {
        // Registering replaces any earlier display-unit callback; onBackToConfirmation is the only
        // place here that clears it.
        MDK.setCleverTapDisplayUnitCallback { rawData ->

            val promoList = parseCleverTapData(rawData)

            // An empty parse result, whether from bad JSON or units without codes, never reaches
            // onCleverTapDataReceived.
            if (promoList.isNotEmpty()) {
                println("✅ CleverTap special benefits: ${promoList.map { it.key }}")

                // Only the first parsed code's unit is tracked, even when several units yielded
                // codes; parseCleverTapData has already dropped blank unit ids.
                val unitId = promoList.first().unitId.takeIf { !it.isNullOrBlank() }

                unitId?.let {
                    MTL.track(
                        MTLCleverTapBuiltInEvents.DisplayUnitViewed(
                            unitId = it
                        )
                    )
                }

                // The whole list, which may span several units, goes to the host, typically to
                // reload through onLoadBenefitWithParam.
                onCleverTapDataReceived(promoList)

            } else {
                println("⚠️ No valid CleverTap benefits found")
            }
        }
    }

    /**
     * Turns the display-unit JSON array into promo parameters, one per non-blank promo_code_
     * value; for example, a unit with wzrk_id "u1" and custom_kv
     * {"promo_code_1":"ABC","promo_code_2":"","title":"x"} yields a single promo parameter with
     * unitId "u1" and key "ABC".
     */
    fun parseCleverTapData(displayUnitsJson: String): List<MPRBenefitParam> {
        val result = mutableListOf<MPRBenefitParam>()

        // Only parsing errors and a non-array root are caught here; each of them returns an empty
        // list.
        val jsonArray = try {
            Json.parseToJsonElement(displayUnitsJson).let {
                // The return inside let leaves parseCleverTapData itself, not just the lambda.
                it as? JsonArray ?: run {
                    println("❌ CleverTap JSON root is not array")
                    return emptyList()
                }
            }
        } catch (e: Exception) {
            println("❌ Invalid CleverTap JSON: ${e.message}")
            return emptyList()
        }

        // Units that are not objects, or lack a unit id or custom_kv, are skipped one by one
        // without stopping the others.
        jsonArray.forEach { displayElement ->

            val displayObject = displayElement as? JsonObject ?: return@forEach

            // ✅ unitId dari wzrk_id (WAJIB)
            val unitId = displayObject["wzrk_id"]?.jsonPrimitive?.contentOrNull
                ?: ""

            if (unitId.isBlank()) {
                println("⚠️ Missing wzrk_id, skip unit")
                return@forEach
            }

            // A missing custom_kv skips the unit; only promo_code_ keys inside it count as codes.
            val customKv = displayObject["custom_kv"]?.jsonObject
            if (customKv == null) {
                println("⚠️ No custom_kv for unitId=$unitId")
                return@forEach
            }

            // Codes keep custom_kv's entry order, null or blank values are dropped, and duplicates
            // across units are kept.
            customKv.entries
                .filter { it.key.startsWith("promo_code_") }
                .mapNotNull { it.value.jsonPrimitive.contentOrNull }
                .filter { it.isNotBlank() }
                .forEach { promoCode ->
                    result.add(
                        MPRBenefitParam(
                            unitId = unitId,
                            type = "promo",
                            promoCode
                        )
                    )
                }
        }

        // Results from every unit are joined into one flat list in array order.
        return result
    }

    /**
     * Safe to call more than once here, since it only clears the callback that
     * registerCleverTapCallback set.
     */
    fun unregisterCleverTapCallback() {
        MDK.clearCleverTapDisplayUnitCallback()
    }

}
