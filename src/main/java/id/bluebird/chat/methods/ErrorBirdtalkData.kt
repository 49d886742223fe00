package id.bluebird.chat.methods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What a failed chat call reports: a message to show and the cause. */
data class ErrorBirdtalkData(val errorMessage: String, val throwable: Throwable)

/** The scope the chat calls run in; one failed call does not cancel the others. */
internal val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
