/*
 * Converts the decoded confirmation DTO into its Parcelable model, mapping each widget field
 * one-to-one.
 */
package com.belnolin.my.sdk.ride.order.presentation.sdui

import com.belnolin.my.sdk.sdui.mapper.basic.toModel
import com.belnolin.my.sdk.sdui.mapper.composite.toModel
import com.belnolin.my.sdk.sdui.mapper.container.toModel

/**
 * Each toModel call resolves by receiver type to the basic, composite or container mapper imported
 * above.
 */
fun CancelOrderConfirmationComponentDto.toModel(): CancelOrderConfirmationComponentModel =
    CancelOrderConfirmationComponentModel(
        title = title.toModel(),
        subtitle = subtitle.toModel(),
        refundDetailCard = refundDetailCard.toModel(),
        note = note.toModel(),
        actions = actions.toModel(),
    )
