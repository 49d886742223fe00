/*
 * Parcelable input for choosing a place. It holds the session id, the place type and the chosen
 * place, and the repository converts it to a DTO.
 */
package com.belnolin.my.sdk.rent.search_location.domain.model

import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTChoosePlaceRequest(
    val sessionId: String,
    val type: MPLPlaceType,
    val place: MRTPlace,
) : Parcelable
