/*
 * Parcelable order-type parameter. onRefresh sits outside the constructor, so it is not parcelled
 * and is a no-op after restore.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolBusOrderListParam(
    val type: String
) : Parcelable {

    var onRefresh: (Boolean) -> Unit = {
    }
}
