/*
 * Resolves a page-type string id to its enum constant, returning UNKNOWN when no constant's id
 * matches exactly.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

enum class PageTypeEnum(val id: String) {
    FULL_SCREEN("full_screen"), HALF_SCREEN("half_screen"),FULL_WITH_HEADER("full_with_header"),UNKNOWN("unknown");

    companion object {
        fun fromValue(strId: String): PageTypeEnum {
            return values().firstOrNull { strId == it.id } ?: UNKNOWN
        }
    }
}
