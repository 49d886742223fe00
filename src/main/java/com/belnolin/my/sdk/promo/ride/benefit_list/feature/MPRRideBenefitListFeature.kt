/*
 * Drives a ride benefit list screen: it builds the page from a request, loads the benefit list
 * through a use case, and applies, cancels or submits promo codes using the booking, payment,
 * user, fleet and language data of that same request. onPageInit must run first, because every
 * other path reads the lateinit page. The object keeps the applied benefit from the last
 * successful load, and later apply, cancel and submit calls send it as the current benefit ref. A
 * CleverTap display unit callback parses promo codes from raw JSON, tracks a view per unit and
 * hands the codes to the caller. Failures that are session-expired server errors become a sheet
 * request, and other failures become an error string.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListToolbarWidget
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.events.MTLCleverTapBuiltInEvents
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.promo.common.domain.error.isPreorderSessionExpired
import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.promo.ride.benefit_list.analytics.MPRRideBenefitListEvents
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitItem
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideApplyBenefitUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideCancelBenefitUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideGetBenefitListUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideSubmitPromoCodeUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageBody
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRidePageBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.mapper.buildLoadedPageBody
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.sdk.promo.ride.common.domain.error.asRidePreorderSessionExpiredSheetRequest

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.koin.core.component.inject

/**
 * Being a singleton, its fields outlive a single screen; onPageInit resets only page and
 * currentAppliedBenefit, so the CleverTap code map and the last codes carry over between screens.
 */
internal object MPRRideBenefitListFeature : MPRBaseFeature() {

    /**
     * Assigned only in onPageInit, so reading it earlier throws
     * UninitializedPropertyAccessException; applyBenefitList later replaces page.ui.body in place.
     */
    lateinit var page: MPRRidePageBenefitList

    /**
     * Each use case is resolved lazily from Koin on first access, not when the object is created.
     */
    val getBenefitListUseCase: MPRRideGetBenefitListUseCase by inject()
    val applyBenefitUseCase: MPRRideApplyBenefitUseCase by inject()
    val cancelBenefitUseCase: MPRRideCancelBenefitUseCase by inject()
    val submitPromoCodeUseCase: MPRRideSubmitPromoCodeUseCase by inject()

    /**
     * The benefit applied in the most recently loaded benefit list.
     */
    internal var currentAppliedBenefit: MPRRideBenefitItem? = null

    /**
     * Mapping of CleverTap promo code → display unit ID (wzrk_id).
     */
    internal var codeToUnitIdMap: Map<String, String> = emptyMap()

    /** Promo codes passed to the most recent benefit list load. */
    internal var currentClevertapCodes: List<String> = emptyList()

    /**
     * Null after onPageInit until a load succeeds whose list carries an applied benefit.
     */
    fun appliedBenefit(): MPRRideBenefitItem? = currentAppliedBenefit

    /**
     * Registers the MDK CleverTap display unit callback.
     * Parses promo codes from the raw JSON; when any are found, tracks [DisplayUnitViewed]
     * for each unit with codes, maps each code to its own unit's wzrk_id in [codeToUnitIdMap]
     * and passes the codes to [onCleverTapDataReceived].
     */
    fun registerCleverTapCallback(
        onCleverTapDataReceived: (List<String>) -> Unit,
    ) {
        // The handler replaces codeToUnitIdMap wholesale on each delivery that yields codes. When
        // no codes are found, the map is left untouched and onCleverTapDataReceived is not called.
        MDK.setCleverTapDisplayUnitCallback { rawData ->
            val clevertapCodes = parseCleverTapData(rawData)

            // Example: with unit u1 having promo_code_1=A and promo_code_2=B, and unit u2 having
            // promo_code_1=A, clevertapCodes is [A, B, A] and unitCodes is [(u1, [A, B]), (u2,
            // [A])].
            if (clevertapCodes.isNotEmpty()) {
                // Each unit with a wzrk_id is paired with its own promo codes.
                val unitCodes = try {
                    (Json.parseToJsonElement(rawData) as? JsonArray).orEmpty()
                        .mapNotNull { unit ->
                            val id = (unit as? JsonObject)?.get("wzrk_id")?.jsonPrimitive?.contentOrNull.orEmpty()
                            // Wrapping one unit in a one-element array lets parseCleverTapData,
                            // which only reads arrays, apply the same wzrk_id, custom_kv and
                            // promo_code_ rules to that unit alone.
                            if (id.isBlank()) null else id to parseCleverTapData(JsonArray(listOf(unit)).toString())
                        }
                        .filter { it.second.isNotEmpty() }
                } catch (_: Exception) {
                    // If this second parse fails, no DisplayUnitViewed is tracked and the map
                    // becomes empty, but the codes from the first parse still reach the callback.
                    emptyList()
                }
                // Store promo_code → wzrk_id mapping.
                unitCodes.forEach { (id, _) -> MTL.track(MTLCleverTapBuiltInEvents.DisplayUnitViewed(id)) }
                // Each code maps to the wzrk_id of the unit it came from. A code that appears
                // twice becomes a single key.
                codeToUnitIdMap = unitCodes.flatMap { (id, codes) -> codes.map { it to id } }.toMap()
                // The list passed on keeps duplicates, such as [A, B, A] in the example above. The
                // map is {A to u2, B to u1}, because toMap keeps the last pair for a repeated key.
                onCleverTapDataReceived(clevertapCodes)
            }
        }
    }

