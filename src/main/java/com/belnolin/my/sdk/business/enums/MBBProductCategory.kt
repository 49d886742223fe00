/*
 * Lists product categories, each paired with a lowercase string code, including UNKNOWN.
 */
package com.belnolin.my.sdk.business.enums

// Product Category
enum class MBBProductCategory(val code: String) {
    RIDE("ride"), RENT(  "rent"), DELIVERY("delivery"), UNKNOWN("unknown");

    companion object
}
