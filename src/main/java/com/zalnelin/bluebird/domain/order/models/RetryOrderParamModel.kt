/*
 * Holds the retry state of one order: two optional times and a completion flag.
 */
package com.zalnelin.bluebird.domain.order.models

data class RetryOrderParamModel(
    val orderId: Long,
    val firstTimeMillis: Long? = null,
    val secondTimeMillis: Long? = null,
    val isCompleted: Boolean = false
)
