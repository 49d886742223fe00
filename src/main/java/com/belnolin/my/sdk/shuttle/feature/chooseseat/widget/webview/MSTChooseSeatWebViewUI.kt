/*
 * Wraps a web view description as a view UI model, read from JSON.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWebViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize needs a Parcelable type, which the MFDViewUI supertype must supply.
 */
@Parcelize
@Serializable
data class MSTChooseSeatWebViewUI(
    @SerialName(value = "web_view")
    val webView: MFDWebViewUI
) : MFDViewUI()
