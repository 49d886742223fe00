/*
 * Drives the landing screen through three independent calls. clearSession drops the kept token and
 * the remembered announcement. loadState turns the global settings' maintenance block into a
 * global Announcement. loginWithProvider trades a provider token for the gateway's account and
 * keeps its token on success.
 */
package com.zalnelin.bluebird.auth

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.announcement.Announcement
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * The landing screen's work: it forgets the kept session, reads the global announcement (the
 * maintenance notice of the app's settings) and signs in with a provider's token at the gateway
 * (a rider the gateway does not know yet is sent to sign up).
 */
class AuthPresenter @Inject constructor(
    private val view: AuthContract.AuthView,
    private val userRepository: UserRepository,
    private val cloudStorageRepository: CloudStorageRepository,
) : ScopedPresenter() {
    /**
     * The last announcement built by loadState, kept so markAnnouncementSeen can flag it; null
     * until loaded, and again after clearSession.
     */
    private var announcement: Announcement? = null

    fun clearSession() {
        AppPreferences.setAccessToken(null)
        announcement = null
        view.onGlobalAnnouncementCleared(false)
    }

    fun loadState() {
        // Failures go only to the view's logError; a response with no data or no maintenance block
        // ends quietly, and the view hears nothing.
        call({ cloudStorageRepository.getGlobalSettings() }, view::logError) { response ->
            val maintenance = response.data?.maintenance ?: return@call
            val now = Date()
            // Active means enabled and inside its window, and a missing start or end date leaves
            // that side open. For example, enabled with an endDate of yesterday gives active false
            // while isEnabled stays true.
            val active = maintenance.enabled == true &&
                maintenance.startDate?.after(now) != true && maintenance.endDate?.before(now) != true
            view.onAnnouncementReceived(Announcement().also {
                it.imageUrl = maintenance.image
                it.isEnabled = maintenance.enabled == true
                it.isActive = active
                it.isGlobal = true
                // The also block runs before onAnnouncementReceived is called, so a
                // markAnnouncementSeen made from inside that callback already finds this
                // announcement.
                announcement = it
            })
        }
    }

    fun markAnnouncementSeen() {
        announcement?.isShown = true
    }

    fun loginWithProvider(provider: String, providerToken: String, deviceId: String) {
        scope.launch {
            when (val response = userRepository.signInWithProvider(provider, providerToken, deviceId)) {
                is NetworkResponse.Success -> {
                    val account = response.body.data
                    // A success without account data is treated like an unknown account: the view
                    // gets an empty User to sign up with, and no token is kept.
                    if (account == null) {
                        view.onFacebookUserNotRegistered(User())
                    } else {
                        AppPreferences.setAccessToken(account.token)
                        view.onFacebookUserRegistered(account.toUser())
                    }
                }
                // the gateway does not know this provider account yet
                is NetworkResponse.ServerError ->
                    if (response.code == 404) view.onFacebookUserNotRegistered(User())
                    else view.showLoginError(response.body?.message.orEmpty())
                is NetworkResponse.NetworkError -> view.showLoginError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.showLoginError(response.error.message.orEmpty())
            }
        }
    }
}
