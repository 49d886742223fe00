/*
 * Holds two date patterns that are fixed when the enum is first loaded.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Build

enum class DateFormatEnum(var format:String) {
    TIME_STAMP_FORMAT("yyyy-MM-dd'T'HH:mm:ssZ"),
    /**
     * From Android N onward, XXX prints the offset as +07:00; older versions fall back to Z, which
     * prints +0700.
     */
    DATE_FORMAT_UTC(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "yyyy-MM-dd'T'HH:mm:ssXXX" else "yyyy-MM-dd'T'HH:mm:ssZ")
}
