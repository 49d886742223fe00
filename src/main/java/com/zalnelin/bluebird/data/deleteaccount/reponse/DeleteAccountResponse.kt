/*
 * Wraps a single success flag read from the JSON "success" key, and is parcelable through
 * Parcelize.
 */
package com.zalnelin.bluebird.data.deleteaccount.reponse

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteAccountResponse(
    @SerializedName("success")
    val success: Boolean
) : Parcelable
