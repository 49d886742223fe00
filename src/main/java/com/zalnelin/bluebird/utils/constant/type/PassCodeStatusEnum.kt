/*
 * search scans the constants for one whose status equals the given Int?, returning UNKNOWN for
 * null or unmatched codes such as 3.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PassCodeStatusEnum(val status: Int) {
    UNCONFIRMED(0),
    SUCCESS_ORDER(1),
    FAILED(2),
    SUCCESS(5),
    UNKNOWN(-99);

    companion object {
        fun search(status: Int?): PassCodeStatusEnum {
            return values().find { it.status == status } ?: UNKNOWN
        }
    }
}
