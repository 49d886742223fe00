/*
 * Holds one occupation record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable.
 */
package com.zalnelin.bluebird.data.user.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
@Parcelize
data class Occupation(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("occupation_en")
        var occupationEn: String? = null,

        @SerializedName("occupation_id")
        var occupationId: String? = null
) : Parcelable
