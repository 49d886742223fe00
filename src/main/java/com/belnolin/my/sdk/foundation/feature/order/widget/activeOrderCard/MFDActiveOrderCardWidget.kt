/*
 * Pairs an active order's data with its card's UI description and hands each piece to
 * caller-supplied callbacks. applyWidgetUI passes the whole UI object, then each of its eleven
 * sub-elements, to the matching callback; navigation picks one of two navigation callbacks by the
 * order category.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode.MFDActiveOrderPasscodeWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The ui field is private, so outside code reaches its parts only through applyWidgetUI.
 */
@Parcelize
@Serializable
data class MFDActiveOrderCardWidget(
    val data: MFDActiveOrderCardData,
    private val ui: MFDActiveOrderCardUI,
) : MFDWidget(), Parcelable {
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        labelUI: (MFDLabelUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        linkUI: (MFDTextUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        passcodeUI: (MFDActiveOrderPasscodeWidget) -> Unit,
        callUI: (MFDButtonUI) -> Unit,
        chatUI: (MFDButtonUI) -> Unit,
        shareTripUI: (MFDButtonUI) -> Unit,
        backgroundShuttleUI: (MFDImageUI) -> Unit,
    ) {
        // Each callback runs once, synchronously, in parameter order, starting with the whole UI
        // object before its parts.
        selfUI.invoke(ui)
        labelUI.invoke(ui.label)
        headerUI.invoke(ui.header)
        titleUI.invoke(ui.title)
        descUI.invoke(ui.desc)
        linkUI.invoke(ui.link)
        iconUI.invoke(ui.icon)
        passcodeUI.invoke(ui.passcode)
        callUI.invoke(ui.call)
        chatUI.invoke(ui.chat)
        shareTripUI.invoke(ui.shareTrip)
        backgroundShuttleUI.invoke(ui.backgroundShuttle)
    }

    fun navigation(
        navigateToOrderDetail: (MFDActiveOrderCardData) -> Unit,
        navigateToShuttleOrderDetail: (MFDActiveOrderCardData) -> Unit,
    ) {
        // Only the exact, case-sensitive category "shuttle" selects the shuttle detail; every
        // other value goes to the general order detail, and both receive the same data.
        when (data.category) {
            "shuttle" -> navigateToShuttleOrderDetail.invoke(data)
            else -> navigateToOrderDetail.invoke(data)
        }
    }
}
