/*
 * Holds one TextView and, each time it is called with an MFDTextUI model, passes that model to the
 * view's applyUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RefreshCounterWidgetTextApplier(private val receiver: TextView) : (MFDTextUI) -> Unit {
    override
    fun invoke(ui: MFDTextUI) {

        receiver.applyUI(ui)

    }
}
