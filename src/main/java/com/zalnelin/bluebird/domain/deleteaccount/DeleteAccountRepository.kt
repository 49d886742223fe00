package com.zalnelin.bluebird.domain.deleteaccount

/**
 * Results are typed Any, so callers must check or cast them before use.
 */
interface DeleteAccountRepository {
    suspend fun submitDeleteAccount(reason: String, otherReason: String): Any
    suspend fun getEnableDeleteAccount(): Any
    suspend fun getReasonDeleteAccount(type: String): Any
}
