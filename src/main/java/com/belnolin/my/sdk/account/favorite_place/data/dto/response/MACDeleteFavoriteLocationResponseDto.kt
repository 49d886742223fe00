/*
 * Models a delete call's response, reading the JSON key success into isSuccess, for
 * kotlinx.serialization and Parcelable use.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSuccess stays null when the JSON has no success key, which is distinct from an explicit false.
 */
@Parcelize
@Serializable
internal data class MACDeleteFavoriteLocationResponseDto(
    @SerialName(value = "success")
    val isSuccess: Boolean? = null
) : Parcelable
