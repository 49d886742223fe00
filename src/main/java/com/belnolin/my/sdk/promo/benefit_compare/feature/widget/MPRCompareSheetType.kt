package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

/**
 * Kind of comparison a compare sheet is opened for; internal, so only this module chooses one.
 */
internal enum class MPRCompareSheetType {
    /**
     *  Comparison user want to cancel subscription
     */
    CANCEL_SUBSCRIPTION,

    /**
     * Comparison when changing between promotions
     */
    COMPARE_PROMO,

    /**
     * Comparison when changing between payment method.
     */
    COMPARE_PROMO_PAYMENT,

    /**
     *  Comparison when changing between every type of service.
     */
    COMPARE_PROMO_SERVICE_TYPE,

    /**
     *  Comparison user has clicked have active existing benefit & want to change to new one
     */
    COMPARE_ALL
}
