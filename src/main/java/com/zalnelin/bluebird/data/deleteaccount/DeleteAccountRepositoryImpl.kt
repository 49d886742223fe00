/*
 * Implements the domain delete-account repository by forwarding each call to the Retrofit service
 * and adding the current session token from UserUtil to every request. Results are returned as
 * NetworkResponse values without changes, so the caller sorts success bodies from
 * GenericErrorResponse errors. The three calls check whether deletion is allowed, fetch the
 * reasons for a language, and submit the password with the chosen reason.
 */
package com.zalnelin.bluebird.data.deleteaccount

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.data.deleteaccount.reponse.DeleteAccountResponse
import com.zalnelin.bluebird.data.deleteaccount.request.DeleteAccountSubmitRequest
import com.zalnelin.bluebird.domain.deleteaccount.DeleteAccountRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

class DeleteAccountRepositoryImpl(
    private val deleteAccountService: DeleteAccountService
) : DeleteAccountRepository {
    override suspend fun getEnableDeleteAccount(): NetworkResponse<RetrofitResponse<DeleteAccountResponse>, GenericErrorResponse> {
        // The token is fetched on every call rather than kept in a field, so each request uses
        // whatever UserUtil returns at that moment.
        return deleteAccountService
            .getEnableDeleteAccount(token = UserUtil.getToken())
    }

    override suspend fun getReasonDeleteAccount(language: String): NetworkResponse<RetrofitResponse<List<Reasons>>, GenericErrorResponse> {
        // The language string is passed through unchanged and becomes a URL path segment in the
        // service.
        return deleteAccountService
            .getReasonDeleteAccount(
                token = UserUtil.getToken(),
                language = language
            )
    }

    override suspend fun submitDeleteAccount(
        password: String,
        reason: String
    ): NetworkResponse<SuccessStateResponse, GenericErrorResponse> {
        // The password and the chosen reason go in the body. The token travels separately as a header.
        val request = DeleteAccountSubmitRequest(
            password = password,
            reason = reason
        )
        return deleteAccountService.submitDeleteAccount(
            token = UserUtil.getToken(),
            deleteAccountRequest = request
        )
    }
}
