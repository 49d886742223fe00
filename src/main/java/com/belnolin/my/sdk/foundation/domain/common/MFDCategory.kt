/*
 * An id and title pair with mutable fields, parcelable and kotlinx-serializable.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable

data class MFDCategory(
    var id: String,
    var title: String
) : Parcelable
