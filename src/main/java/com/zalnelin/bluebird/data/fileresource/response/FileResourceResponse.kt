/*
 * Gson fills this class from a file resource JSON object by its snake_case keys, and every field
 * is nullable.
 */
package com.zalnelin.bluebird.data.fileresource.response

import com.google.gson.annotations.SerializedName

class FileResourceResponse(
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("suffix") val suffix: String?
)
