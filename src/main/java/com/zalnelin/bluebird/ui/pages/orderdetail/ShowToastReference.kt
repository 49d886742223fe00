/*
 * Exposes the view model's showToast as a function that takes an MFDToastUI.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI

internal fun OrderDetailViewModel.showToastReference(): (MFDToastUI) -> Unit {
    return this::showToast
}
