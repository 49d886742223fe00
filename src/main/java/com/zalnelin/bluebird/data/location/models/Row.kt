/*
 * Generic Gson wrapper for a JSON object holding an "elements" array.
 */
package com.zalnelin.bluebird.data.location.models

import com.google.gson.annotations.SerializedName

data class Row<out T : Any> (
        @SerializedName("elements")
        val elements: List<T>
)
