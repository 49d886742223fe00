/*
 * Turns a navigation into an OpenWebView side effect carrying its content plus the webview's
 * toolbar title and button text, and sends it through _sideEffect.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation

internal suspend fun MRTFormDailyViewModel.sendOpenWebViewEffect(navigation: MRTNavigation) =
    _sideEffect.send(
        MRTFormDailySideEffect.OpenWebView(
            navigation.content,
            navigation.webview.toolbarTitle,
            navigation.webview.buttonText
        )
    )
