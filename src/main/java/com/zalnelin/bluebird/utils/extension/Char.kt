/*
 * Turns a nullable Char into a one-character string, or into an empty string for null.
 */
package com.zalnelin.bluebird.utils.extension

fun Char?.orEmpty() = this?.toString().orEmpty()
