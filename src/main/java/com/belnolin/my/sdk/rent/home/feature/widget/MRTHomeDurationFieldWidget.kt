/*
 * Wraps a duration-field display object as the ui of a parcelable widget; the empty companion
 * object gives a target for companion extension functions.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeDurationFieldWidget(override val ui: MRTHomeDurationFieldWidgetDisplay) : MRTBaseWidget<MRTHomeDurationFieldWidgetDisplay>() {

    companion object
}
