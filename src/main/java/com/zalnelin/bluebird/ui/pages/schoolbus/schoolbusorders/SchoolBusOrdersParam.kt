/*
 * Parcelable screen argument that carries an order id, which defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SchoolBusOrdersParam(
    val id: Long = 0
) : Parcelable {
    /**
     * This is not parceled, so a restored copy gets the no-op default.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
