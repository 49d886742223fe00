package com.belnolin.my.sdk.promo.benefit_list.feature.page.mapper

import com.belnolin.my.sdk.promo.benefit_list.feature.MPRBenefitListFeature
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListErrorMessages
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageBody
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageUI
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRPageBenefitList
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListEmptyDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListEmptyProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListShimmerDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListShimmerWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListToolbarDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListToolbarProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListToolbarWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerState
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerWidget

/**
 * MPRBenefitListMapper — mapper buat MPRBenefitListFeature.
 *
 * Susun presentation model awal (PageUI + WidgetUI + nested Display + Properties).
 * Semua text resolve via feature.t("id").
 */

// ─── Variable Global Scope ──────────────────────────────────────────────────
// No module-level constants — all text sourced from feature.t via buildXxx helpers


// ─── Initial + Toolbar + Empty (super function parent) ─────────────────────

/**
 * buildInitialPage — susun PageUI awal: toolbar, body, dan error messages.
 */
internal suspend fun buildInitialPage(
    feature: MPRBenefitListFeature,
    request: MPRBenefitListPageRequest
): MPRPageBenefitList {
    // Text lookups run in written order: the toolbar title first, then the body keys, then the
    // error keys. Each feature.t call suspends, so this function suspends once per key.
    val toolbar_widget = buildToolbarWidget(feature)

    // The request is passed through unchanged as basePageRequest.
    return MPRPageBenefitList(
        request,
        MPRBenefitListPageUI(
            toolbar_widget,
            buildPageBody(feature),
            errorMessages = buildErrorMessages(feature),
        )
    )
}

/**
 * buildToolbarWidget — toolbar top dengan back icon.
 */
suspend fun buildToolbarWidget(feature: MPRBenefitListFeature): MPRBenefitListToolbarWidget {
    // Only the title goes through feature.t. The icon is passed as a plain resource name string,
    // and the same holds for the other icon fields in this file.
    return MPRBenefitListToolbarWidget(
        MPRBenefitListToolbarDisplay(
            feature.t("benefit_list_page_title"),
            "ic_arrow_back",
        ),
        MPRBenefitListToolbarProperties(
            true,   // always true in benefit list flow
        ),
    )
}

// ─── Body composer (widget utama di super ROOT) ─────────────────────────────

/**
 * buildPageBody — composer MPRBenefitListWidget: promo banner, shimmer, active benefit,
 * list benefit card (awal kosong), dan empty state.
 */
suspend fun buildPageBody(feature: MPRBenefitListFeature): MPRBenefitListPageBody {
    // The initial body has the shimmer on, an empty card list and the empty state flagged off. Its
    // texts are still resolved here, so the body is complete before any results arrive.
    return MPRBenefitListPageBody(
        MPRBenefitListWidget(
            MPRBenefitListDisplay(
                buildPromoBanner(feature),
                buildShimmerWidget(),                              // shimmer skeleton list — 5 placeholders
                buildActiveBenefit(feature),
                emptyList(),                              // no benefit cards in the initial page
                buildEmptyWidget(feature),
            ),
        ),
    )
}

/**
 * buildPromoBanner — reusable widget promo banner.
 *
 * Default state: mode=INPUT, code_applied_value="", is_promo_highlight=true.
 */
suspend fun buildPromoBanner(feature: MPRBenefitListFeature): MPRPromoBannerWidget {
    // The banner starts in INPUT mode with an empty input and an empty applied code. The
    // applied-state texts are resolved now as well, so the widget carries the text for both modes
    // from the start.
    return MPRPromoBannerWidget(
        MPRPromoBannerDisplay(
            feature.t("benefit_list_banner_input_placeholder"),
            "ic_voucher",
            "ic_arrow_right",
            "ic_check_circle",        // applied state icon
            "",
            feature.t("benefit_list_banner_applied_description"),
            feature.t("benefit_list_banner_applied_change_button"),
        ),
        MPRPromoBannerProperties(
            MPRPromoBannerState.INPUT,
            "",
            true,
        ),
    )
}

/**
 * buildShimmerWidget — shimmer loading skeleton dengan 5 placeholder slots.
 */
fun buildShimmerWidget(): MPRBenefitListShimmerWidget {
    // This is not suspend and takes no feature because it has no text to resolve. The placeholder
    // count is fixed at 5 and does not depend on any data.
    return MPRBenefitListShimmerWidget(
        MPRBenefitListShimmerDisplay(
            5,                                                          // fixed count; UI render 5 shimmer placeholders
            true,
        ),
    )
}

/**
 * buildActiveBenefit — reusable widget tunggal di atas cards. Text awal kosong,
 * kecuali teks tombol cancel.
 */
suspend fun buildActiveBenefit(feature: MPRBenefitListFeature): MPRActiveBenefitWidget {
    // All content texts and detail fields start blank, and only the cancel button text is looked
    // up. The type PROMOTION and detail_tag "promotion" are set together, so change them as a
    // pair.
    return MPRActiveBenefitWidget(
        MPRActiveBenefitDisplay(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            feature.t("benefit_list_cancel_button"),
        ),
        MPRActiveBenefitProperties(
            type = MPRBenefitCardType.PROMOTION,
            false,    // default enabled
            detail = MPRActiveBenefitDetail(
                "",
                "promotion",
                "",
                "",
                "",
            ),
        ),
    )
}

// ─── buildEmptyWidget ───────────────────────────────────────────────────────

/**
 * buildEmptyWidget — widget untuk state EMPTY: icon + title + description.
 */
suspend fun buildEmptyWidget(feature: MPRBenefitListFeature): MPRBenefitListEmptyWidget {
    // The title and description are resolved even though is_empty_state starts false. Turning the
    // flag on later needs no further text lookup.
    return MPRBenefitListEmptyWidget(
        ui = MPRBenefitListEmptyDisplay(
            feature.t("benefit_list_empty_title"),
            feature.t("benefit_list_empty_description"),
            "ic_empty_promo",
        ),
        data = MPRBenefitListEmptyProperties(
            false,    // default false
        ),
    )
}

/**
 * buildErrorMessages — teks error yang dikirim ke UI: load, session, dan general.
 */
suspend fun buildErrorMessages(feature: MPRBenefitListFeature): MPRBenefitListErrorMessages {
    // Each field takes the text of a separate key: load goes to the title, session to the
    // description, and general to arr_error_list.
    return MPRBenefitListErrorMessages(
        feature.t("benefit_list_error_load"),
        feature.t("benefit_list_error_session"),
        feature.t("benefit_list_error_general"),
    )
}
