/*
 * Lists the kinds of file resource, from main-screen assets to payment and loyalty terms.
 */
package com.belnolin.my.sdk.foundation.feature.other.fileresources.constant.type

internal enum class MFDFileResourceType {
    /**
     * Declaration order fixes each ordinal, so inserting constants shifts later ones.
     */
    MAIN_SCREEN_BACKGROUND,
    MAIN_SCREEN_ICON,
    MAIN_SCREEN_PRIVACY_POLICY,
    MAIN_SCREEN_TNC,
    CONFIRMATION_SCREEN_TNC,
    LINKAJA_TNC,
    DANA_TNC,
    GOPAY_TNC,
    CC_SCREEN_ADD,
    ISAKU_TNC,
    SHOPEE_PAY_TNC,
    GOLDENBIRD_COUNTER,
    LOYALTY_TIER_INFORMATION,
    LOYALTY_TIER_BENEFIT_INFORMATION,
    LOYALTY_TERM_AND_CONDITION,
    LOYALTY_FAQ,
    LOYALTY_MICROSITE,
    UNKNOWN,
}
