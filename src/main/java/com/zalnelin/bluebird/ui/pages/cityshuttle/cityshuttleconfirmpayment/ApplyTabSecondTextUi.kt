/*
 * Works like the first-tab variant but is bound to the second tab's TextView, and reapplies the
 * given text settings on each call.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

internal class ApplyTabSecondTextUi(private val tabSecondText: TextView) : (MFDTextUI) -> Unit by {
    tabSecondText.applyUI(it)
}
