/*
 * Declares the account-deletion calls that the delete-account use cases delegate to: checking
 * whether deletion is enabled, fetching reasons by type, and submitting a password with a reason.
 */
package com.zalnelin.bluebird.domain.deleteaccount

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.data.deleteaccount.reponse.DeleteAccountResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

/**
 * Results are the service's NetworkResponses, which callers check before use.
 */
interface DeleteAccountRepository {
    /**
     * Unlike the other two calls, success here carries a SuccessStateResponse, not a
     * RetrofitResponse wrapper.
     */
    suspend fun submitDeleteAccount(password: String, reason: String): NetworkResponse<SuccessStateResponse, GenericErrorResponse>
    suspend fun getEnableDeleteAccount(): NetworkResponse<RetrofitResponse<DeleteAccountResponse>, GenericErrorResponse>
    suspend fun getReasonDeleteAccount(type: String): NetworkResponse<RetrofitResponse<List<Reasons>>, GenericErrorResponse>
}
