/*
 * Declares the Retrofit POST that sends a ChangePasswordRequest as a JSON body with the token in a
 * lowercase "token" header, returning either a SuccessStateResponse or a GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.changepassword

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.changepassword.request.ChangePasswordRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChangePasswordService {
    @POST("v6/users/change_password")
    @Headers("Content-Type: application/json")
    suspend fun changePassword(
        @Header("token") token: String,
        @Body changePasswordRequest: ChangePasswordRequest
    ): NetworkResponse<SuccessStateResponse, GenericErrorResponse>
}
