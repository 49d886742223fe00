/*
 * Reads and writes small pieces of app state through PreferenceUtil, all in the STATE preference
 * group and keyed by PreferenceKeyStateEnum values. Most members are getter and setter pairs on
 * one key, where the default passed to the getter decides the answer before anything is written:
 * most boolean flags read true, the tooltip flag reads false and the close-app counter reads 0.
 * The info banner is stored as an object, and the easy-ride onboarding flag is consumed on read.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.common.models.BannerInfo
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyStateEnum

object StateUtil {

    /**
     * Returns true when the stored flag reads true (the default passed is true) and stores false
     * in the same call, so every later call returns false until the key is written back to true.
     */
    fun isEasyRideOnBoardingShow(): Boolean {
        val result = PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.EASY_RIDE_ON_BOARDING_SHOW.value,
                true
        )
        if (result) {
            PreferenceUtil.put(
                    PreferenceKeyGroupEnum.STATE,
                    PreferenceKeyStateEnum.EASY_RIDE_ON_BOARDING_SHOW.value,
                    false
            )
            return true
        }
        return false
    }

    /**
     * On a miss, a default BannerInfo is stored through setShowInfoBanner, and the result handed
     * back comes from a second read after that write.
     */
    fun getShowInfoBanner(): BannerInfo {
        return PreferenceUtil.getObject(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BANNER_INFO_SHOW.value,
                BannerInfo::class.java
        ) ?: setShowInfoBanner(BannerInfo())
    }

    /**
     * Returns the value read back after the write through getShowInfoBanner, not the argument
     * itself.
     */
    fun setShowInfoBanner(showBanner: BannerInfo): BannerInfo {
        PreferenceUtil.putObject(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BANNER_INFO_SHOW.value,
                showBanner
        )
        return getShowInfoBanner()
    }

    /**
     * After deletion, the next getShowInfoBanner call stores and returns a new default BannerInfo.
     */
    fun removeShowInfoBanner() {
        PreferenceUtil.deleteRecord(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BANNER_INFO_SHOW.value
        )
    }

    /**
     * Badge flags read true until their hide method stores false; no method in this object sets
     * them back to true.
     */
    fun shouldShowBadgeAccountEmailVerification(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_EMAIL_VERIFICATION_SHOW.value,
                true
        )
    }

    /**
     * Once this stores false, shouldShowBadgeAccountEmailVerification returns false.
     */
    fun hideBadgeAccountEmailVerification() {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_EMAIL_VERIFICATION_SHOW.value,
                false
        )
    }

    fun shouldShowBadgeAccountCompleteProfile(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_COMPLETE_PROFILE_VISIBILITY.value,
                true
        )
    }

    fun hideBadgeAccountCompleteProfile() {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_COMPLETE_PROFILE_VISIBILITY.value,
                false
        )
    }

    /**
     * The account and home state flags default to true and accept any value from their setters.
     */
    fun getEZPointAccountState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.EZPOINT_ACCOUNT_STATE.value,
                true
        )
    }

    /**
     * Setters pass the value straight to PreferenceUtil.put under the same key the getter reads.
     */
    fun setEZPointAccountState(state: Boolean) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.EZPOINT_ACCOUNT_STATE.value,
                state
        )
    }

    fun getMySubscriptionAccountState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.MY_SUBSCRIPTION_ACCOUNT_STATE.value,
                true
        )
    }

    fun setMySubscriptionAccountState(state: Boolean) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.MY_SUBSCRIPTION_ACCOUNT_STATE.value,
                state
        )
    }

    fun getReferralAccountState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.REFERRAL_ACCOUNT_STATE.value,
                true
        )
    }

    fun setReferralAccountState(state: Boolean) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.REFERRAL_ACCOUNT_STATE.value,
                state
        )
    }

    /**
     * The counter is only stored here; reading, incrementing and writing it back is left to the
     * caller, with 0 when nothing has been written.
     */
    fun getCloseAppCounting(): Int {
        return PreferenceUtil.getInt(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.COUNTING_CLOSE_APP.value,
                0
        )
    }

    /**
     * Stores whatever count is given, replacing the previous value.
     */
    fun setCloseAppCounting(counting: Int) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.COUNTING_CLOSE_APP.value,
                counting
        )
    }

    fun getEZPointHomeState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.EZPOINT_HOME_STATE.value,
                true
        )
    }

    fun setEZPointHomeState(state: Boolean) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.EZPOINT_HOME_STATE.value,
                state
        )
    }

    /**
     * The tooltip flag defaults to false, and its setter takes no argument and can only store
     * true.
     */
    fun getTooltipInfoState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.TOOLTIP_INFO_STATE.value,
                false
        )
    }

    fun setTooltipInfoState() {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.TOOLTIP_INFO_STATE.value,
                true
        )
    }

    fun getSubscriptionHomeState(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.SUBSCRIPTION_HOME_STATE.value,
                true
        )
    }

    fun setSubscriptionHomeState(state: Boolean) {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.SUBSCRIPTION_HOME_STATE.value,
                state
        )
    }

    // soft banned state
    fun getWrongPasswordSoftBanTime(): String? {
        // The soft-ban times are kept as strings with no default passed, and the setters accept
        // null; parsing and comparing them is up to the caller.
        return PreferenceUtil.getString(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.SOFT_BANNED_WRONG_PASSWORD.value
        )
    }

    fun setWrongPasswordSoftBanTime(time: String?) {
        PreferenceUtil.put(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.SOFT_BANNED_WRONG_PASSWORD.value,
            time
        )
    }

    fun getWrongChangePasswordSoftBanTime(): String? {
        return PreferenceUtil.getString(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.SOFT_BANNED_WRONG_CHANGE_PASSWORD.value
        )
    }

    fun setWrongChangePasswordSoftBanTime(time: String?) {
        PreferenceUtil.put(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.SOFT_BANNED_WRONG_CHANGE_PASSWORD.value,
            time
        )
    }

    // street hailing eligible
    fun getStreetHailingEligible(): Boolean {
        // Street-hailing eligibility reads true until something is written.
        return PreferenceUtil.getBoolean(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.STREET_HAILING_IS_ELIGIBLE.value,
            true
        )
    }

    fun setStreetHailingEligible(value: Boolean) {
        PreferenceUtil.put(
            PreferenceKeyGroupEnum.STATE,
            PreferenceKeyStateEnum.STREET_HAILING_IS_ELIGIBLE.value,
            value
        )
    }

    /**
     * Same read-true-until-hidden pattern as the other account badges, on its own key.
     */
    fun shouldShowBadgeAccountSetting(): Boolean {
        return PreferenceUtil.getBoolean(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_SETTING.value,
                true
        )
    }

    fun hideBadgeAccountSetting() {
        PreferenceUtil.put(
                PreferenceKeyGroupEnum.STATE,
                PreferenceKeyStateEnum.BADGE_ACCOUNT_SETTING.value,
                false
        )
    }
}
