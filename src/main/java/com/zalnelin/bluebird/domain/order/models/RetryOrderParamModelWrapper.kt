/*
 * Wraps a list of retry parameter models as one value.
 */
package com.zalnelin.bluebird.domain.order.models

data class RetryOrderParamModelWrapper(val items: List<RetryOrderParamModel>)
