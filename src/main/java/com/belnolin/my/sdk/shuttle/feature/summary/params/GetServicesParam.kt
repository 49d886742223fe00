package com.belnolin.my.sdk.shuttle.feature.summary.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Web service call parameters for downloading the list of available services.
 */
@Parcelize
@Serializable
data class GetServicesParam(@SerialName("services_ids")
                            val serviceIds: List<String>): Parcelable
