/*
 * Builds the ride benefit list page models from string keys passed to t and from domain data.
 * buildInitialPage puts together the toolbar, a placeholder body and the error messages; that body
 * has a shimmer of 5, a blank active benefit card, no list items and an empty widget whose flag is
 * false. Once data arrives, buildLoadedPageBody rebuilds the body from an MPRRideBenefitList. It
 * reuses the same builders, picks the input or applied promo banner, maps each item, sets the
 * shimmer's second flag to false and sets the empty-state flag. Most builders are suspend only
 * because t is called as a suspend member of the feature.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.mapper

import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitItem
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.MPRRideBenefitListFeature
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListErrorMessages
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageBody
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageUI
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRidePageBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitDetail
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListEmptyDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListEmptyProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDetail
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListShimmerDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListShimmerWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListToolbarDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListToolbarProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListToolbarWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerState
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerWidget

/**
 * Maps MPR Ride Benefit List data to page, body and widget models.
 *
 * This layer translates MPR-specific domain data into widget representations
 * such as active benefit, promo banner, list items, and empty state models.
 */
internal suspend fun MPRRideBenefitListFeature.buildInitialPage(
    request: MPRRideBenefitListPageRequest,
): MPRRidePageBenefitList = MPRRidePageBenefitList(
    request,
    ui = MPRRideBenefitListPageUI(
        toolbar = buildToolbarWidget(),
        body = buildPageBody(),
        errorMessages = buildErrorMessages(),
    ),
)

/**
 * The toolbar always has the back button enabled, and its title comes from the page title key.
 */
internal suspend fun MPRRideBenefitListFeature.buildToolbarWidget(): MPRRideBenefitListToolbarWidget =
    MPRRideBenefitListToolbarWidget(
        ui = MPRRideBenefitListToolbarDisplay(
            title = t("benefit_list_page_title"),
            "ic_arrow_back",
        ),
        data = MPRRideBenefitListToolbarProperties(
            showBackButton = true,
        ),
    )

/**
 * Initial body only: the item list is empty and every sub-widget is a default builder result, so
 * buildLoadedPageBody must replace this body before any benefits appear.
 */
internal suspend fun MPRRideBenefitListFeature.buildPageBody(): MPRRideBenefitListPageBody =
    MPRRideBenefitListPageBody(
        benefitList = MPRRideBenefitListWidget(
            ui = MPRRideBenefitListDisplay(
                buildPromoBanner(),
                buildShimmerWidget(),
                buildActiveBenefit(),
                emptyList(),
                buildEmptyWidget(),
            ),
        ),
    )

/**
 * Default banner in INPUT state with an empty second property; buildPromoBannerApplied copies this
 * result and changes only the template, the state and that property.
 */
internal suspend fun MPRRideBenefitListFeature.buildPromoBanner(): MPRRidePromoBannerWidget =
    MPRRidePromoBannerWidget(
        ui = MPRRidePromoBannerDisplay(
            t("benefit_list_banner_input_placeholder"),
            "ic_voucher",
            "ic_arrow_right",
            "ic_check_circle",
            "",
            t("benefit_list_banner_applied_description"),
            t("benefit_list_banner_applied_change_button"),
        ),
        data = MPRRidePromoBannerProperties(
            state = MPRRidePromoBannerState.INPUT,
            "",
            true,
        ),
    )

/**
 * Not suspend and not an extension because it uses no strings from t; the 5 and true here differ
 * from the loaded body, which passes 5 and false.
 */
internal fun buildShimmerWidget(): MPRRideBenefitListShimmerWidget =
    MPRRideBenefitListShimmerWidget(
        ui = MPRRideBenefitListShimmerDisplay(
            5,
            true,
        ),
    )

/**
 * Blank active card with empty texts, a false second flag and a promotion-typed detail;
 * buildLoadedPageBody uses it whenever no benefit is applied.
 */
