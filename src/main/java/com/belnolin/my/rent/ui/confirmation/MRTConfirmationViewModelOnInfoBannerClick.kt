/*
 * Turns the banner's navigation data into a web-view page request and emits it as
 * NavigateToRefundPolicy through _sideEffect.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest

internal suspend fun MRTConfirmationViewModel.onInfoBannerClickSideEffect(
    navigation: MRTNavigation,
) {
    _sideEffect.send(
        SideEffect.NavigateToRefundPolicy(
            MRTWebViewPageRequest(
                navigation.webview.toolbarTitle,
                navigation.content
            )
        )
    )
}
