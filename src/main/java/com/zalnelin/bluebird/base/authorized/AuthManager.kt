package com.zalnelin.bluebird.base.authorized

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.util.DeviceInfo
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps a signed-in screen's session: with no token kept, or a token the gateway no longer
 * accepts (401), the attached screen hears that the session has expired, else it is handed the
 * signed-in rider; a refresh hands it the rider's profile.
 */
class AuthManager @Inject constructor(
    private val userRepository: UserRepository,
) : ScopedPresenter() {
    private var listener: AuthorizedContract.SessionListener? = null

    fun attachView(listener: AuthorizedContract.SessionListener) {
        this.listener = listener
    }

    fun checkSession(deviceInfo: DeviceInfo) {
        if (!AppPreferences.isLoggedIn()) {
            listener?.onSessionExpired()
            return
        }
        scope.launch {
            val response = userRepository.getProfile()
            if (response is NetworkResponse.ServerError && response.code == 401) listener?.onSessionExpired()
            val profile = (response as? NetworkResponse.Success)?.body?.data
            if (profile != null) listener?.setSession(profile.toUser())
        }
    }

    /** Registers the device's push token for the signed-in rider again and reloads the profile. */
    fun refreshSession(deviceInfo: DeviceInfo) {
        scope.launch {
            userRepository.subscribePushNotification(deviceInfo.pushToken)
            val profile = (userRepository.getProfile() as? NetworkResponse.Success)?.body?.data
            if (profile != null) listener?.showProfile(profile.toUser())
        }
    }

    override fun destroy() {
        listener = null
        super.destroy()
    }
}