internal suspend fun MPRRideBenefitListFeature.buildActiveBenefit(): MPRRideActiveBenefitWidget =
    MPRRideActiveBenefitWidget(
        ui = MPRRideActiveBenefitDisplay(
            icon = "",
            iconDescription = "",
            header = "",
            title = "",
            description = "",
            subtitleIcon = "",
            subtitle = "",
            badge = "",
            caption = "",
            t("benefit_list_cancel_button"),
        ),
        data = MPRRideActiveBenefitProperties(
            type = MPRRideBenefitCardType.PROMOTION,
            false,
            MPRRideActiveBenefitDetail(
                "",
                type = "promotion",
                services = emptyList(),
                "",
                "",
            ),
        ),
    )

/**
 * The empty-state flag starts false here; buildLoadedPageBody recomputes it from the loaded items
 * and applied benefit.
 */
internal suspend fun MPRRideBenefitListFeature.buildEmptyWidget(): MPRRideBenefitListEmptyWidget =
    MPRRideBenefitListEmptyWidget(
        ui = MPRRideBenefitListEmptyDisplay(
            title = t("benefit_list_empty_title"),
            description = t("benefit_list_empty_description"),
            "ic_empty_promo",
        ),
        data = MPRRideBenefitListEmptyProperties(
            false,
        ),
    )

/**
 * Three messages, passed by position in the order load, session, general.
 */
internal suspend fun MPRRideBenefitListFeature.buildErrorMessages(): MPRRideBenefitListErrorMessages =
    MPRRideBenefitListErrorMessages(
        t("benefit_list_error_load"),
        t("benefit_list_error_session"),
        t("benefit_list_error_general"),
    )

// =========================
// DOMAIN -> UI MODELS
// =========================

internal suspend fun MPRRideBenefitListFeature.buildLoadedPageBody(
    benefitList: MPRRideBenefitList,
): MPRRideBenefitListPageBody {
    // Items are mapped in their domain order, so the list keeps the order of benefitList.items.
    val items = benefitList.items.map(::mapToItemWidget)
    val applied = benefitList.appliedBenefit

    // A null applied benefit makes the comparison false, so it gets the input banner. An applied
    // subscription also gets the input banner, while its card still appears through
    // mapToActiveWidget.
    val promoBanner = if (applied?.type == MPRRideBenefitType.PROMO) {
        // Smart cast: applied is non-null here because its type matched PROMO.
        buildPromoBannerApplied(applied.ref.promotionCode)
    } else {
        buildPromoBanner()
    }

    // Arguments are positional: banner, shimmer, active card, items, empty widget. The shimmer
    // keeps the count of 5 but its second flag is false rather than the true used in
    // buildShimmerWidget.
    val ui = MPRRideBenefitListDisplay(
        promoBanner,
        MPRRideBenefitListShimmerWidget(
            ui = MPRRideBenefitListShimmerDisplay(
                5,
                false,
            ),
        ),
        applied?.let(::mapToActiveWidget) ?: buildActiveBenefit(),
        items,
        buildEmptyWidget().let { emptyWidget ->
            val isEmptyState = items.isEmpty() && applied == null
            // Example: zero items and no applied benefit gives true. Zero items with an applied
            // promo gives false, so the active card shows instead of the empty state.
            emptyWidget.copy(
                data = emptyWidget.data.copy(isEmptyState),
            )
        },
    )

    // The loaded body keeps the same wrapper shape as buildPageBody, so callers can swap one for
    // the other.
    return MPRRideBenefitListPageBody(
        benefitList = MPRRideBenefitListWidget(ui = ui),
    )
}

/**
 * Starts from the default banner so icons and texts stay the same, then fills in the code and
 * switches the state to APPLIED.
 */
internal suspend fun MPRRideBenefitListFeature.buildPromoBannerApplied(
    promoCode: String,
): MPRRidePromoBannerWidget = buildPromoBanner().let { base ->
    val safePromoCode = promoCode
    // Every "%PROMO_CODE%" in the template is replaced. For example, with code "RIDE10" a template
    // "Code %PROMO_CODE% used" becomes "Code RIDE10 used". The raw code is also stored as the
    // second data property.
    base.copy(
        ui = base.ui.copy(
            appliedSuccessTemplate = base.ui.appliedSuccessTemplate.replace("%PROMO_CODE%", safePromoCode),
        ),
        data = base.data.copy(
            state = MPRRidePromoBannerState.APPLIED,
            safePromoCode,
        ),
    )
}

