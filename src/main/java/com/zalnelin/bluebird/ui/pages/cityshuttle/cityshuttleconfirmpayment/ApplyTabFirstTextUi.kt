/*
 * Applies the given text settings to the first tab's TextView through the foundation applyUI
 * extension, on every invocation.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class ApplyTabFirstTextUi(private val tabFirstText: TextView) : (MFDTextUI) -> Unit by {
    tabFirstText.applyUI(it)
}
