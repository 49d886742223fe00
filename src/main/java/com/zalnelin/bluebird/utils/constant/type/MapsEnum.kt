/*
 * Lists the three map modes, including one where maps are disabled.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class MapsEnum {
    MAPS_NATIVE,
    MAPS_ODRD,
    MAPS_DISABLED
}
