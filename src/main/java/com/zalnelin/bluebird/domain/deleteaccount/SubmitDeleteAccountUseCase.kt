/*
 * Passes the password and the reason, in that order, to the repository's submit call and returns
 * its response.
 */
package com.zalnelin.bluebird.domain.deleteaccount

class SubmitDeleteAccountUseCase(private val deleteAccountRepository: DeleteAccountRepository) {
    suspend operator fun invoke(password: String, reason: String) =
        deleteAccountRepository.submitDeleteAccount(password, reason)
}
