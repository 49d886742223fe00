package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
) : BaseViewModel() {

    // region BUSINESS_LOGIC

    suspend fun isSchoolBusVisited(): Boolean = toggleNavigationUserStateUseCase(keyEnum = ToggleNavigationUserKeyEnum.HOME_SCHOOL_BUS_COACHMARK.key)

    // endregion

    // region HELPER

    fun markMySubscriptionBadgeClicked() {
        viewModelScope.launch {
            /**
             * StateUtil.mySubscriptionAccountState as global pref state,
             * it serve to hide my subscription badge on the menu list setting.
             * When user already open my subscription page menu, the state will set to false
             * */
            if (StateUtil.mySubscriptionAccountState) {
                // The guard above skips this lookup once the flag is false, so after the badge is
                // cleared it stays cleared.
                val accountState = isMySubscriptionBadgeClicked().not()
                StateUtil.mySubscriptionAccountState = accountState
            }
        }
    }

    fun markReferralBadgeClicked() {
        viewModelScope.launch {
            /**
             * StateUtil.referralAccountState as global pref state,
             * it serve to hide referral badge on the menu list setting.
             * When user already open referral page menu, the state will set to false
             * */
            if (StateUtil.referralAccountState) {
                // Same one-way rule as the subscription badge: only a true flag is re-evaluated,
                // and a click turns it false for good.
                val accountState = isReferralBadgeClicked().not()
                StateUtil.referralAccountState = accountState
            }
        }
    }

    fun markSettingBadgeClicked() {
        viewModelScope.launch {
            /**
             * Hides the account setting badge once the user already opened the setting menu.
             * */
            val isSettingBadgeClickedExist = isSettingBadgeClicked()
            if (isSettingBadgeClickedExist) {
                StateUtil.hideBadgeAccountSetting()
            }
        }
    }

    fun markNavigationUserForWelcomeModal(
        onMarkDone: () -> Unit,
    ): Job {
        // The Job is returned so callers can join or cancel it; it also ends when viewModelScope
        // is cleared.
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_WELCOME_MODAL.key
            toggleNavigationUserStateUseCase(key, true)
            // This runs only after the toggle returns; if the call throws or viewModelScope is
            // cancelled, the callback is never invoked.
            onMarkDone()
        }
    }

    fun markNavigationUserForEZPay(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_EZPAY_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForEZPoint(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_EZPOINT_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForStreetHailing(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_STREET_HAILING_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForCorporate(): Job {
        return viewModelScope.launch {
            // This is set before the toggle call, so it holds even if that call throws or the
            // scope is cancelled afterwards.
            StateUtil.closeAppCounting = 2
            val key = ToggleNavigationUserKeyEnum.HOME_CORPORATE_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    fun markNavigationUserForCorporateHasActive(): Job {
        return viewModelScope.launch {
            val key = ToggleNavigationUserKeyEnum.HOME_CORPORATE_HAS_ACTIVE_COACHMARK.key
            toggleNavigationUserStateUseCase(key, true)
        }
    }

    // endregion

    // region SETTER

    fun updateStateEZPointCoachMark(value: Boolean) {
        // A true value is written only when the state is already true, so this setter can clear
        // the flag but never turn it back on.
        if (value) {
            if (StateUtil.EZPointHomeState) {
                StateUtil.EZPointHomeState = value
            }
        } else {
            StateUtil.EZPointHomeState = value
        }
    }

    // endregion
}
