/*
 * Holds one country entry decoded by kotlinx.serialization, mapping snake_case keys such as
 * region_code, phone_number_prefix, name_en and name_id onto JVM-visible fields.
 */
package com.belnolin.my.sdk.foundation.data.other

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CountryCodeEntity(
    @JvmField
    val id: Int,
    @JvmField
    @SerialName("region_code")
    val regionCode: String,
    @JvmField
    val icon: String,
    @JvmField
    @SerialName("phone_number_prefix")
    val prefix: String,
    @JvmField
    @SerialName("name_en")
    val nameEn: String,
    @JvmField
    @SerialName("name_id")
    val nameId: String
)
