/*
 * Gson model of the COVID protocol config: an availability flag and content per language, where
 * each language has a title and a list of protocol lines.
 */
package com.zalnelin.bluebird.data.cloudstorage.models

import com.google.gson.annotations.SerializedName

class CovidProtocolResponse(
    @SerializedName("available")
    val available: Boolean = false,
    @SerializedName("content")
    val content: LanguageTypeCovidProtocol
) {

    /**
     * Either language is null when its key is absent from the JSON.
     */
    class LanguageTypeCovidProtocol(
        @SerializedName("en")
        val en: DataShieldCovidProtocol?,
        @SerializedName("id")
        val id: DataShieldCovidProtocol?
    )

    class DataShieldCovidProtocol(
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("list")
        var list: ArrayList<String>? = arrayListOf()
    )
}
