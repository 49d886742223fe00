/*
 * Holds one Button and, each time it is called with an MFDButtonUI model, passes that model to the
 * button's applyUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.Button
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderPageButtonApplier(private val receiver: Button) : (MFDButtonUI) -> Unit {
    override
    fun invoke(ui: MFDButtonUI) {

        receiver.applyUI(ui)

    }
}
