/*
 * Holds one hobby record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable.
 */
package com.zalnelin.bluebird.data.user.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
@Parcelize
data class Hobby(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("hobby_en")
        var hobbyEn: String? = null,

        @SerializedName("hobby_id")
        var hobbyId: String? = null
) : Parcelable
