/*
 * Holds a user's account and profile as read from JSON through Gson's SerializedName keys, and
 * implements Parcelable so a whole User can travel in an Android Bundle or Intent. Every field is
 * a nullable var. The member functions give non-null fallbacks for the two ids and check whether
 * the minimum account data is present.
 */
package com.zalnelin.bluebird.data.user.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.location.models.Location
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. Defaults only fill
 * omitted constructor arguments, so callers still treat every field as possibly null.
 */
@Parcelize
data class User(
        @SerializedName("token")
        var token: String?,
        @SerializedName("user_id")
        var userId: String?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("profile_image")
        var profileImage: String?,
        @SerializedName("is_legacy")
        var isLegacy: Boolean?,
        @SerializedName("created_at")
        var createdAt: Int?,
        @SerializedName("updated_at")
        var updatedAt: Int?,
        @SerializedName("is_activated")
        var isActivated: Boolean?,
        @SerializedName("is_white_list_user")
        var isWhiteListUser: Boolean?,
        @SerializedName("privileges")
        var privileges: List<String>? = listOf(),
        @SerializedName("points")
        var points: Int?,
        @SerializedName("is_exist")
        var isExist: Boolean? = false,
        @SerializedName("login_provider")
        var loginProvider: String? = null,
        @SerializedName("is_verified_email")
        var isVerifiedEmail: Boolean?,
        @SerializedName("loyalty_id")
        var capillaryId: String?,
        @SerializedName("last_tier_info")
        var lastTierInfo: GetPointAndTierInformationDataResponse? = null,
        @SerializedName("dob")
        var dob: String? = null,
        @SerializedName("gender")
        var gender: String? = null,
        @SerializedName("domicile")
        var domicile: Domicile? = null,
        @SerializedName("occupation")
        var occupation: Occupation? = null,
        @SerializedName("hobby")
        var hobby: Hobby? = null,
        @SerializedName("is_street_hailing_feature_enable")
        var isStreetHailingFeatureEnable: Boolean?,
        @SerializedName("last_location_ttl")
        var lastLocationTtl: Int?,
        @SerializedName("last_location_update_time")
        var lastLocationUpdateTime: Long?,
        @SerializedName("last_location")
        var lastLocation: Location?
) : Parcelable {

    // Turns a null userId into an empty string so callers always get a non-null String. An empty
    // result therefore means the id was missing or itself empty.
    fun takeUserId(): String {
        return userId ?: ""
    }

    // Works like takeUserId but for capillaryId, which is read from the JSON key loyalty_id.
    fun takeCapillaryId(): String {
        return capillaryId ?: ""
    }

    // Returns true if userId or email is null. A user with an id but no email gives true, while
    // empty strings count as present and give false.
    fun requiredDataIsNull(): Boolean = this.userId == null || this.email == null
}
