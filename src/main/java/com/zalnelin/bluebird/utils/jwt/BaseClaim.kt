/*
 * An empty open Claim, returned when a claim name is absent.
 */
package com.zalnelin.bluebird.utils.jwt

open class BaseClaim: Claim {
}
