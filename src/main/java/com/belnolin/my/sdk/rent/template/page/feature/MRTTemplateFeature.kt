/*
 * Holds one template page in a shared object property, builds it from the arguments on init, and
 * passes its toolbar, body and footer to the caller's callbacks. Each state change replaces the
 * page with a copy and reports the new body.
 */
package com.belnolin.my.sdk.rent.template.page.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePage
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageArgs
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageBody
import com.belnolin.my.sdk.rent.template.page.feature.page.MRTTemplatePageState
import com.belnolin.my.sdk.rent.template.page.feature.page.mapper.buildInitialPage

object MRTTemplateFeature : MRTBaseFeature() {
    /**
     * Shared by every caller of this object; reading it before onPageInit assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: MRTTemplatePage

    suspend fun onPageInit(
        args: MRTTemplatePageArgs,
        onToolbarReady: (Any?) -> Unit,
        onBodyReady: (MRTTemplatePageBody) -> Unit,
        onFooterReady: (Any?) -> Unit,
    ) {
        page = buildInitialPage(args)

        onToolbarReady(page.ui.toolbar)
        onBodyReady(page.ui.body)
        onFooterReady(page.ui.footer)

        // After the initial body, onBodyReady fires twice more, first with LOADING and then with
        // SUCCESS or ERROR.
        loadData(onBodyReady, onFooterReady)
    }

    suspend fun loadData(
        onBodyReady: (MRTTemplatePageBody) -> Unit,
        onFooterReady: (Any?) -> Unit,
    ) {
        updatePageState(MRTTemplatePageState.LOADING, onBodyReady)

        try {
            // ERROR is reported only if this update throws.
            updatePageState(MRTTemplatePageState.SUCCESS, onBodyReady)
        } catch (_: Exception) {
            updatePageState(MRTTemplatePageState.ERROR, onBodyReady)
        }
    }

    fun updatePageState(
        newState: MRTTemplatePageState,
        onBodyReady: (MRTTemplatePageBody) -> Unit,
    ) {
        // The body is copied rather than mutated, so the page and the callback both receive the
        // same new immutable body.
        val newBody = page.ui.body.copy(state = newState)
        page =
            page.copy(
                ui =
                    page.ui.copy(
                        body = newBody,
                    ),
            )
        onBodyReady(newBody)
    }
}
