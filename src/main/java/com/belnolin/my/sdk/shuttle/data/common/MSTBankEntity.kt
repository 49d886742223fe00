/*
 * Immutable bank record holding an id, code and title; each field is nullable and defaults to
 * null, so missing values decode as null.
 */
package com.belnolin.my.sdk.shuttle.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTBankEntity(
    val id: Long? = null,
    val code: String? = null,
    val title: String? = null
) : Parcelable
