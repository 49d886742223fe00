package com.zalnelin.bluebird.ui.pages.modalcancelationfee

import android.os.Parcelable
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import kotlinx.parcelize.Parcelize

/**
 * Carries the fee shown by the modal and callbacks for its buttons.
 */
@Parcelize
data class ModalCancelationFeeParam(
    val cancellationFee: CancellationFee
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize doesn't parcel these.
     */
    var onButtonClicked: () -> Unit = {}
    var onButtonBackClicked: () -> Unit = {}
}
