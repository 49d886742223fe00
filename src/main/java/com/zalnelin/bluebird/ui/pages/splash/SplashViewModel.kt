/*
 * Picks the page the splash screen leads to. getGlobalSettings loads settings and, when the use
 * case returns none, falls straight through to checkCredential. checkCredential uses the stored
 * token and cached user, refreshing the profile from the network when needed, and then emits MAIN
 * or ONBOARDING on nextPage. Tracking calls go through a helper that must be injected first.
 */
package com.zalnelin.bluebird.ui.pages.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.cloudstorage.GetGlobalSettingsUseCase
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlinx.coroutines.launch

class SplashViewModel(
    val globalSettingsUseCase: GetGlobalSettingsUseCase,
    val getProfileUseCase: GetProfileUseCase,
) : BaseViewModel() {

    /**
     * Set through value, not posted, which works because every writer runs inside viewModelScope
     * on the main thread.
     */
    var nextPage = MutableLiveData<PageEnum>()
    var globalSettings = PostLiveData<GlobalSettings>()

    fun getGlobalSettings() {
        viewModelScope.launch {
            val result = globalSettingsUseCase.invoke()
            // When settings arrive they are only published; checkCredential is not called on this
            // branch, so navigation waits for a later call.
            result?.let {
                globalSettings.value = it
            } ?: run {
                checkCredential()
            }
        }
    }

    fun checkCredential() {
        viewModelScope.launch {
            // A blank token skips the profile lookup and always leads to onboarding.
            if (UserUtil.getToken().isNotBlank()) {
                var user = UserUtil.getUser()
                // Refresh the profile when the cached user is missing or incomplete
                if (user?.requiredDataIsNull().orTrue()) {
                    user = getLatestProfile()
                }
                // A failed refresh leaves user null here, which sends the user to onboarding.
                user?.let { getProfile(it) } ?: actionToOnBoarding()
            } else {
                actionToOnBoarding()
            }
        }
    }

    suspend fun actionToOnBoarding() {
        nextPage.value = PageEnum.ONBOARDING
    }

    /**
     * Any response other than Success yields null; a success also overwrites the cached user
     * before returning it.
     */
    suspend fun getLatestProfile(): User? {
        val result = getProfileUseCase.invoke()
        if (result is NetworkResponse.Success) {
            val user = result.body.data as User
            UserUtil.update(user)
            return user
        }
        return null
    }

    fun getProfile(user: User) {
        viewModelScope.launch {
            // Crashlytics gets the user id and email only when they are non-null, before MAIN is
            // emitted.
            FirebaseCrashlytics.getInstance().let { crashlytics ->
                user.userId?.let { crashlytics.setUserId(it) }
                user.email?.let { crashlytics.setCustomKey("User.Email", it) }
            }
            nextPage.value = PageEnum.MAIN
        }
    }

    /**
     * Clears the promo in both the pre-order and the promo store.
     */
    fun clearPromo() {
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
    }

    /**
     * Stays null until setTrackingEventHelper is called; until then both tracking methods do
     * nothing.
     */
    private var eventHelper: TrackingEventHelper? = null
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackingScreenPage() {
        eventHelper?.launchSplashScreen(TrackerTypeEnum.APPSFLYER.value)
    }

    /**
     * Sends the same cached user and language to two trackers; nothing is sent when no user is
     * cached.
     */
    fun trackingUpdateProfile(generalLanguage: String) {
        UserUtil.getUser()?.let {
            eventHelper?.setUserProfile(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(user = it, language = generalLanguage))
            eventHelper?.setUserProfile(TrackerTypeEnum.SMARTECH.value, TrackingEventHelper.Params(user = it, language = generalLanguage))
        }
    }
}
