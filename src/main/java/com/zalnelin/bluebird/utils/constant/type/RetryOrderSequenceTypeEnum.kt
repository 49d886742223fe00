/*
 * Labels the steps of an order retry sequence with fixed lowercase string codes.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RetryOrderSequenceTypeEnum(val type: String) {
  FIRST("first"),
  SECOND("second"),
  LAST("last"),
  UNKNOWN("")
}
