/*
 * Null-safe Boolean defaults: a null receiver becomes true or false respectively.
 */
package com.zalnelin.bluebird.utils.extension

fun Boolean?.orTrue() = this ?: true

fun Boolean?.orFalse() = this ?: false
