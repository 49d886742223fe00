/*
 * Pairs a message with the added or updated favorite place as a Parcelable, with the parceling
 * code generated by @Parcelize.
 */
package com.belnolin.my.sdk.account.favorite_place.feature.result

import android.os.Parcelable

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace

import kotlinx.parcelize.Parcelize

@Parcelize
data class MACAddOrUpdateFavoritePlaceResult(
    val message: String,
    val result: MACFavoritePlace,
): Parcelable
