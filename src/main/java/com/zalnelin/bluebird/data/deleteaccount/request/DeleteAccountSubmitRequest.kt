/*
 * Carries an optional password, reason and description for a request body, and each of them
 * defaults to null.
 */
package com.zalnelin.bluebird.data.deleteaccount.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson writes reason under the JSON key reason_deleted. The fields are private, so other code can
 * only set them through the constructor.
 */
@Parcelize
data class DeleteAccountSubmitRequest(
    @SerializedName("password")
    private val password: String? = null,
    @SerializedName("reason_deleted")
    private val reason: String? = null,
    @SerializedName("description")
    private val description: String? = null
) : Parcelable
