/*
 * Drives the onboarding screen through live data that the screen observes. autoSlideViewPager gets
 * a tick every three seconds while the slider job runs, and signInLiveData carries the signed-in
 * user. The inherited loading and error live data report how sign-in went. Sign-in first fetches a
 * push token, then calls the use case inside viewModelScope with the provider, the provider token
 * and that device token, so the work stops when the view model is cleared. Tracking calls go
 * through an optional helper set from outside and are dropped while it is null.
 */
package com.zalnelin.bluebird.ui.pages.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.user.SignInWithProviderUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.onboardingLandingPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.welcomeScreenChangeLanguageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.welcomeScreenSlideCarouselEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Onboarding: the carousel's auto-slide ticks, the language badge and sign-in with a Facebook or
 * Google token.
 */
class OnBoardingViewModel(
    private val signInWithProviderUseCase: SignInWithProviderUseCase
) : BaseViewModel() {

    var trackingEventHelper: TrackingEventHelper? = null

    val setLanguageBadgeLiveData = MutableLiveData<Boolean>()
    val signInLiveData = PostLiveData<User>()
    val autoSlideViewPager = ActionLiveData()

    private var sliderJob: Job? = null

    /** true = Indonesian, false = English (LanguageEnum.state). */
    fun setLanguageBadge(state: Boolean?): Int =
        if (state != false) R.drawable.ic_indonesian_flag else R.drawable.ic_english_flag

    fun startSliderTimer() {
        // Cancelling the previous job first stops a repeated start from running two timers and
        // doubling the slide rate.
        sliderJob?.cancel()
        sliderJob = viewModelScope.launch {
            // The loop ends only by cancellation, either from the next start or from
            // viewModelScope being cleared.
            while (isActive) {
                delay(SLIDE_INTERVAL)
                autoSlideViewPager.post()
            }
        }
    }

    fun signInWithProvider(provider: String, token: String) {
        showLoadingWidget()
        // The network call waits for the device token, so nothing is sent until generateToken
        // calls back.
        FirebaseMessagingHelper.generateToken { deviceToken ->
            viewModelScope.launch {
                when (val response = signInWithProviderUseCase(provider, token, deviceToken)) {
                    is NetworkResponse.Success -> {
                        // A success with no user data posts nothing, so the screen sees neither a
                        // user nor an error.
                        response.body.data?.let { user ->
                            user.token?.let { UserUtil.setToken(it) }
                            UserUtil.update(user)
                            signInLiveData.post(user)
                        }
                    }
                    is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                    is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                    is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
                // Runs after every response branch, so the loading widget shown at the start is
                // hidden on success and on each kind of error alike.
                hideLoadingWidget()
            }
        }
    }

    fun trackOnboardingLandingPageEvent(language: String) {
        trackingEventHelper?.apply {
            onboardingLandingPageEvent(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(
                    timestamp = getDate("dd/MM/yyyy, HH:mm:ss"),
                    language = language,
                    city = LocationUtil.getCurrentUserCitySync()
                )
            )
            // Two events per call: Smartech gets a timestamp, the language and the current city,
            // then Google Analytics gets empty params.
            onboardingLandingPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
        }
    }

    fun trackWelcomeScreenChangeLanguageEvent(language: String) {
        trackingEventHelper?.welcomeScreenChangeLanguageEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(language = language)
        )
    }

    fun trackWelcomeScreenSlideCarouselEvent() {
        trackingEventHelper?.welcomeScreenSlideCarouselEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    companion object {
        /**
         * The wait in milliseconds between two auto-slide posts.
         */
        private const val SLIDE_INTERVAL = 3000L
    }
}
