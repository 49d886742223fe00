/*
 * Splits a comma-separated place string into a name and an address, returning null for blank
 * input, blank names or any exception.
 */
package com.belnolin.my.sdk.place.common.domain.extension

import com.belnolin.my.sdk.place.common.domain.model.MPLNameAndAddress

fun String.asNameAndAddress(): MPLNameAndAddress? {
    return runCatching {
        if (isBlank()) return null
        val parts = split(",")
        if (parts.isEmpty()) return null
        // A short first part is kept with the second as the name: "12, Main St, Springfield" gives
        // name "12, Main St" and address "Springfield", while "Cafe, Main St" gives "Cafe" and
        // "Main St".
        val (name, address) = if (parts.size >= 3 && parts[0].trim().length <= 2) {
            "${parts[0]},${parts[1]}" to parts.drop(2).joinToString(",")
        } else {
            if (parts.size >= 2) {
                parts[0] to parts.drop(1).joinToString(",")
            } else {
                parts[0] to ""
            }
        }

        val result = MPLNameAndAddress(name.trim(), address.trim())
        if (result.name.isBlank()) return null else result
    }.getOrNull()
}
