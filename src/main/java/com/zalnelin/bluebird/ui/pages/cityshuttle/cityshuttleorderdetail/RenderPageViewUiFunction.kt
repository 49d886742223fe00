/*
 * Binds a View to the top-level applyUI extension for MFDViewUI. Unlike the fragment wrappers, the
 * owner is the ViewKt file class, looked up by Class.forName at construction, which throws
 * ClassNotFoundException if that class is absent. The descriptor lists the View receiver as its
 * first parameter.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderPageViewUiFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.belnolin.my.sdk.foundation.utils.extension.ViewKt"),
    "applyUI",
    "applyUI(Landroid/view/View;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDViewUI;)V",
    1
), Function1<MFDViewUI?, Unit> {
    /**
     * A nullable style is forwarded as is, and how a null is treated is up to applyUI.
     */
    override fun invoke(p1: MFDViewUI?) {
        (this.receiver as View).applyUI(p1)
    }
}
