/*
 * Passes its four strings to the repository's password-change call in the order it receives them
 * and returns that call's network response directly.
 */
package com.zalnelin.bluebird.domain.changepassword

class ChangePasswordUseCase(
    private val changePasswordRepository: ChangePasswordRepository
) {
    suspend operator fun invoke(
        oldPassword: String,
        newPassword: String,
        repeatPassword: String,
        token: String
    ) = changePasswordRepository.changePassword(
        oldPassword,
        newPassword,
        repeatPassword,
        token
    )
}
