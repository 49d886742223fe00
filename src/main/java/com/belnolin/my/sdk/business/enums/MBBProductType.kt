/*
 * Lists product types, each paired with a lowercase string code, including UNKNOWN.
 */
package com.belnolin.my.sdk.business.enums

// Product
enum class MBBProductType(val code: String) {
    BLUEBIRD("bluebird"), SILVERBIRD(  "silverbird"), GOLDENBIRD("goldenbird"), UNKNOWN("unknown");

    companion object
}
