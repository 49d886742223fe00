/*
 * Lists four balance statuses, loading, error, success and idle, with no data attached.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class BalanceStatusEnum {
    LOADING,
    ERROR,
    SUCCESS,
    IDLE
}
