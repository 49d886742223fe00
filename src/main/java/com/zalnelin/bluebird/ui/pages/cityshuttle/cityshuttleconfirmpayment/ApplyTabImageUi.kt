/*
 * Applies the given image settings to the held ImageView on every invocation, using the app's own
 * applyImageUI extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.utils.extension.applyImageUI

internal class ApplyTabImageUi(private val imageView: ImageView) : (MFDImageUI) -> Unit by {
    imageView.applyImageUI(it)
}
