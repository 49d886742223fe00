/*
 * Parcelable pair of a place name and its address text.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPLNameAndAddress(
    val name: String,
    val address: String
) : Parcelable
