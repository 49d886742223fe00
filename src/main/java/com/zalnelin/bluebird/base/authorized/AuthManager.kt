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
 * signed-in rider and the rider's profile to show; a sign-out ends the session.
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
            if (profile != null) listener?.showProfile(profile.toUser())
        }
    }

    /**
     * Signs the rider out, as the profile's sign-out asks: the gateway forgets this device's
     * session, the kept token is dropped and the screen hears that the session has ended.
     */
    fun refreshSession(deviceInfo: DeviceInfo) {
        scope.launch {
            userRepository.signOut(deviceInfo.pushToken)
            AppPreferences.setAccessToken(null)
            listener?.onSessionExpired()
        }
    }

    override fun destroy() {
        listener = null
        super.destroy()
    }
}
