package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * FILE_DOWNLOAD_ID.value is "file_download_id", while name returns the upper-case form.
 */
enum class PreferenceKeyFileDownloadEnum(val value: String) {

    FILE_DOWNLOAD_ID("file_download_id");
}
