/*
 * Emits a side effect asking the screen to open a web view.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation

internal suspend fun MRTFormDailyViewModel.openWebView(navigation: MRTNavigation) {
    // Arguments go in the order content, toolbar title, button text.
    _sideEffect.send(MRTFormDailySideEffect.OpenWebView(
        navigation.content,
        navigation.webview.toolbarTitle,
        navigation.webview.buttonText,
    ))
}
