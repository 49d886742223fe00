/*
 * Wraps a list of attendance records under the JSON key "attendances" as a request body;
 * @Parcelize also lets it be passed between Android components.
 */
package com.zalnelin.bluebird.data.schoolbus.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor property, so the Attendances type must
 * itself be parcelable.
 */
@Parcelize
data class AttendancesRequest(

	@SerializedName("attendances")
	private val attendances: List<Attendances>
) : Parcelable
