/*
 * Pairs a numeric id with reason text. Gson maps both from JSON keys, and Parcelize makes the
 * class parcelable.
 */
package com.zalnelin.bluebird.data.deleteaccount.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Reasons(
    @SerializedName("id")
    val id: Int,
    @SerializedName("reason")
    val reason: String
) : Parcelable
