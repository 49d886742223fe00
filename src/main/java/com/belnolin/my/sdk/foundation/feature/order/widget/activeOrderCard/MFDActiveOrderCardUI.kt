/*
 * Describes an active order card as a data model built from shared text, image, label and button
 * models plus a passcode widget, which can be decoded from serialized data and passed as a
 * Parcelable.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode.MFDActiveOrderPasscodeWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "status" fills header, and the snake_case keys fill shareTrip and
 * backgroundShuttle. No property has a default or is nullable, so decoding fails when any key is
 * absent.
 */
@Parcelize
@Serializable
data class MFDActiveOrderCardUI(
    val label: MFDLabelUI,
    @SerialName("status") val header: MFDTextUI,
    val title: MFDTextUI,
    val desc: MFDTextUI,
    val link: MFDTextUI,
    val icon: MFDImageUI,
    val passcode: MFDActiveOrderPasscodeWidget,
    val call: MFDButtonUI,
    val chat: MFDButtonUI,
    @SerialName("share_trip") val shareTrip: MFDButtonUI,
    @SerialName("background_shuttle") val backgroundShuttle: MFDImageUI
) : MFDViewUI() {
}
