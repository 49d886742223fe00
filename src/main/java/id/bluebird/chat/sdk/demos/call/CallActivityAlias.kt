/*
 * Keeps the old name CallBtalkActivity usable as an alias of CallActivity.
 */
package id.bluebird.chat.sdk.demos.call

@Deprecated("Use CallActivity instead")
typealias CallBtalkActivity = CallActivity
