/*
 * Lists the dotted keys that name file resources, one per enum constant, where the first segment
 * groups the screen or provider and most keys end in a _id or _en language suffix.
 */
package com.belnolin.my.sdk.foundation.data.other.constant.type

/**
 * Type of the image and html source
 * @param[type] type name for query purpose
 */
internal enum class FileResourceType(val type: String) {
    MAIN_SCREEN_BACKGROUND("main.screen.background"),
    MAIN_SCREEN_ICON("main.screen.icon"),
    MAIN_SCREEN_PRIVACY_POLICY_EN("main.screen.privacy_policy_en"),
    MAIN_SCREEN_PRIVACY_POLICY_ID("main.screen.privacy_policy_id"),
    MAIN_SCREEN_TNC_ID("main.screen.tnc_id"),
    MAIN_SCREEN_TNC_EN("main.screen.tnc_en"),

    /**
     * Confirmation keys use the service_type_0 prefix rather than a confirmation prefix, so a
     * lookup must use that exact string.
     */
    CONFIRMATION_SCREEN_TNC_ID("service_type_0.screen.tnc_id"),
    CONFIRMATION_SCREEN_TNC_EN("service_type_0.screen.tnc_en"),

    LINKAJA_TNC_ID("linkaja.screen.tnc_id"),
    LINKAJA_TNC_EN("linkaja.screen.tnc_en"),
    DANA_TNC_ID("dana.screen.tnc_id"),
    DANA_TNC_EN("dana.screen.tnc_en"),
    GOPAY_TNC_ID("gopay.screen.tnc_id"),
    GOPAY_TNC_EN("gopay.screen.tnc_en"),
    /**
     * This key has no language suffix, unlike the paired entries around it.
     */
    CC_SCREEN_ADD("cc.screen.add"),
    ISAKU_TNC_ID("isaku.screen.tnc_id"),
    ISAKU_TNC_EN("isaku.screen.tnc_en"),
    SHOPEE_PAY_TNC_ID("shopeepay.screen.tnc_id"),
    SHOPEE_PAY_TNC_EN("shopeepay.screen.tnc_en"),

    GOLDENBIRD_COUNTER("goldenbird.counter"),

    LOYALTY_TIER_INFORMATION_ID("loyalty.screen.info_id"),
    LOYALTY_TIER_BENEFIT_INFORMATION_ID("loyalty.screen.tier_id"),
    LOYALTY_TERM_AND_CONDITION_ID("loyalty.screen.tnc_id"),
    LOYALTY_FAQ_ID("loyalty.screen.faq_id"),

    LOYALTY_TIER_INFORMATION_EN("loyalty.screen.info_en"),
    LOYALTY_TIER_BENEFIT_INFORMATION_EN("loyalty.screen.tier_en"),
    LOYALTY_TERM_AND_CONDITION_EN("loyalty.screen.tnc_en"),
    LOYALTY_FAQ_EN("loyalty.screen.faq_en"),
    /**
     * The microsite key has no language pair and ends in microsite_url.
     */
    LOYALTY_MICROSITE("loyalty.screen.microsite_url"),
    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    UNKNOWN("local.none");

    /**
     * An empty companion lets extension functions be declared on FileResourceType.Companion.
     */
    companion object
}
