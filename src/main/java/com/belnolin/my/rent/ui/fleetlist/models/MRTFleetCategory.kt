/*
 * Lists three fleet categories, each pairing a constant with its display name.
 */
package com.belnolin.my.rent.ui.fleetlist.models

enum class MRTFleetCategory(val displayName: String) {
    BLUEBIRD("Bluebird"),
    SILVERBIRD("Silverbird"),
    GOLDENBIRD("Goldenbird");

    companion object
}
