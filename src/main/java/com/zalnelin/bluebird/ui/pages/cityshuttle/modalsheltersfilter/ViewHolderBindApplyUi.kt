/*
 * A function object that applies each MFDViewUI it receives to one fixed View through the applyUI
 * extension.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

class ViewHolderBindApplyUi(
    private val receiver: View
) : (MFDViewUI) -> Unit {
    override fun invoke(ui: MFDViewUI) {
        receiver.applyUI(ui)
    }
}
