/*
 * Holds bottom sheet content, namely a main button, an error button read from the JSON key
 * error_button, and a list of id/name/url entries, both serializable and Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundTncBottomSheet(
    val button: MFDButtonUI,
    
    @SerialName("error_button")
    val errorButton: MFDButtonUI,
    
    val data: List<MSTTncData>
) : Parcelable {
    
    /**
     * Each field defaults to null, so entries missing any key still deserialize.
     */
    @Parcelize
    @Serializable
    data class MSTTncData(
        var id: Int? = null,
        var name: String? = null,
        var url: String? = null
    ) : Parcelable
}
