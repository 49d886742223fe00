/*
 * Holds one constant, whose value is hyphenated, forget-password, not joined with underscores.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OtpUseCaseEnum(val value: String) {
    FORGET_PASSWORD("forget-password")
}
