/*
 * One loyalty option entry that Gson maps from the JSON keys named in each SerializedName;
 * titleBackground is the only nullable field and defaults to null when built in Kotlin.
 */
package com.zalnelin.bluebird.data.optionwebviewloyalty

import com.google.gson.annotations.SerializedName

data class OptionWebViewLoyaltyList (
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
        val titleBackground: Int? = null

)
