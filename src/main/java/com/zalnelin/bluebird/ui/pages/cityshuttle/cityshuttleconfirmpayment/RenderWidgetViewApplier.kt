/*
 * Holds one View and, each time it is called with an MFDViewUI model, passes that model to its
 * applyUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderWidgetViewApplier(private val receiver: View) : (MFDViewUI) -> Unit {
    override
    fun invoke(ui: MFDViewUI) {

        receiver.applyUI(ui)

    }
}
