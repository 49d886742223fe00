/*
 * Reads a response's "code" and "messages"; code is private, so callers outside this class can
 * read only messages.
 */
package com.zalnelin.bluebird.data.schoolbus.response

import com.google.gson.annotations.SerializedName

data class AttendancesResponse (

	@SerializedName("code")
	private val code : Long? = null,

	@SerializedName("messages")
	val messages : String? = null
)
