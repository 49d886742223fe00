/*
 * Holds the "code" parameter key under a GR-suffixed name, with the same string as
 * PromoParam.CODE_CT.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromListParam(val param: String) {
    CODE_GR("code")
}
