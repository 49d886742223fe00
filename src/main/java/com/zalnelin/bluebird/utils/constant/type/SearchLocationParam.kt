/*
 * Holds the parameter key for a selected destination address.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SearchLocationParam(val param: String) {
  EZPAY_DESTINATION_SELECTED_GA("destination_address")
}
