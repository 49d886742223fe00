/*
 * Packs the create-order inputs into one Parcelable for navigation. The estimates default to 0.0,
 * while category, paymentMethod (nullable) and requestId have no defaults.
 */
package com.zalnelin.bluebird.ui.pages.createorder

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateOrderParam(
    val category: CategoryEnum,
    val estMin: Double = 0.0,
    val estMax: Double = 0.0,
    val paymentMethod: PaymentMethodEnum?,
    val requestId: String,
    val isUpsell: Boolean = false,
    val createOrderImage: String? = null
) : Parcelable
