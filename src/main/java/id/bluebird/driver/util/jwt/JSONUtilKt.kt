@file:JvmName("JSONUtilKt")

package id.bluebird.driver.util.jwt

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * Converts a [JsonElement] into a [Date] object, assuming the time is given in seconds.
 */
fun JsonElement.getAsDate(): Date = Date(1000 * this.asLong)

/**
 * Retrieves the value of the specified claim from a [JsonObject] as a [String].
 * Returns null if the claim is not present.
 *
 * @param claimName The name of the claim to retrieve.
 */
fun JsonObject.getString(claimName: String): String? {
    // A present claim must be a JSON primitive, otherwise asString throws.
    if (!has(claimName)) {
        return null
    }

    return get(claimName).asString
}

/**
 * Retrieves the value of the specified claim from a [JsonObject] as a [Date].
 * Returns null if the claim is not present.
 *
 * @param claimName The name of the claim to retrieve.
 */
fun JsonObject.getDate(claimName: String): Date? {
    if (!has(claimName)) {
        return null
    }

    // The claim is in epoch seconds, so 90 becomes 90000 milliseconds.
    return get(claimName).getAsDate()
}

/**
 * Retrieves a list of strings from a [JsonObject], where the claim is either a single string or an array of strings.
 * Returns an empty list if the claim is not present.
 *
 * @param claimName The name of the claim to retrieve.
 */
fun JsonObject.getStringOrArray(claimName: String): List<String> {
    // Always returns a new mutable list, which is empty when the claim is absent.
    val result = mutableListOf<String>()
    if (!has(claimName)) {
        return result
    }

    val element = get(claimName)

    // A string claim "x" gives ["x"], and an array ["a","b"] gives ["a","b"]. Array items must be
    // primitives.
    if (element.isJsonArray) {
        val arrayElement = element.asJsonArray
        result.addAll(arrayElement.map { it.asString })
    } else {
        result.add(element.asString)
    }

    return result
}
