/*
 * Parcelable Gson model of boolean flags for Android, iOS and HarmonyOS, each left null when
 * absent.
 */
package com.zalnelin.bluebird.data.cloudstorage.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Platform(
    @SerializedName("android")
    var android: Boolean?,
    @SerializedName("ios")
    var ios: Boolean?,
    @SerializedName("harmony_os")
    var harmonyOS: Boolean?
) : Parcelable
