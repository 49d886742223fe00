/*
 * Process-wide mutable holder for the advertising ID string, shared by any caller.
 */
package com.zalnelin.bluebird.utils

object AdvertisingInfoUtils {
    var advertisingId: String = ""
}
