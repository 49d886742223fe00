/*
 * Lists five preset tip amounts plus CUSTOM, whose zero stands for no preset amount.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TipOptionEnum(val tip: Int) {

    TIP_1(10000),
    TIP_2(15000),
    TIP_3(20000),
    TIP_4(25000),
    TIP_5(30000),
    CUSTOM(0);
}
