/*
 * Parcelable Gson model carrying two ServiceTypeBundle lists, distance flags and an error code and
 * message. All parameters have defaults, so Kotlin emits a no-argument constructor that Gson uses:
 * absent lists read as empty, isNetworkError as false, and the distance flags as null.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinedServiceTypes(
        @SerializedName("service_types")
        val serviceTypes: List<ServiceTypeBundle> = listOf(),
        @SerializedName("service_types_original")
        val serviceTypesOriginal: List<ServiceTypeBundle> = listOf(),
        @SerializedName("eta")
        val hashing: String? = null,
        @SerializedName("is_network_error")
        val isNetworkError: Boolean = false,
        @SerializedName("display_warning_exceeded_distance")
        val displayWarningDistance: Boolean? = null,
        @SerializedName("display_prohibition_exceeded_distance")
        val displayProhibitionDistance: Boolean? = null,
        @SerializedName("error_code")
        val errorCode: String? = null,
        @SerializedName("message")
        val message: String? = null
) : Parcelable
