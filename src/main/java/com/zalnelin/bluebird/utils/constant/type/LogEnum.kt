/*
 * Maps two log categories to the strings read through type.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LogEnum(val type: String) {
    GRPC_CONNECTION("grpc-connection"),
    UNKNOWN("unknown")
}
