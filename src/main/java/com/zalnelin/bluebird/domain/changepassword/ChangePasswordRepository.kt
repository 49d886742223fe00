package com.zalnelin.bluebird.domain.changepassword

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface ChangePasswordRepository {
    /**
     * Failures come back as the error variants of NetworkResponse, carrying ErrorResponse, for
     * callers to branch on.
     */
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        repeatPassword: String,
        token: String
    ): NetworkResponse<RetrofitResponse<Boolean>, ErrorResponse>
}
