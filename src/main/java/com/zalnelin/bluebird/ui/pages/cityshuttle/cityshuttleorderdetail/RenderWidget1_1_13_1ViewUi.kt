/*
 * Acts as a callable that applies an MFDViewUI? to a plain View, so any View subclass fits; null
 * goes straight on to applyUI.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderWidget1_1_13_1ViewUi(private val view: View) : (MFDViewUI?) -> Unit {
    override fun invoke(ui: MFDViewUI?) {
        view.applyUI(ui)
    }
}
