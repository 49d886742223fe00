/*
 * Copies only the checked state from the model onto a CheckBox.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import android.widget.CheckBox

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCheckBoxUI

fun CheckBox.applyUI(checkBox: MFDCheckBoxUI) {
    this.isChecked = checkBox.isChecked
}
