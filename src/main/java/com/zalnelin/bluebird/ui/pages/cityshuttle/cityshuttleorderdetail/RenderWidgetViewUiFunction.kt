/*
 * Binds a View to the MFDViewUI applyUI extension, resolving its ViewKt owner by name at
 * construction. Invoke later casts the stored receiver back to View and forwards the style.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.view.View
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderWidgetViewUiFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.belnolin.my.sdk.foundation.utils.extension.ViewKt"),
    "applyUI",
    "applyUI(Landroid/view/View;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDViewUI;)V",
    1
), Function1<MFDViewUI?, Unit> {
    /**
     * Because the interface parameter is MFDViewUI?, a null style reaches applyUI, and any
     * handling of null happens there.
     */
    override fun invoke(p1: MFDViewUI?) {
        (this.receiver as View).applyUI(p1)
    }
}
