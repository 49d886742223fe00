/*
 * Fetches deletion reasons for the given type by passing it straight to the repository.
 */
package com.zalnelin.bluebird.domain.deleteaccount

class GetReasonDeleteAccountUseCase(private val deleteAccountRepository: DeleteAccountRepository) {
    suspend operator fun invoke(type: String) = deleteAccountRepository.getReasonDeleteAccount(type)
}
