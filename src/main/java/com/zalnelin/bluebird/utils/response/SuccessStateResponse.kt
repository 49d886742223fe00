/*
 * Single-flag result in which isSuccess stays false unless set to true.
 */
package com.zalnelin.bluebird.utils.response

data class SuccessStateResponse(
        val isSuccess: Boolean = false
)
