/*
 * Holds one process-wide mutable flag, false until set, lost on process restart.
 */
package com.zalnelin.bluebird.utils

object FTUEUtils {

    var isLoyaltyAndStreetHailingSkipped: Boolean = false
}
