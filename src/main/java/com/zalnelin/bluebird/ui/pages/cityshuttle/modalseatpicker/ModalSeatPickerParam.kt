/*
 * Parcelable argument for opening the modal seat picker.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalSeatPickerParam(
    var id: Long = 0,
    var isFromEditFilter: Boolean = false,
) : Parcelable {
    /**
     * Excluded from parceling, so after a Bundle round trip this reverts to the empty lambda.
     */
    @IgnoredOnParcel
    var onResult: () -> Unit = {}
}
