/*
 * Models the contact-options screen states: loading, internet calling ready with chat
 * participants, cellular-only with an expiry flag, or an error that may allow retry.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import com.zalnelin.bluebird.data.order.models.Order
import id.bluebird.chat.model.Participants

sealed class ContactOptionsState {
    object Loading : ContactOptionsState()
    data class VoIPReady(val order: Order, val participants: Participants) : ContactOptionsState()
    data class GsmOnly(val order: Order, val isTripExpired: Boolean = false) : ContactOptionsState()
    data class Error(val message: String, val canRetry: Boolean) : ContactOptionsState()
}
