/*
 * Gson-mapped service entry whose fuel type defaults to "CNG" when none is given.
 */
package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("fuel_type")
    val fuelType: String = "CNG"
)
