/*
 * Loads a Lottie animation into a LottieAnimationView, either from an MFDAnimationUI or from an
 * explicit type, provider and src. When it comes from an MFDAnimationUI, applyUI then styles the
 * view.
 */
package com.zalnelin.bluebird.utils.extension

import com.airbnb.lottie.LottieAnimationView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

fun LottieAnimationView.applyAnimationUI(ui: MFDAnimationUI?): LottieAnimationView {
    ui?.let {
        loadAnimation(it.type, it.provider, it.src)
        applyUI(it)
    }
    return this
}

fun LottieAnimationView.loadAnimation(type: MFDAnimationType, provider: MFDAnimationProvider, src: String) {
    // Only the LOTTIE and LOTTIE_JSON providers load anything, and any other provider leaves the
    // view unchanged. Depending on type, src is read as an asset name, a URL or raw JSON with no
    // cache key.
    val isLottie = provider == MFDAnimationProvider.LOTTIE || provider == MFDAnimationProvider.LOTTIE_JSON
    when (type) {
        MFDAnimationType.LOCAL -> if (isLottie) setAnimation(src)
        MFDAnimationType.REMOTE -> if (isLottie) setAnimationFromUrl(src)
        MFDAnimationType.RESOURCE -> if (isLottie) setAnimationFromJson(src, null)
    }
}
