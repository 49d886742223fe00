/*
 * Names the welcome-screen analytics events, with GA and SM variants.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OnboardingEvent(val eventName: String) {
    LAUNCH_ONBOARDING_SCREEN_GA("welcome_screen"),
    WELCOME_SCREEN_CHANGE_LANGUAGE_GA("welcome_screen_change_language"),
    WELCOME_SCREEN_SLIDE_CAROUSEL_GA("welcome_screen_slide_carousel"),
    /**
     * Uses the same "welcome_screen" string as LAUNCH_ONBOARDING_SCREEN_GA.
     */
    LAUNCH_ONBOARDING_SCREEN_SM("welcome_screen")
}
