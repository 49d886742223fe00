/*
 * Turns a JWT payload JSON object into a JWTPayload. It pulls out the standard claims and a trip
 * id, and keeps every top-level entry as a ClaimImpl in a map keyed by name.
 */
package com.zalnelin.bluebird.utils.jwt

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import id.bluebird.driver.util.jwt.getDate
import id.bluebird.driver.util.jwt.getString
import id.bluebird.driver.util.jwt.getStringOrArray
import java.lang.reflect.Type

class JWTDeserializer : JsonDeserializer<JWTPayload> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JWTPayload {
        // Anything but a JSON object, including null, fails with DecodeException.
        if (json == null || json.isJsonNull || !json.isJsonObject) {
            throw DecodeException("The token's payload had an invalid JSON format.")
        }

        val elements = json.asJsonObject
        // A missing authorization object or tripid gives an empty string; otherwise the raw
        // JsonPrimitive is kept, which is why tripId is typed Any.
        val tripId = elements.getAsJsonObject("authorization")?.getAsJsonPrimitive("tripid") ?: ""
        val iss = elements.getString("iss")
        val sub = elements.getString("sub")
        val exp = elements.getDate("exp")
        val iat = elements.getDate("iat")
        val aud = elements.getStringOrArray("aud")
        val tree = mutableMapOf<String, Claim>()
        elements.entrySet().associateTo(tree) { it.key to ClaimImpl(it.value) }

        return JWTPayload(tripId, iss, sub, exp, iat, aud, tree)
    }
}
