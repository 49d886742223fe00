/*
 * Pairs each of the two validation outcomes with a capitalised status string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class StatusValidationEnum(val status: String) {

    SUCCESS("Success"),
    FAILED("Failed");

}
