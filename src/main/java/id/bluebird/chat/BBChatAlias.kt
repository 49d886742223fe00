/*
 * Keeps the older BBChat names usable: BBChat is a deprecated alias of BirdTalk, and the rest name
 * event callback signatures, two of them taking a Throwable.
 */
@file:JvmName("BBChatAlias")

package id.bluebird.chat

@Deprecated("Use BirdTalk instead")
typealias BBChat = BirdTalk

typealias BBChatOnEventError = (Throwable) -> Unit
typealias BBChatOnEventCallStarted = () -> Unit
typealias BBChatOnEventCallEnded = () -> Unit
typealias BBChatOnEventConnected = () -> Unit
typealias BBChatOnEventDisconnected = () -> Unit
typealias BBChatOnEventConnecting = () -> Unit
typealias BBChatOnEventOpenChatSuccess = () -> Unit
typealias BBChatOnEventOpenChatFailed = (Throwable) -> Unit
