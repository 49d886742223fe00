/*
 * Models a nullable odrd_enabled flag read from JSON and is parcelable through Parcelize.
 */
package com.zalnelin.bluebird.data.developer.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeveloperMode(@SerializedName("odrd_enabled") val odrdEnabled: Boolean? = null) :
    Parcelable {

    companion object {
        /**
         * Builds the default instance, so odrdEnabled is null.
         */
        fun get(): DeveloperMode {
            return DeveloperMode()
        }
    }

    // Always enabled, regardless of odrdEnabled.
    fun isODRDEnabled(): Boolean {
        return true
    }

}
