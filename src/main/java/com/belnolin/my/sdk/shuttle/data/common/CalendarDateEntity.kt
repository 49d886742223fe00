/*
 * Serializable, parcelable calendar day read from JSON, where the availability flag arrives under
 * is_available and every field may be null.
 */
package com.belnolin.my.sdk.shuttle.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CalendarDateEntity(
  var date: String?,
  @SerialName("is_available") var isAvailable: Boolean?,
  var description: String?,
) : Parcelable
