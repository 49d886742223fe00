/*
 * Maps a response whose "data" key holds a list of active students; data stays null when the key
 * is missing.
 */
package com.zalnelin.bluebird.data.schoolbus.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents

data class ActiveStudentResponse(
	@SerializedName("data")
	val data: List<ActiveStudents>? = null
)
