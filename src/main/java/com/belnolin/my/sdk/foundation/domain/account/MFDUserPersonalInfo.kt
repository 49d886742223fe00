/*
 * Holds a user's optional birth date and gender as strings, null by default.
 */
package com.belnolin.my.sdk.foundation.domain.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys are birth_date and gender.
 */
@Serializable
@Parcelize
data class MFDUserPersonalInfo(
    @SerialName("birth_date") var birthDate: String? = null,
    var gender: String?  = null,
) : Parcelable
