/*
 * Serializable, Parcelable area record whose shelters list nests further areas; every field, the
 * list and its items may be null.
 */
package com.belnolin.my.sdk.shuttle.data.area

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTAreaEntity(
    val id: String?,
    val code:String?,
    val level: String?,
    val name: String?,
    val description: String?,
    val shelters: List<MSTAreaEntity?>?
): Parcelable
