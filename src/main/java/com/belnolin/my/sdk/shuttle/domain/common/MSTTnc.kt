/*
 * Carries a Tnc entry's nullable id, name and url, parcelable for Android and serializable through
 * kotlinx.serialization.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTTnc(
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null
) : Parcelable
