/*
 * Binds a TextView to the TextViewKt applyUI overload for MFDTextUI, so text styling can be passed
 * as a Function1. The owner class is resolved by name when the object is built.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderWidgetItem10TextUiFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.belnolin.my.sdk.foundation.utils.extension.TextViewKt"),
    "applyUI",
    "applyUI(Landroid/widget/TextView;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDTextUI;)V",
    1
), Function1<MFDTextUI?, Unit> {
    /**
     * The receiver is cast to TextView rather than View, so binding a plain View fails here with
     * ClassCastException.
     */
    override fun invoke(p1: MFDTextUI?) {
        (this.receiver as TextView).applyUI(p1)
    }
}
