/*
 * Holds a second ImageView and, each time it is called with an MFDImageUI model, passes that model
 * to its applyImageUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.utils.extension.applyImageUI

internal class SetTripPurposeSecondImageApplier(private val receiver: ImageView) : (MFDImageUI) -> Unit {
    override
    fun invoke(ui: MFDImageUI) {

        receiver.applyImageUI(ui)

    }
}
