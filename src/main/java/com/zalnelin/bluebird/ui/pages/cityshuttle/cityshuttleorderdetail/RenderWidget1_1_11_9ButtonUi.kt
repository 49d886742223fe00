/*
 * Acts as a callable that applies an MFDButtonUI to a Button through applyUI; unlike the text and
 * image renderers, its parameter is non-null.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.Button
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class RenderWidget1_1_11_9ButtonUi(private val button: Button) : (MFDButtonUI) -> Unit {
    override fun invoke(ui: MFDButtonUI) {
        button.applyUI(ui)
    }
}
