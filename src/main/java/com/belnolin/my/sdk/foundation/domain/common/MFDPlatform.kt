/*
 * Client platforms, each mapped to the string held in type.
 */
package com.belnolin.my.sdk.foundation.domain.common

enum class MFDPlatform(
    val type: String
) {
    ANDROID("Android"),
    IOS("IOS"),
    ANDROID_HUAWEI("Android Huawei")
}
