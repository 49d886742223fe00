/*
 * Names order types by the lowercase string each constant holds.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderTypeEnum(val value:String){
    ADVANCE("advance"),
    IMMEDIATE("immediate"),
    EASYRIDE("easyride"),
    UNKNOWN("")
}
