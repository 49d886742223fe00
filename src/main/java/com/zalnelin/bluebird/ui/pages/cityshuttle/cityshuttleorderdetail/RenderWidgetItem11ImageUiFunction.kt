/*
 * Binds an ImageView to the app's own applyImageUI extension. That function returns ImageView, as
 * ")Landroid/widget/ImageView;" in the descriptor shows, but this wrapper is a
 * Function1<MFDImageUI?, Unit>. It therefore extends AdaptedFunctionReference and drops the
 * returned view.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.zalnelin.bluebird.utils.extension.applyImageUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderWidgetItem11ImageUiFunction(receiver: Any) : AdaptedFunctionReference(1, receiver, Class.forName("com.zalnelin.bluebird.utils.extension.ImageViewKt"), "applyImageUI", "applyImageUI(Landroid/widget/ImageView;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDImageUI;)Landroid/widget/ImageView;", 9), Function1<MFDImageUI?, Unit> {
    /**
     * The value returned by applyImageUI is discarded, and only its effect on the view counts.
     */
    override fun invoke(p1: MFDImageUI?) {
        (this.receiver as ImageView).applyImageUI(p1)
    }
}
