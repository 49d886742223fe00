/*
 * Holds the order shown on the receipt and whether the receipt opens in dialog mode, which
 * defaults to false.
 */
package com.zalnelin.bluebird.ui.pages.receipt

import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.OrderDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptParam(
    val order: OrderDetail,
    val isDialogMode: Boolean = false
): Parcelable
