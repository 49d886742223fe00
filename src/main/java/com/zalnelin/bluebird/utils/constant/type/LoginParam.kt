/*
 * Maps login parameter constants to their snake_case key strings through param.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LoginParam(val param: String) {
    ATTEMPT_NUMBER("attempt_number"),
    LOG_IN_SM("log_in")
}
