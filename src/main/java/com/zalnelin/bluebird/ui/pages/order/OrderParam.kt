/*
 * Parcelable navigation argument holding one optional Int, null by default.
 */
package com.zalnelin.bluebird.ui.pages.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderParam(
    var orderTabActive:Int? = null
): Parcelable
