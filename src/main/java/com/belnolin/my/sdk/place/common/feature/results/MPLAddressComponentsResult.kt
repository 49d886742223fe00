/*
 * Parcelable split-address result handed to onSuccess. Each field defaults to an empty string.
 */
package com.belnolin.my.sdk.place.common.feature.results

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPLAddressComponentsResult(
    val streetName: String = "",
    val blockNumber: String = "",
    val fullAddress: String= ""
) : Parcelable
