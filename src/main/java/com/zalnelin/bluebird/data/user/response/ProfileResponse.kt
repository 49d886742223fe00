/*
 * Profile data parsed by Gson. Every field except isActivated is private, so code outside the
 * class can read only that one. The data-class equals, hashCode, toString and copy still cover all
 * nine fields.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
        @SerializedName("user_id")
        private val userId: String?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("email")
        private val email:String?,
        @SerializedName("phone")
        private val phone:String?,
        @SerializedName("profile_image")
        private val profileImage:String?,
        @SerializedName("is_activated")
        val isActivated: Boolean?,
        @SerializedName("points")
        private val points: Long?,
        @SerializedName("created_at")
        private val createdAt: Long?,
        @SerializedName("updated_at")
        private val updatedAt: Long?
)
