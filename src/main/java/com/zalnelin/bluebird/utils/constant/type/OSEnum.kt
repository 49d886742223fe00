/*
 * Lists platform identifiers and reports the current platform as Android.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OSEnum(val id: String) {
    ANDROID("android"),
    ANDROID_HUAWEI("android_huawei"),
    IOS("ios"),
    HARMONY_OS("harmony_os"),
    MULTIPLATFORM("multiplatform"),
    UNKNOWN("UNKNOWN");

    companion object{
        /**
         * Returns ANDROID, the entry whose id is "android".
         */
        fun getOS(): OSEnum {
            return values().firstOrNull { it.id == "android" } ?: UNKNOWN
        }
    }
}
