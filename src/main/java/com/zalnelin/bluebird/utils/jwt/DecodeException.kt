/*
 * Unchecked exception thrown when a JWT payload cannot be decoded.
 */
package com.zalnelin.bluebird.utils.jwt

internal class DecodeException : RuntimeException {

    internal constructor(message: String) : super(message)

    internal constructor(message: String, cause: Throwable) : super(message, cause)
}
