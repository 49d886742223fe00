/*
 * Binds an ImageView to the ImageViewKt applyUI overload that takes MFDImageUI. Other files bind
 * same-named applyUI functions for View and TextView, which are told apart only by owner class and
 * descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderWidgetItem10ImageUiFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.belnolin.my.sdk.foundation.utils.extension.ImageViewKt"),
    "applyUI",
    "applyUI(Landroid/widget/ImageView;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDImageUI;)V",
    1
), Function1<MFDImageUI, Unit> {
    /**
     * Unlike the View and TextView variants, this style parameter is non-null, so callers must
     * supply an MFDImageUI.
     */
    override fun invoke(p1: MFDImageUI) {
        (this.receiver as ImageView).applyUI(p1)
    }
}
