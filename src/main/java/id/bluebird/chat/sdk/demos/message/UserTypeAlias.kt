/*
 * Keeps the old name UserType usable as an alias of BirdtalkUserType.
 */
package id.bluebird.chat.sdk.demos.message

@Deprecated("Use BirdtalkUserType instead")
typealias UserType = BirdtalkUserType
