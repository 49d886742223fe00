/*
 * Decoded JWT payload: the standard claims plus every raw claim.
 */
package com.zalnelin.bluebird.utils.jwt

import java.util.Date

data class JWTPayload(
    val tripId: Any,
    val iss: String?,
    val sub: String?,
    val exp: Date?,
    val iat: Date?,
    val aud: List<String>,
    private val tree: Map<String, Claim>
) {
    /**
     * An unknown name gives an empty BaseClaim, never null.
     */
    fun claimForName(name: String): Claim =
        tree[name] ?: BaseClaim()
}
