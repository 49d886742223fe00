/*
 * Single constant PREORDER, whose value property holds the string "preorder".
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPreOrderEnum(val value: String) {

    PREORDER("preorder");
}
