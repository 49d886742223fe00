/*
 * Holds a contact center page's UI as a data tree that can be serialized and parcelled, and lets
 * callers apply a receiver lambda to the root view and to each of its three child widgets.
 */
package com.belnolin.my.sdk.shuttle.feature.contactcenter.page

import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTContactCenterPage(
    val ui: MSTContactCenterPageUI
) : MFDPage(), Parcelable {

    fun applyPageUI(
        selfUI: MFDViewUI.() -> Unit, 
        toolbarUI: MFDToolbarWidget.() -> Unit, 
        helperTextUI: MFDTextUI.() -> Unit, 
        actionButtonUI: MFDButtonUI.() -> Unit
    ) {
        // The lambdas run in a fixed order: the root view first, then the toolbar, helper text and
        // action button.
        ui.selfUI()
        ui.toolbar.toolbarUI()
        ui.helperText.helperTextUI()
        ui.actionButton.actionButtonUI()
    }
    
    /**
     * When serialized, the helper text and action button fields use the snake_case keys
     * "helper_text" and "action_button", and the toolbar keeps its own name.
     */
    @Parcelize
    @Serializable
    data class MSTContactCenterPageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("helper_text")
        val helperText: MFDTextUI,
        @SerialName("action_button")
        val actionButton: MFDButtonUI,
    ) : MFDViewUI(), Parcelable
}
