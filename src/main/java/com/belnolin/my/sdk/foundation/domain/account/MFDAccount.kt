/*
 * Defines the account record, which Parcelize lets Android pass in bundles and which is encoded as
 * JSON with snake_case keys from the SerialName annotations.
 */
package com.belnolin.my.sdk.foundation.domain.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two info fields have defaults; the other five are nullable but have no default, so
 * kotlinx decoding requires their keys by default.
 */
@Parcelize
@Serializable
data class MFDAccount(
    @SerialName("user_id")
    var userId: String?,

    @SerialName("email")
    var email: String?,

    @SerialName("name")
    var name: String?,

    @SerialName("phone")
    var phone: String?,

    @SerialName("profile_image")
    var profileImage: String?,

    @SerialName("personal_info")
    var personalInfo: MFDUserPersonalInfo? = null,

    @SerialName("additional_info")
    var additionalInfo: MFDUserAdditionalInfo? = null,
) : Parcelable
