/*
 * Holds the receipt screen's inputs. Parcelize makes it Parcelable for the navigation Bundle, and
 * because every field has a default, ReceiptSubscriptionParam() is valid.
 */
package com.zalnelin.bluebird.ui.pages.receiptsubscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptSubscriptionParam (
    val subsOrderId: Long? = null,
    val isDialogMode: Boolean = false,
    var isFromPurchasing: Boolean = false,
    var paymentMethod: String? = null
) : Parcelable
