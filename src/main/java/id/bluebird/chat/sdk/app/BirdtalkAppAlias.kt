/*
 * Keeps the old name BirdtalkApp compiling as an alias of BtalkApp.
 */
package id.bluebird.chat.sdk.app

@Deprecated("Use BtalkApp instead")
typealias BirdtalkApp = BtalkApp
