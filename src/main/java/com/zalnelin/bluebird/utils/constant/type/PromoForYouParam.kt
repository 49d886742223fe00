/*
 * Holds the parameter key telling whether the promo page was reached from navigation.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoForYouParam(val param: String) {
    IS_FROM_NAVIGATION("Is From Navigation")
}
