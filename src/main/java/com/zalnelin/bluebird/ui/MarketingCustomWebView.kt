/*
 * Waits 200 milliseconds, then opens the custom marketing web view as a dialog on the current base
 * fragment. The page type, both language URLs and titles, the optional height percentage and the
 * recap data go into a WebViewMarketingCustomParam, whose onDismiss calls the caller's callback.
 */
package com.zalnelin.bluebird.ui

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomFragment
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomParam
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import kotlinx.coroutines.delay

suspend fun MainActivity.showMarketingCustomWebView(
    pageType: PageTypeEnum,
    urlEn: String,
    urlId: String,
    heightPercentage: Int?,
    titleId: String,
    titleEn: String,
    recapData: String,
    onDismissCallback: () -> Unit
) {
    delay(200)

    // With no base fragment, nothing is shown and the dismiss callback is never attached.
    getBaseFragment()?.let {
        val param = WebViewMarketingCustomParam(
            pageType = pageType,
            pageUrlEn = urlEn,
            pageUrlId = urlId,
            heightPercentage = heightPercentage,
            titleId = titleId,
            titleEn = titleEn,
            recapData = recapData,
        ).also { param ->
            param.onDismiss = { onDismissCallback() }
        }

        it.showDialogWidget(
            fragment = WebViewMarketingCustomFragment.newInstance(param),
            styleRes = R.style.ThemeForWebViewMarketingCustom,
            pageTypeEnum = pageType
        )
    }
}
