/*
 * Describes a page whose UI holds a toolbar and a search box, can be serialized and parcelled, and
 * passes each part of that UI to callbacks the caller supplies.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox.MSTSearchBoxWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTSearchAreaPage(
    private val ui: MSTSearchAreaPageUI,
) : MFDPage() {

    /**
     * Because ui is private, callers reach it through these callbacks, which run in a fixed order:
     * the whole UI first, then the toolbar, then the search box.
     */
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        searchBoxUI: (MSTSearchBoxWidget) -> Unit,
    ) {
        selfUI(ui)
        ui.also {
            toolbarUI(it.toolbar)
            searchBoxUI(it.searchBox)
        }
    }

    @Serializable
    @Parcelize
    data class MSTSearchAreaPageUI(
        val toolbar: MFDToolbarWidget,
        @SerialName("search_box")
        val searchBox: MSTSearchBoxWidget,
    ) : MFDViewUI()
}
