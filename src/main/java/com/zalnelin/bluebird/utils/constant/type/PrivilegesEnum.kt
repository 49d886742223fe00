/*
 * Maps each user privilege to its single-letter code, and the letters don't follow declaration
 * order.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PrivilegesEnum(val value: String) {
    PRIVILEGE_EASY_RIDE("B"),
    PRIVILEGE_ECV_RULES("F"),
    PRIVILEGE_SHUTTLE("C"),
    PRIVILEGE_SOFTBAN("D"),
    PRIVILEGE_TEST_SERVICE("A")
}
