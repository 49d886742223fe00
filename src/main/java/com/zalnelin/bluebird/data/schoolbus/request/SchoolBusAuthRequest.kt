/*
 * Request body with an optional member code and route type; the null defaults let either be left
 * out, and Gson skips null fields by default.
 */
package com.zalnelin.bluebird.data.schoolbus.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolBusAuthRequest(
    @SerializedName("member_code")
    private val memberCode: Long? = null,

    @SerializedName("route_type")
    private val routeType: String? = null
) : Parcelable
