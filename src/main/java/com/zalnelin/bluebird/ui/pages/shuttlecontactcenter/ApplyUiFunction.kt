/*
 * Lets a view's applyUI extension be passed wherever a function from MFDViewUI to Unit is
 * expected, keeping the view as the bound receiver so each call styles that same view.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import android.view.View

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to View.applyUI on the given view
internal class ApplyUiFunction(view:View?) : (MFDViewUI) -> Unit,
    FunctionReferenceImpl(1, view, Class.forName("com.belnolin.my.sdk.foundation.utils.extension.ViewKt"), "applyUI", "applyUI(Landroid/view/View;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDViewUI;)V", 1) {
    /**
     * Needs a non-null view, because the stored receiver is cast to View before applyUI runs.
     */
    override fun invoke(ui: MFDViewUI) {
        (receiver as View).applyUI(ui)
    }
}
