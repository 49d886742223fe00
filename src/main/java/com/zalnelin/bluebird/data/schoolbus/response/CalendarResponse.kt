/*
 * Maps a response whose "data" key holds a list of calendar entries; data is null when the key is
 * missing.
 */
package com.zalnelin.bluebird.data.schoolbus.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar

data class CalendarResponse(

	@SerializedName("data")
	val data: List<ListCalendar>? = null
)
