/*
 * Three home-screen widget kinds, each carrying a nullable list of items of unchecked element
 * type.
 */
package com.zalnelin.bluebird.data.promo.models

sealed class HomeNativeDisplayWidget {
    data class CustomMarketingWebview(val items: List<*>?) : HomeNativeDisplayWidget()
    data class Gamification(val items: List<*>?) : HomeNativeDisplayWidget()
    data class PassportEndYear(val items: List<*>?) : HomeNativeDisplayWidget()
}
