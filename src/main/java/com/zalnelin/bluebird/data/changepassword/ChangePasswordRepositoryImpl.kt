/*
 * Builds a change-password request from the caller's passwords and device token, adds a fresh
 * request id and the device's Android ID, and posts it through ChangePasswordService with the
 * token the caller passes in.
 */
package com.zalnelin.bluebird.data.changepassword

import android.content.Context
import android.provider.Settings

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.changepassword.request.ChangePasswordRequest
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordRepository
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.SuccessStateResponse

import java.util.UUID

class ChangePasswordRepositoryImpl(
    private val context: Context,
    private val changePasswordService: ChangePasswordService
) : ChangePasswordRepository {
    /**
     * Returns a new random UUID string on every call, so each request carries a different id.
     */
    fun generateNewRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver; this becomes the
     * uuid handed to DeviceRequest.
     */
    fun getUUID(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override suspend fun changePassword(
        token: String, oldPassword: String,
        newPassword: String,
        deviceToken: String
    ): NetworkResponse<SuccessStateResponse, GenericErrorResponse> {
        val changePasswordRequest = ChangePasswordRequest(
            generateNewRequestId(),
            oldPassword,
            newPassword,
            deviceToken,
            getUUID()
        )

        return changePasswordService.changePassword(token, changePasswordRequest)
    }
}
