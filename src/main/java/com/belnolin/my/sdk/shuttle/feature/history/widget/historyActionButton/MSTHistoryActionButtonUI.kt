/*
 * Pairs the share and reorder button models, decoded from JSON keys share_button and
 * reorder_button; the class extends MFDViewUI and can be passed between Android components as a
 * Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHistoryActionButtonUI(
    @SerialName("share_button")
    val shareButton: MFDButtonUI,

    @SerialName("reorder_button")
    val reorderButton: MFDButtonUI,
) : MFDViewUI(), Parcelable {
    /**
     * Returns 0 because neither button model is declared to hold file descriptors.
     */
    override fun describeContents(): Int = 0
}
