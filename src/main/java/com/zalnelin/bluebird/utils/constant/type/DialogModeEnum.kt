/*
 * Names three dialog modes, SINGLE, MULTIPLE and REPLACE, with no attached values.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DialogModeEnum {
    SINGLE,
    MULTIPLE,
    REPLACE
}
