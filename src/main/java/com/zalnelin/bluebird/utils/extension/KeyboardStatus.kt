/*
 * Declares two keyboard states, OPEN and CLOSED.
 */
package com.zalnelin.bluebird.utils.extension

enum class KeyboardStatus {
    OPEN, CLOSED
}
