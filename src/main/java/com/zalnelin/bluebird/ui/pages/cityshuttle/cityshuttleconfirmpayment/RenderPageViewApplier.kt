/*
 * Holds one View and applies each MFDViewUI model it is called with through the view's applyUI
 * extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderPageViewApplier(private val receiver: View) : (MFDViewUI) -> Unit {
    override
    fun invoke(ui: MFDViewUI) {

        receiver.applyUI(ui)

    }
}
