/*
 * Names service fee kinds by their string codes, with UNKNOWN as a fallback.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ServiceFeeEnum(val value: String) {
  SUSTAINABILITY_FUND("sustainability_fund"),
  UNKNOWN("")
}