    /**
     * Parses CleverTap raw JSON and returns promo codes.
     */
    private fun parseCleverTapData(rawData: String): List<String> {
        // Malformed JSON yields an empty list rather than propagating the exception.
        val jsonElement = try {
            Json.parseToJsonElement(rawData)
        } catch (_: Exception) {
            return emptyList()
        }
        // Only a top-level array is read; an object or primitive at the root yields no codes.
        val jsonArray = jsonElement as? JsonArray ?: return emptyList()

        val promoCodes = mutableListOf<String>()

        for (item in jsonArray) {
            val jsonObject = item as? JsonObject ?: continue
            val wzrkId = jsonObject["wzrk_id"]?.jsonPrimitive?.contentOrNull.orEmpty()
            // A unit without a non-blank wzrk_id contributes no codes, even if its custom_kv holds
            // promo codes.
            if (wzrkId.isBlank()) continue

            // A unit with no custom_kv entry is skipped.
            val customKv = jsonObject["custom_kv"]?.jsonObject ?: continue
            // Keys match by the promo_code_ prefix alone, so promo_code_1 and promo_code_x both
            // count; JSON null values and blank strings are dropped.
            val codes = customKv.entries
                .filter { (key, _) -> key.startsWith("promo_code_") }
                .mapNotNull { (_, value) -> value.jsonPrimitive.contentOrNull }
                .filter { it.isNotBlank() }
            promoCodes += codes
        }

        return promoCodes
    }

    /**
     * Fires the benefit list landing events.
     *
     * Events fired:
     *   1. CleverTap: [BenefitListLanding]
     *   2. GoogleAnalytics: [BenefitListLanding]
     *   3. Smartech: [BenefitListLandingSmartech]
     *   4. [CampaignPromoForYouTriggered]
     */
    fun trackBenefitListLanding() {
        // The first three events get an empty string as their second argument. The Smartech event
        // instead takes the configured language id and the request city, so this needs page to be
        // initialised.
        val events = listOf(
            // Landing (CleverTap + GA)
            MPRRideBenefitListEvents.BenefitListLanding(
                fleetCarType(), "", fleetServiceTypeId(),
                MPRRideBenefitListEvents.EventType.CLEVERTAP,
            ),
            MPRRideBenefitListEvents.BenefitListLanding(
                fleetCarType(), "", fleetServiceTypeId(),
                MPRRideBenefitListEvents.EventType.GOOGLE_ANALYTICS,
            ),
            MPRRideBenefitListEvents.BenefitListLandingSmartech(
                MFD.takeConfig().language.id,
                page.request.city,
            ),
            MPRRideBenefitListEvents.CampaignPromoForYouTriggered(
                fleetCarType(), "", fleetServiceTypeId(),
            ),
        )
        for (event in events) {
            MTL.track(event)
        }
    }

    /**
     * The toolbar callback always runs before the body callback, and both receive the initial page
     * built from the request, before any load.
     */
    suspend fun onPageInit(
        request: MPRRideBenefitListPageRequest,
        onToolbar: (MPRRideBenefitListToolbarWidget?) -> Unit,
        onBody: (MPRRideBenefitListPageBody) -> Unit,
    ) {
        currentAppliedBenefit = null
        page = buildInitialPage(request)
        onToolbar(page.ui.toolbar)
        onBody(page.ui.body)
    }

