package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyStateEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel(
    val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase
)  : BaseViewModel() {

    fun markEZPointBadgeClicked() {
        viewModelScope.launch {
            if (StateUtil.eZPointAccountState) {
                // Only ever turns the flag from true to false, once the badge is recorded as
                // clicked; a false flag is never set back to true here.
                StateUtil.eZPointAccountState = !isEZPointBadgeClicked()
            }
        }
    }

    fun getNavigationUserForCorporate() = viewModelScope.launch {
        // Returns only when both the welcome modal and EZPay are unvisited; either one visited is
        // enough to go on.
        if (!isWelcomeModalVisited() && !isEZPayVisited()) {
            return@launch
        }
        if (!isCorporateVisited()) {
            showCorporateCoachMarkLiveData.postAction()
        }
    }

    fun getNavigationUserForEZPoint() = viewModelScope.launch {
        if (isWelcomeModalVisited() && isEZPayVisited() && isCorporateVisited()) {
            if (!isEZPointVisited()) {
                showEZPointCoachMarkLiveData.postAction()
                return@launch
            }
        }

        if (isWelcomeModalVisited() && isEZPayVisited()) {
            if (!isEZPointVisited()) {
                showEZPointCoachMarkLiveData.postAction()
                return@launch
            }
        }

        // Reached when the EZPoint coach mark is not posted, either because it was visited or
        // because the welcome modal and EZPay are not both visited.
        updateStateEZPointCoachMark(false)

        // At most one coach mark is posted per call: street hailing first, subscription only after
        // street hailing is visited.
        if (!isStreetHailingVisited()) {
            showStreetHailingCoachMarkLiveData.postAction()
            return@launch
        }

        if (!isSubscriptionVisited()) {
            showSubscriptionCoachMarkLiveData.postAction()
            return@launch
        }
    }

    fun getNavigationUserForCorporateHasActive() = viewModelScope.launch {
        // Returns only when all three are unvisited; any one visited lets the check go on.
        if (!isWelcomeModalVisited() && !isEZPayVisited() && !isCorporateVisited()) {
            return@launch
        }
        if (!isCorporateHasActiveVisited()) {
            // Waits 500 ms; if the scope is cancelled meanwhile, nothing is posted.
            delay(500)
            showCorporateHasActiveCoachMarkLiveData.postAction()
        }
    }

    fun getNavigationUserForStreetHailing() = viewModelScope.launch {
        if (!isStreetHailingVisited()) {
            showStreetHailingCoachMarkLiveData.postAction()
            return@launch
        }

        if (!isSubscriptionVisited()) {
            showSubscriptionCoachMarkLiveData.postAction()
            return@launch
        }
    }

    suspend fun isEZPointBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_EZPOINT_PROFILE_BADGE.key
        )
    }

    suspend fun isMySubscriptionBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_MY_SUBSCRIPTION_PROFILE_BADGE.key
        )
    }

    suspend fun isReferralBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.ACCOUNT_REFERRAL_PROFILE_BADGE.key
        )
    }

    /**
     * Reads its flag under a PreferenceKeyStateEnum key, unlike the other checks.
     */
    suspend fun isSettingBadgeClicked(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            PreferenceKeyStateEnum.BADGE_ACCOUNT_SETTING.value
        )
    }

    suspend fun isWelcomeModalVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_WELCOME_MODAL.key
        )
    }

    suspend fun isEZPayVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_EZPAY_COACHMARK.key
        )
    }

    suspend fun isCorporateVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_CORPORATE_COACHMARK.key
        )
    }

    suspend fun isEZPointVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_EZPOINT_COACHMARK.key
        )
    }

    suspend fun isCorporateHasActiveVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.HOME_CORPORATE_HAS_ACTIVE_COACHMARK.key
        )
    }

}
