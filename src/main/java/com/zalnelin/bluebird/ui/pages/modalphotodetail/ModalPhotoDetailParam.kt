/*
 * Wraps a possibly null DeliveryInformation and a sender flag into one Parcelable argument.
 */
package com.zalnelin.bluebird.ui.pages.modalphotodetail

import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.DeliveryInformation
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalPhotoDetailParam(
    val deliveryInformation: DeliveryInformation?,
    val fromSender: Boolean
) : Parcelable
