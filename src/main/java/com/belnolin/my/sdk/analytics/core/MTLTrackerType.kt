package com.belnolin.my.sdk.analytics.core

/**
 * Represents the intended marketing analytics provider.
 */
enum class MTLTrackerType {
    
    /**
     * A provider for where/how user arrives to the app.
     * */
    GOOGLE_ANALYTICS,
    
    /**
     * A provider for personalized push and inapp notification campaigns
     */
    CLEVERTAP,
    
    /**
     * A provider for mobile app attribution and marketing analytics.
     */
    APPSFLYER,
    
    /** An onsite attribution and ecommerce journey provider */
    SMARTECH,
}
