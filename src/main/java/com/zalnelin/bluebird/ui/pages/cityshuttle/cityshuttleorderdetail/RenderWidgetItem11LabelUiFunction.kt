/*
 * Binds a TextView to the TextViewKt applyUI overload that takes MFDLabelUI rather than MFDTextUI.
 * The descriptor is what selects that overload among the same-named extensions.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.widget.TextView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderWidgetItem11LabelUiFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.belnolin.my.sdk.foundation.utils.extension.TextViewKt"),
    "applyUI",
    "applyUI(Landroid/widget/TextView;Lcom/belnolin/my/sdk/foundation/feature/common/widget/MFDLabelUI;)V",
    1
), Function1<MFDLabelUI, Unit> {
    /**
     * MFDLabelUI must be non-null here, unlike the text and view variants, which accept null.
     */
    override fun invoke(p1: MFDLabelUI) {
        (this.receiver as TextView).applyUI(p1)
    }
}
