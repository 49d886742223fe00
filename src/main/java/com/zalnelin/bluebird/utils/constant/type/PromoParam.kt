/*
 * Holds the "code" parameter key under a CT-suffixed name.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoParam(val param: String) {
    CODE_CT("code")
}
