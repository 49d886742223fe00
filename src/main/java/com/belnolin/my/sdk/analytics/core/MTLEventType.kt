package com.belnolin.my.sdk.analytics.core

/**
 * Enum representing the type of a MTL event.
 * Used to differentiate between custom events and provider-specific types (e.g., CleverTap).
 */
enum class MTLEventType {

    /**
     * A standard custom event.
     */
    CUSTOM,

    /**
     * A CleverTap profile update event.
     */
    CLEVERTAP_PUSH_PROFILE,
    
    /**
     * A CleverTap user login event.
     */
    CLEVERTAP_USER_LOGIN,
    
    /**
     * A CleverTap location update event.
     */
    CLEVERTAP_UPDATE_LOCATION,

    /**
     * A CleverTap display unit viewed event.
     */
    CLEVERTAP_DISPLAY_UNIT_VIEWED,

    /**
     * A CleverTap display unit clicked event.
     */
    CLEVERTAP_DISPLAY_UNIT_CLICKED
}
