/*
 * Holds the mapped cancel-order confirmation widgets in Parcelable form, the component type inside
 * the bottom sheet's screen parameter.
 */
package com.belnolin.my.sdk.ride.order.presentation.sdui

import android.os.Parcelable

import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel
import com.belnolin.my.sdk.sdui.model.composite.ButtonGroupWidgetModel
import com.belnolin.my.sdk.sdui.model.container.SectionCardWidgetModel

import kotlinx.parcelize.Parcelize

/**
 * The fields mirror the DTO one-for-one, so adding a part means changing the DTO, the mapper and
 * this class together.
 */
@Parcelize
data class CancelOrderConfirmationComponentModel(
    val title: TextWidgetModel,
    val subtitle: TextWidgetModel,
    val refundDetailCard: SectionCardWidgetModel,
    val note: TextWidgetModel,
    val actions: ButtonGroupWidgetModel,
) : Parcelable
