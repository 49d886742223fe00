/*
 * Wraps one raw JSON claim value; toString returns it as a string.
 */
package com.zalnelin.bluebird.utils.jwt

import com.google.gson.JsonElement

class ClaimImpl(@JvmField val value: JsonElement): BaseClaim() {

    override fun toString(): String =
        value.asString
}
