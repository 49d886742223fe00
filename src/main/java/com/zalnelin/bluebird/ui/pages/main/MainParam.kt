/*
 * Parcelable value holding an id, an optional navigation target, an active tab index that defaults
 * to -1, and an optional pending order.
 */
package com.zalnelin.bluebird.ui.pages.main

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize data class MainParam(
        val id: Long = 0,
        val navigation: NavigationEnum? = null,
        var tabActive: Int = -1,
        var pendingOrderId: Long? = null,
        var pendingProductType: String? = null
) : Parcelable {
    /**
     * Left out of the parcel, so after a Bundle round trip this is the empty default lambda again.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = { }
}
