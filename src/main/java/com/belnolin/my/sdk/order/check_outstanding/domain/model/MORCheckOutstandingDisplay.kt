/*
 * Parcelable holder of the non-null icon, title, description and action strings for the check
 * result.
 */
package com.belnolin.my.sdk.order.check_outstanding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORCheckOutstandingDisplay(
    val icon: String,
    val title: String,
    val description: String,
    val action: String
) : Parcelable
