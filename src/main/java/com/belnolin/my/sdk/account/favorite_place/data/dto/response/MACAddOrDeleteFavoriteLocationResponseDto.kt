/*
 * Models the response body of a favorite location add or delete call, which kotlinx.serialization
 * can decode and Android can pass between components as a Parcelable.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto.response

import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoriteLocationDto
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The data field defaults to null, so a body without it still decodes.
 */
@Parcelize
@Serializable
internal data class MACAddOrDeleteFavoriteLocationResponseDto(
    val data: MACFavoriteLocationDto? = null
) : Parcelable
