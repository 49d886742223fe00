/*
 * Builds the first state of a template page from its arguments, before any content is shown. The
 * toolbar shows a back button and no menu. The body starts in LOADING, with its three middle
 * fields null and a label from t("Retry"). The footer holds a primary button that is disabled and
 * not loading. buildInitialPage calls the suspend function buildInitialFooter, so both must run
 * inside a coroutine.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page.mapper

import com.belnolin.my.sdk.rent.template.page.feature.MRTTemplateFeature
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePage
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageArgs
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageBody
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageFooter
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageState
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageToolbar
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageUI
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplatePrimaryButtonData
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplatePrimaryButtonUI
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplatePrimaryButtonWidget

internal suspend fun MRTTemplateFeature.buildInitialPage(pageArgs: MRTTemplatePageArgs): MRTTemplatePage {
    // Only a null title falls back to t("Page Title"); an empty string from the args is kept as it
    // is.
    val pageTitle = pageArgs.title ?: t("Page Title")

    return MRTTemplatePage(
        args = pageArgs,
        ui = MRTTemplatePageUI(
            toolbar = MRTTemplatePageToolbar(
                title = pageTitle,
                showBackButton = true,
                showMenuButton = false
            ),
            body = MRTTemplatePageBody(
                MRTTemplatePageState.LOADING,
                null,
                null,
                null,
                t("Retry")
            ),
            footer = buildInitialFooter()
        )
    )
}

internal suspend fun MRTTemplateFeature.buildInitialFooter(): MRTTemplatePageFooter {
    // This function always returns a footer, so a page from buildInitialPage never starts with a
    // null footer, even though MRTTemplatePageUI allows one.
    return MRTTemplatePageFooter(
        primaryButton = MRTTemplatePrimaryButtonWidget(
            ui = MRTTemplatePrimaryButtonUI(
                title = t("Continue")
            ),
            data = MRTTemplatePrimaryButtonData(
                isEnabled = false,
                isLoading = false
            )
        )
    )
}
