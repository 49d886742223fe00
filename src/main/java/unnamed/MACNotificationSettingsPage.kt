/*
 * Wraps a page's UI description, a serializable, parcelable record holding one toolbar widget, and
 * lets callers handle that record and its toolbar through separate callbacks.
 */
package unnamed

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class MACNotificationSettingsPage(@JvmField val ui: MACNotificationSettingsPageUI) : MFDPage() {

    @Parcelize
    @Serializable
    @SerialName("MACNotificationSettingsPage.MACNotificationSettingsPageUI")
    data class MACNotificationSettingsPageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
    ) : MFDViewUI()

    /**
     * Runs selfUI on the whole record first, then toolbarUI on its toolbar, always in that order.
     */
    fun applyPageUI(selfUI: (MACNotificationSettingsPageUI) -> Unit, toolbarUI: (MFDToolbarWidget) -> Unit) {
        selfUI(ui)
        toolbarUI(ui.toolbar)
    }
}
