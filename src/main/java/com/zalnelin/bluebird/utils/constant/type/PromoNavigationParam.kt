/*
 * Holds the navigation-origin parameter key, spelled the same as
 * PromoForYouParam.IS_FROM_NAVIGATION.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoNavigationParam(val param: String) {
    IS_FROM_NAVIGATION("Is From Navigation"),
}
