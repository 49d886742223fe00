/*
 * Callback that passes each nullable view UI value to applyUI on the held View, so a widget's UI
 * can be applied as a function value.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.view.View

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class PickSeatRenderWidgetApplyUi(private val receiver: View) : (MFDViewUI?) -> Unit {

    override fun invoke(ui: MFDViewUI?) {
        receiver.applyUI(ui)
    }
}
