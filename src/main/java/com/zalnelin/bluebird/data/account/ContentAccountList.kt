/*
 * Gson-mapped account list entry. Each property binds to the JSON key named in its SerializedName,
 * and the last three fields have defaults, so Kotlin callers may leave out the background colours
 * and the second hint.
 */
package com.zalnelin.bluebird.data.account

import com.google.gson.annotations.SerializedName

data class ContentAccountList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("divider_type")
    val dividerType: Int,
    @SerializedName("title_background")
    val titleBackground: Int? = null,
    @SerializedName("hint_new")
    val hintNew: String = "",
    @SerializedName("title_hint_new_background")
    val titleHintNewBackground: Int? = null
)
