/*
 * Forwards the deletion-enabled check to the repository and returns its NetworkResponse unchanged.
 */
package com.zalnelin.bluebird.domain.deleteaccount

class GetEnableDeleteAccountUseCase(private val deleteAccountRepository: DeleteAccountRepository) {
    suspend operator fun invoke() = deleteAccountRepository.getEnableDeleteAccount()
}
