/*
 * Resolves the current account, preferring the repository's memory copy and falling back to a
 * server fetch that uses the stored auth token.
 */
package com.belnolin.my.sdk.foundation.domain.account.usecase

import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.domain.account.repository.AccountRepository
import com.belnolin.my.sdk.foundation.domain.auth.usecase.GetAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

class GetAccountUseCase constructor(
   private val authTokenUseCase: GetAuthTokenUseCase,
   private val accountRepository: AccountRepository
) {
   suspend operator fun invoke(): MFDFlow<MFDAccount> {
      val account = accountRepository.getAccountFromMemory()
       // A memory hit returns at once, so no token is read and no server call is made.
       if (account != null) {
            return MFDFlow.success(account)
       }
      val accountToken = authTokenUseCase()
      val accountStatus: MFDFlow<MFDAccount> = accountRepository.getAccountFromServer(accountToken)

      // The server result is re-wrapped: its data on success, otherwise its error.
      return if (accountStatus.isSuccess) {
         MFDFlow.success(accountStatus.data)
      } else {
         MFDFlow.error(accountStatus.error)
      }
   }
}
