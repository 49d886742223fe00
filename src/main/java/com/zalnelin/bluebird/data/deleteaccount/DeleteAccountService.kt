/*
 * Declares the Retrofit endpoints for account deletion, and Retrofit generates the implementation.
 * The NetworkResponse return type comes from the adapter library, so HTTP and network failures
 * arrive as values rather than as thrown exceptions. Each call sends the session token in a Token
 * header.
 */
package com.zalnelin.bluebird.data.deleteaccount

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.data.deleteaccount.reponse.DeleteAccountResponse
import com.zalnelin.bluebird.data.deleteaccount.request.DeleteAccountSubmitRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeleteAccountService {

    @Headers("Content-Type: application/json")
    @POST("v6/users/delete/verify")
    suspend fun getEnableDeleteAccount(
        @Header("Token") token: String
    ): NetworkResponse<RetrofitResponse<DeleteAccountResponse>, GenericErrorResponse>


    /**
     * The language is substituted into the path, so "en" requests v6/users/reason_delete/en.
     */
    @GET("v6/users/reason_delete/{language}")
    suspend fun getReasonDeleteAccount(
        @Header("Token") token: String,
        @Path("language") language: String
    ): NetworkResponse<RetrofitResponse<List<Reasons>>, GenericErrorResponse>


    /**
     * The Content-Type header declares the DeleteAccountSubmitRequest body to be JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/users/delete/account")
    suspend fun submitDeleteAccount(
        @Header("Token") token: String,
        @Body deleteAccountRequest: DeleteAccountSubmitRequest
    ): NetworkResponse<SuccessStateResponse, GenericErrorResponse>
}
