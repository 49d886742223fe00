/*
 * Maps each login method to the lowercase string that names it.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LoginTypeEnum(val value: String) {
    EMAIL("email"), PHONE("phone")
}
