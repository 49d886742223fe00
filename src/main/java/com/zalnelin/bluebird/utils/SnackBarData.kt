package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

/**
 * Holds either a string resource id or literal text. message defaults to an empty string.
 */
data class SnackBarData(
        val type: SnackBarEnum,
        val messageRes: Int? = null,
        val message: String = ""
)
