/*
 * Acts as a callable that applies an MFDImageUI? to the ImageView given at construction, using the
 * app's applyImageUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.utils.extension.applyImageUI

internal class RenderWidget1_1_5_2ImageUi(private val imageView: ImageView) : (MFDImageUI?) -> Unit {
    override fun invoke(ui: MFDImageUI?) {
        imageView.applyImageUI(ui)
    }
}
