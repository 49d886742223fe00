/*
 * Bundles a phone number, month and year into a Parcelable request body that Gson writes under the
 * keys "phone", "month" and "year".
 */
package com.zalnelin.bluebird.data.schoolbus.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarRequest(

	@SerializedName("phone")
	private var phone: String,

	@SerializedName("month")
	private var month: Int,

	@SerializedName("year")
	private var year: Int
) : Parcelable
