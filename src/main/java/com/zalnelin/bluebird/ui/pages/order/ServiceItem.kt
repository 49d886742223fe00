/*
 * Parcelable id and display-text pair that can travel in an Android Bundle.
 */
package com.zalnelin.bluebird.ui.pages.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceItem(
    val id: String,
    val display: String
) : Parcelable
