/*
 * Acts as a callable that applies an MFDTextUI? to the TextView given at construction by
 * forwarding it to the foundation applyUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderWidget1_1_14_3TextUi(private val view: TextView) : (MFDTextUI?) -> Unit {
    override fun invoke(ui: MFDTextUI?) {
        view.applyUI(ui)
    }
}
