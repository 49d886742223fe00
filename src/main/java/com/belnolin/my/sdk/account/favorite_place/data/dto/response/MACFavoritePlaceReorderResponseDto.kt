/*
 * Serializable, parcelable response body for a favorite-place reorder call, carrying only its
 * success flag.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MACFavoritePlaceReorderResponseDto(

    @SerialName("success")
    val success: Boolean

) : Parcelable
