/*
 * Lists the display states; isFinished is true only for SUCCESS and FAILED.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

enum class MOROutstandingDisplayState {
    IDLE,
    CHARGING,
    WAITING,
    SUCCESS,
    FAILED;

    fun isFinished(): Boolean {
        return this == SUCCESS || this == FAILED
    }
}
