/*
 * Request body with only an optional phone number under "phone"; when it is null, default Gson
 * output leaves the key out.
 */
package com.zalnelin.bluebird.data.schoolbus.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolBusOrderRequest(

    @SerializedName("phone")
    private val phone: String? = null
) : Parcelable
