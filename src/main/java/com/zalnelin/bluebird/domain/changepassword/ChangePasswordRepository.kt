/*
 * Declares the password-change network call, which takes a token, the old and new passwords and a
 * device token, and yields a success state or a generic error.
 */
package com.zalnelin.bluebird.domain.changepassword

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

interface ChangePasswordRepository {
    suspend fun changePassword(token: String, oldPassword: String, newPassword: String, deviceToken: String): NetworkResponse<SuccessStateResponse, GenericErrorResponse>
}
