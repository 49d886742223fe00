/*
 * Account source contract: a memory read that may yield null, and a token-based server fetch.
 */
package com.belnolin.my.sdk.foundation.domain.account.repository

import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

interface AccountRepository {
    suspend fun getAccountFromMemory(): MFDAccount?
    suspend fun getAccountFromServer(token: String): MFDFlow<MFDAccount>
}
