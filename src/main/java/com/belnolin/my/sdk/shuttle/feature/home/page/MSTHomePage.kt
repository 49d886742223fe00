/*
 * Describes a page that can be serialized and parcelled, keeps its UI model private and exposes it
 * only through callbacks, handing the whole view, the back button and the carousel to separate
 * handlers.
 */
package com.belnolin.my.sdk.shuttle.feature.home.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.carousel.MSTHomeCarouselWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHomePage(private val ui: MSTHomePageUI) : MFDPage() {

    @Parcelize
    @Serializable
    data class MSTHomePageUI(
        @SerialName("back") val backButton: MFDImageUI,
        val carousel: MSTHomeCarouselWidget
    ) : MFDViewUI()

    /**
     * The callbacks run at once, in a fixed order: the whole UI first, then the back button, then
     * the carousel.
     */
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        backButtonUI: (MFDImageUI) -> Unit,
        carouselUI: (MSTHomeCarouselWidget) -> Unit
    ) {
        ui.also {
            selfUI(it)
            backButtonUI(it.backButton)
            carouselUI(it.carousel)
        }
    }
}
