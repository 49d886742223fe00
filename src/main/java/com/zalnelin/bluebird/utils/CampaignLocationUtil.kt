/*
 * Two process-wide mutable flags, both false until a caller sets them.
 */
package com.zalnelin.bluebird.utils

object CampaignLocationUtil {
    var isGetCitySent: Boolean = false

    var isGeofencingSent: Boolean = false

}