    /**
     * Shared benefit list load pipeline.
     * @param currentClevertapCodes Promo codes sent with the request; stored in [currentClevertapCodes].
     */
    suspend fun loadBenefitList(
        currentClevertapCodes: List<String> = emptyList(),
        onBody: (MPRRideBenefitListPageBody) -> Unit,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Stored before the request, so it holds the attempted codes even when the load fails;
        // this is needed because the parameter shadows the property.
        this.currentClevertapCodes = currentClevertapCodes

        // The current benefit comes from the page request, not from currentAppliedBenefit, unlike
        // the apply and submit calls.
        getBenefitListUseCase(
            page.request.booking,
            page.request.payment,
            page.request.user,
            page.request.selectedFleets,
            page.request.currentBenefit,
            currentClevertapCodes,
            page.request.language,
        ).fold(
            onSuccess = { benefitList ->
                applyBenefitList(benefitList, onBody)

                // Landing events are fired only after a successful load.
                trackBenefitListLanding()
            },
            onFailure = { throwable ->
                handleLoadFailure(
                    throwable = throwable,
                    onSheetRequest = onSheetRequest,
                    onError = onError,
                )
            },
        )
    }

    /** Loads the benefit list with explicit promo codes, without firing landing events. */
    suspend fun onLoadBenefitWithParam(
        currentClevertapCodes: List<String>,
        onBody: (MPRRideBenefitListPageBody) -> Unit,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        this.currentClevertapCodes = currentClevertapCodes

        // Apart from skipping landing tracking, the request, success path and failure routing
        // match loadBenefitList.
        getBenefitListUseCase(
            page.request.booking,
            page.request.payment,
            page.request.user,
            page.request.selectedFleets,
            page.request.currentBenefit,
            currentClevertapCodes,
            page.request.language,
        ).fold(
            onSuccess = { benefitList ->
                applyBenefitList(benefitList, onBody)
            },
            onFailure = { throwable ->
                handleLoadFailure(
                    throwable = throwable,
                    onSheetRequest = onSheetRequest,
                    onError = onError,
                )
            },
        )
    }

    /**
     * A session-expired server error goes only to onSheetRequest. Any other throwable, including
     * non-server errors, goes to onError with its message, falling back to the loadFailed text
     * when the message is null.
     */
    fun handleLoadFailure(
        throwable: Throwable,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        val serverError = throwable as? MFDError.ServerError
        if (serverError != null && serverError.isPreorderSessionExpired) {
            onSheetRequest(serverError.asRidePreorderSessionExpiredSheetRequest())
            return
        }

        onError(throwable.message ?: page.ui.errorMessages.loadFailed)
    }

    suspend fun applyBenefitList(
        benefitList: MPRRideBenefitList,
        onBody: (MPRRideBenefitListPageBody) -> Unit,
    ) {
        // Null when the loaded list has no applied benefit, which makes later getCurrentBenefitRef
        // calls return null.
        currentAppliedBenefit = benefitList.appliedBenefit

        // Storing the rebuilt body keeps page.ui.body matching the last successful load, not the
        // initial page.
        page.ui.body = buildLoadedPageBody(benefitList)
        onBody(page.ui.body)
    }

    /**
     * Null whenever no benefit is applied, for example right after onPageInit.
     */
    fun getCurrentBenefitRef(): MPRRideBenefitRef? {
        return currentAppliedBenefit?.ref
    }

    /**
     * Promotion cards send their code as the string part with 0 as the number. Other cards send an
     * empty string and parse the code as a Long: code "123" gives ("", 123), while "12a" gives
     * ("", 0).
     */
    fun buildSelectedBenefitRef(item: MPRRideBenefitListItemWidget): MPRRideBenefitRef {
        val isPromotion = item.data.type == MPRRideBenefitCardType.PROMOTION
        return MPRRideBenefitRef(
            if (isPromotion) item.data.detail.code else "",
            if (isPromotion) 0L else item.data.detail.code.toLongOrNull() ?: 0L,
        )
    }

