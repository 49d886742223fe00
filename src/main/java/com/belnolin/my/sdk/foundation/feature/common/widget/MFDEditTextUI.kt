/*
 * Describes an editable text field as a serializable, parcelable view model with label text, a
 * placeholder and an optional entered value, plus a read-only flag that readOnly() switches on.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDEditTextUI(
    @SerialName("text")
    var text: MFDTextUI = MFDTextUI(""),
    @SerialName("placeholder")
    var placeholder: MFDTextUI = MFDTextUI(""),
    @SerialName("value")
    var data: String? = null
) : MFDViewUI() {
    // Serialized but not part of the parcel, equality or copy.
    @SerialName("is_read_only")
    var isReadOnly: Boolean = false

    /**
     * Sets the flag on this same instance and returns it, so it can be chained after construction
     * without making a copy.
     */
    fun readOnly(): MFDEditTextUI {
        isReadOnly = true
        return this
    }
}