/**
 * Converts one domain item into a list card; the type and ID rules are the same as in
 * mapToActiveWidget, so a change to one should be mirrored in the other.
 */
internal fun mapToItemWidget(item: MPRRideBenefitItem): MPRRideBenefitListItemWidget {
    // Only SUBSCRIPTION maps to a subscription card; PROMO and any other domain type fall back to
    // PROMOTION.
    val type = when (item.type) {
        MPRRideBenefitType.SUBSCRIPTION -> MPRRideBenefitCardType.SUBSCRIPTION
        else -> MPRRideBenefitCardType.PROMOTION
    }

    // Promotions are identified by their promotion code, and everything else by the subscription
    // order ID as text, for example order 42 becomes "42".
    val benefitId = when (type) {
        MPRRideBenefitCardType.PROMOTION -> item.ref.promotionCode
        else -> item.ref.subscriptionOrderId.toString()
    }

    // The same ID goes into both id and code, even for subscriptions, and
    // unitId stays empty.
    return MPRRideBenefitListItemWidget(
        data = MPRRideBenefitListItemProperties(
            type = type,
            isEligibleToUse = item.isEligibleToUse,
            isApplied = item.isApplied,
            detail = MPRRideBenefitListItemDetail(
                id = benefitId,
                type = when (type) {
                    // The detail type string is derived from the card type, not the domain type,
                    // so any non-subscription domain type becomes "promotion".
                    MPRRideBenefitCardType.PROMOTION -> "promotion"
                    else -> "subscription"
                },
                unitId = "",
                services = item.services,
                code = benefitId,
            ),
        ),
        ui = MPRRideBenefitListItemDisplay(
            icon = item.display.icon,
            iconDescription = item.display.iconDescription,
            header = item.display.header,
            title = item.display.title,
            description = item.display.description,
            subtitleIcon = item.display.subtitleIcon,
            subtitle = item.display.subtitle,
            badge = item.display.badge,
            caption = item.display.caption,
            cancelButtonText = item.display.cancelButton,
            applyButtonText = item.display.applyButton,
            disableButtonText = item.display.disabledButton,
        ),
    )
}

/**
 * Builds the highlighted card for the applied benefit. Unlike the blank card from
 * buildActiveBenefit, its second flag is true and its detail carries real IDs.
 */
internal fun mapToActiveWidget(item: MPRRideBenefitItem): MPRRideActiveBenefitWidget {
    // Same fallback as in mapToItemWidget: anything except SUBSCRIPTION becomes PROMOTION.
    val type = when (item.type) {
        MPRRideBenefitType.SUBSCRIPTION -> MPRRideBenefitCardType.SUBSCRIPTION
        else -> MPRRideBenefitCardType.PROMOTION
    }

    // Same ID rule as list items, so an applied benefit and its list entry get matching IDs.
    val benefitId = when (type) {
        MPRRideBenefitCardType.PROMOTION -> item.ref.promotionCode
        else -> item.ref.subscriptionOrderId.toString()
    }

    // Detail arguments are positional: benefitId, type string, services, benefitId again, then an
    // empty string.
    return MPRRideActiveBenefitWidget(
        data = MPRRideActiveBenefitProperties(
            type = type,
            true,
            MPRRideActiveBenefitDetail(
                benefitId,
                type = when (type) {
                    // As for list items, this string follows the card type and uses only
                    // "promotion" or "subscription".
                    MPRRideBenefitCardType.PROMOTION -> "promotion"
                    else -> "subscription"
                },
                services = item.services,
                benefitId,
                "",
            ),
        ),
        ui = MPRRideActiveBenefitDisplay(
            icon = item.display.icon,
            iconDescription = item.display.iconDescription,
            header = item.display.header,
            title = item.display.title,
            description = item.display.description,
            subtitleIcon = item.display.subtitleIcon,
            subtitle = item.display.subtitle,
            badge = item.display.badge,
            caption = item.display.caption,
            item.display.cancelButton,
        ),
    )
}