    /**
     * The result goes only to onSuccess; currentAppliedBenefit is not changed here, and only a
     * later applyBenefitList updates it.
     */
    suspend fun onApplyBenefit(
        item: MPRRideBenefitListItemWidget,
        trackUsePromo: Boolean,
        onSuccess: (MPRRideValidationBenefitsResult) -> Unit,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Track "Use Promo Clicked" (CleverTap + GA) for promotion cards.
        if (trackUsePromo && item.data.type == MPRRideBenefitCardType.PROMOTION) {
            // The two events differ only in eventType; the service is the card's first listed
            // service, or empty when it lists none.
            val clevertapEvent = MPRRideBenefitListEvents.UsePromoClicked(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                fleetCarType(),
                item.data.detail.services.firstOrNull().orEmpty(),
                fleetServiceTypeId(),
                eventType = MPRRideBenefitListEvents.EventType.CLEVERTAP,
            )
            val googleAnalyticsEvent = MPRRideBenefitListEvents.UsePromoClicked(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                fleetCarType(),
                item.data.detail.services.firstOrNull().orEmpty(),
                fleetServiceTypeId(),
                eventType = MPRRideBenefitListEvents.EventType.GOOGLE_ANALYTICS,
            )
            listOf(clevertapEvent, googleAnalyticsEvent).forEach(MTL::track)
        }

        val selectedBenefitRef = buildSelectedBenefitRef(item)

        // Sends both the newly selected ref and the ref applied at the last load, which is null
        // when nothing was applied.
        applyBenefitUseCase(
            selectedBenefitRef,
            page.request.booking,
            page.request.payment,
            page.request.user,
            page.request.selectedFleets,
            getCurrentBenefitRef(),
            page.request.language,
        ).fold(
            onSuccess = onSuccess,
            onFailure = { throwable ->
                handleActionFailure(
                    throwable = throwable,
                    onSheetRequest = onSheetRequest,
                    onError = onError,
                )
            },
        )
    }

    suspend fun onCancelBenefit(
        onSuccess: (MPRRideValidationBenefitsResult) -> Unit,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        // When nothing is applied, a default-constructed ref is sent in place of null.
        cancelBenefitUseCase(
            getCurrentBenefitRef() ?: MPRRideBenefitRef(),
            page.request.booking,
            page.request.payment,
            page.request.user,
            page.request.selectedFleets,
            page.request.language,
        ).fold(
            onSuccess = onSuccess,
            onFailure = { throwable ->
                handleActionFailure(
                    throwable = throwable,
                    onSheetRequest = onSheetRequest,
                    onError = onError,
                )
            },
        )
    }

    suspend fun onSubmitPromoCode(
        promoCode: String,
        onSuccess: (MPRRideValidationBenefitsResult) -> Unit,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Like onApplyBenefit it sends the currently applied ref alongside the typed code, but it
        // fires no tracking events.
        submitPromoCodeUseCase(
            promoCode = promoCode,
            page.request.booking,
            page.request.payment,
            page.request.user,
            page.request.selectedFleets,
            getCurrentBenefitRef(),
            page.request.language,
        ).fold(
            onSuccess = onSuccess,
            onFailure = { throwable ->
                handleActionFailure(
                    throwable = throwable,
                    onSheetRequest = onSheetRequest,
                    onError = onError,
                )
            },
        )
    }

    /**
     * Routing matches handleLoadFailure; the only difference is that the fallback text is
     * generalError rather than loadFailed.
     */
    fun handleActionFailure(
        throwable: Throwable,
        onSheetRequest: (MPRRidePreorderSessionExpiredSheetRequest) -> Unit,
        onError: (String) -> Unit,
    ) {
        val serverError = throwable as? MFDError.ServerError
        if (serverError != null && serverError.isPreorderSessionExpired) {
            onSheetRequest(serverError.asRidePreorderSessionExpiredSheetRequest())
            return
        }

        onError(throwable.message ?: page.ui.errorMessages.generalError)
    }

    /**
     * Reads only the first selected fleet; returns an empty string when no fleet is selected or
     * its car type is null.
     */
    fun fleetCarType(): String = page.request.selectedFleets.firstOrNull()?.carType.orEmpty()

    /**
     * The numeric service type id of the first selected fleet, as text; empty when there is no
     * fleet or the id is null.
     */
    fun fleetServiceTypeId(): String = page.request.selectedFleets.firstOrNull()?.serviceTypeId?.toString().orEmpty()
}
