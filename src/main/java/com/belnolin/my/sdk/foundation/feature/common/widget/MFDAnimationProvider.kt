/*
 * Enumerates animation formats; each constant carries its file extension and has one equality
 * check.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

/**
 * MFD Animation Provider
 */
enum class MFDAnimationProvider(val extension: String) {
    RIVE("riv"),
    LOTTIE("lottie"),
    LOTTIE_JSON("json");

    fun isRive() = this == RIVE

    fun isLottie() = this == LOTTIE

    fun isLottieJSON() = this == LOTTIE_JSON
}
