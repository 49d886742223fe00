/*
 * Defines the serialized shape of the cancel-order confirmation component, with each part held as
 * a widget DTO.
 */
package com.belnolin.my.sdk.ride.order.presentation.sdui

import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetDto
import com.belnolin.my.sdk.sdui.dto.composite.ButtonGroupWidgetDto
import com.belnolin.my.sdk.sdui.dto.container.SectionCardWidgetDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderConfirmationComponentDto(
    val title: TextWidgetDto,
    val subtitle: TextWidgetDto,
    @SerialName("refund_detail_card")
    val refundDetailCard: SectionCardWidgetDto,
    val note: TextWidgetDto,
    val actions: ButtonGroupWidgetDto,
)
