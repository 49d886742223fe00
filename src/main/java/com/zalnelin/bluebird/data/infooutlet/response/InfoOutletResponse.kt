/*
 * Parcelable holder, via @Parcelize, for the nullable url read from the JSON key "url".
 */
package com.zalnelin.bluebird.data.infooutlet.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoOutletResponse(
    @SerializedName("url")
    val url: String?
) : Parcelable
