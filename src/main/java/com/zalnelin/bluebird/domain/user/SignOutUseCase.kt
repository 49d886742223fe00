/*
 * Signs the user out: it sends the last known device token to the server, truncates preference
 * storage, then signs out of MDK and UserUtil.
 */
package com.zalnelin.bluebird.domain.user

import com.belnolin.my.sdk.MDK
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.UserUtil

class SignOutUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke() = signOutFromServer()

    suspend fun signOutFromServer(): Boolean {
        val deviceToken = FirebaseMessagingHelper.lastDeviceToken
        val deleted = userRepository.signOut(deviceToken)

        // Storage is truncated on success and on any failure alike, so the returned Boolean
        // reflects local truncation, not the server response.
        val clearedDt = when(deleted){
            is NetworkResponse.Success -> {
                PreferenceUtil.truncateStorage()
            }
            else -> {
                PreferenceUtil.truncateStorage()
            }
        }

        MDK.signOut()
        UserUtil.signOut()
        return clearedDt
    }
}
