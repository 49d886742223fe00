/*
 * Gives each order refresh action a fixed lowercase string code.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RefreshOrderTypeEnum(val type: String) {
  REFRESH("refresh"),
  CANCEL("cancel"),
  UNKNOWN("")
}
