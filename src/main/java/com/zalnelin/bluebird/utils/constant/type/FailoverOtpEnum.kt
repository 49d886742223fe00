/*
 * Gives four OTP failover outcomes fixed integer codes, from 0 to 3.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class FailoverOtpEnum(val value: Int) {
    TIMEOUT(0),
    NO_FAILOVER(1),
    SMS_FAILOVER(2),
    EMAIL_FAILOVER(3)
}
