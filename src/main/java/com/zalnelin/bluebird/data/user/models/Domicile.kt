/*
 * Holds one domicile record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable.
 */
package com.zalnelin.bluebird.data.user.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
@Parcelize
data class Domicile(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("domicile_en")
        var domicileEn: String? = null,

        @SerializedName("domicile_id")
        var domicileId: String? = null
) : Parcelable
