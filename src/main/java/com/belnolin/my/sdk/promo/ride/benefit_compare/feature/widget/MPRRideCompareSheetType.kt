/*
 * Names five kinds of comparison sheet as a closed set of constants.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

enum class MPRRideCompareSheetType {
    CANCEL_SUBSCRIPTION,
    COMPARE_PROMO,
    COMPARE_PROMO_PAYMENT,
    COMPARE_PROMO_SERVICE_TYPE,
    COMPARE_ALL
}
