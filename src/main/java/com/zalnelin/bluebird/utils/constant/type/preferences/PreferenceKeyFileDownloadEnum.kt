package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * FILE_DOWNLOAD_ID.getValue() returns "file_download_id", while name returns the upper-case form.
 */
enum class PreferenceKeyFileDownloadEnum(private val value: String) {

    FILE_DOWNLOAD_ID("file_download_id");

    fun getValue(): String = value
}
