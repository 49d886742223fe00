/*
 * Marker interface for JWT claim values; it declares no members.
 */
package com.zalnelin.bluebird.utils.jwt

interface Claim {
}
