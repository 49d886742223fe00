package com.belnolin.my.sdk

import android.app.Application
import android.content.Context
import com.belnolin.my.sdk.account.MAC
import com.belnolin.my.sdk.account.MACFeature
import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.carpool_web.MCW
import com.belnolin.my.sdk.delivery.MDV
import com.belnolin.my.sdk.ezride.MEZ
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDConfig
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.feature.common.MFDCacheFeature
import com.belnolin.my.sdk.order.MOR
import com.belnolin.my.sdk.payment.MPM
import com.belnolin.my.sdk.place.MPL
import com.belnolin.my.sdk.promo.MPR
import com.belnolin.my.sdk.rent.MRT
import com.belnolin.my.sdk.ride.MRD
import com.belnolin.my.sdk.schoolbus.MSB
import com.belnolin.my.sdk.shuttle.MST
import io.ktor.client.HttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module

/**
 * Entry point of the SDK.
 *
 * MDK initializes and provides access to all SDK modules including
 * feature-specific modules (ride, order, payment, etc.) and the foundation module.
 */
@Suppress("unused")
object MDK : KoinComponent {
    /**
     * Cache Module - Provides caching capabilities for persistent data storage.
     */
    val cache: MFDCacheFeature = MFDCacheFeature

    /**
     * Callback for handling analytics events from the SDK.
     * Host applications should set this to forward events to their analytics SDK.
     *
     * Example:
     * ```
     * MDK.analyticsCallback = { events -> myAnalytics.logEvents(events) }
     * ```
     */
    @JvmField
    var analyticsCallback: ((List<*>) -> Unit)? = null

    /**
     * Sets the analytics callback and the current user identifier.
     * A null user identifier clears the stored one.
     *
     * @param userId The current user identifier, or null
     * @param callback Callback that receives analytics events
     */
    fun setAnalyticsCallback(
        userId: String?,
        callback: (List<*>) -> Unit
    ) {
        // The user id is updated before the callback is stored. A null id clears any earlier id
        // rather than keeping it.
        if (userId != null) {
            MTLContext.setUserId(userId)
        } else {
            MTLContext.clearUserId()
        }
        // This replaces any earlier callback, so only one receiver is active at a time.
        analyticsCallback = callback
    }

    /**
     * Internal method to send analytics events to the configured callback.
     */
    internal fun sendAnalytics(events: List<*>) {
        // With no callback set, the events are dropped. They are not queued for a callback set
        // later.
        analyticsCallback?.invoke(events)
    }

    /**
     * Checks if analytics callback has been configured.
     */
    fun isAnalyticsConfigured(): Boolean = analyticsCallback != null

    /**
     * Callback for handling CleverTap display units.
     * The host application can set this to use the CleverTap SDK directly.
     *
     * The callback receives the raw JSON string representation of display units.
     */
    @JvmField
    var cleverTapDisplayUnitCallback: ((String) -> Unit)? = null

    /**
     * Sets the CleverTap display unit callback.
     * This allows the host application to use CleverTap SDK directly.
     *
     * @param callback Function that receives display units JSON string
     */
    fun setCleverTapDisplayUnitCallback(callback: (String) -> Unit) {
        // This replaces any earlier callback. Only the latest one receives display units.
        cleverTapDisplayUnitCallback = callback
    }

    /**
     * Forwards the raw display units JSON string to the CleverTap display unit callback.
     */
    fun handleCleverTapDisplayUnits(displayUnits: String) {
        // With no callback set, the JSON string is discarded.
        cleverTapDisplayUnitCallback?.invoke(displayUnits)
    }

    /**
     * Clears the CleverTap display unit callback.
     */
    fun clearCleverTapDisplayUnitCallback() {
        // After this, handleCleverTapDisplayUnits does nothing until a new callback is set.
        cleverTapDisplayUnitCallback = null
    }

    /**
     * Initializes the MDK with the given configuration.
     *
     * @param applicationContext The Android application context
     * @param config SDK configuration parameters
     * @return The initialized MDK instance
     */
    fun initialize(
        applicationContext: Context,
        config: MDKConfig
    ): MDK {
        // Initialize MFD (Foundation)
        MFD.initialize(
            applicationContext.applicationContext as Application,
            MFDConfig(
                appVersion = config.appVersion,
                platform = config.platform,
                environment = config.environment,
                language = config.language,
                developerOptions = config.developerOptions
            )
        )

        // Initialize feature modules
        MPL.initialize()   // Place Module
        // Feature modules start only after MFD.initialize has returned. They run in the same order
        // that getModules lists their modules.
        MPM.initialize()   // Payment Module
        MOR.initialize()   // Order Module
        MPR.initialize()   // Promo Module
        MEZ.initialize()   // EzRide Module
        MRD.initialize()   // Ride Module
        MRT.initialize()   // Rent Module
        MDV.initialize()   // Delivery Module
        MSB.initialize()   // School Bus Module
        MST.initialize()   // Shuttle Module
        MAC.initialize()   // Account Module
        MCW.initialize()   // Carpool Web Module

        // Returning the singleton lets callers chain calls. Each initialize call runs every
        // module's initialize again.
        return this
    }

    /**
     * Gets the modules of all SDK parts.
     */
    val modules: List<Module> get() = buildList {
        // ── Foundation ────────────────────────────────────────────────────────
        addAll(MFD.getModules())

        // ── Domain Modules ────────────────────────────────────────────────────
        addAll(MPL.getModules())   // Place Module
        // Foundation modules come first, then features in the same order initialize uses.
        addAll(MPM.getModules())   // Payment Module
        addAll(MOR.getModules())   // Order Module
        addAll(MPR.getModules())   // Promo Module
        addAll(MEZ.getModules())   // EzRide Module
        addAll(MRD.getModules())   // Ride Module
        addAll(MRT.getModules())   // Rent Module
        addAll(MDV.getModules())   // Delivery Module
        addAll(MSB.getModules())   // School Bus Module
        addAll(MST.getModules())   // Shuttle Module
        addAll(MAC.getModules())   // Account Module
        addAll(MCW.getModules())   // Carpool Web Module
    }

    /**
     * Change the application language
     * @param language The language to set
     */
    suspend fun setLanguage(language: MFDLanguage) {
        MFD.setLanguage(language)
    }

    /**
     * Sets an access token for network requests.
     *
     * @param accessToken The access token
     */
    fun setAuthentication(accessToken: String) {
        MFD.setAuthentication(accessToken)
    }

    /**
     * Sets MFD with complete user information for services that need user context.
     *
     * @param userInfo Complete user information for authenticated services
     */
    fun setUser(userInfo: MFDUserInfo) {
        MFD.setUser(userInfo)
    }

    /**
     * Clears authentication information.
     * Call this when a user logs out of the application.
     */
    fun clearAuthentication() {
        MFD.clearAuthentication()
    }

    /**
     * Clears the in-memory favorite places when the user signs out.
     */
    suspend fun signOut() {
        // Only in-memory favorite places are cleared here. Tokens and user info stay until
        // clearAuthentication is called.
        MACFeature.favoritePlace.clearMemory()
    }

    /**
     * Applies a custom Ktor HTTP client to the foundation module.
     * Failures are ignored.
     *
     * @param httpClient Custom Ktor HttpClient
     */
    fun applyHttpClient(httpClient: HttpClient) {
        // Only Exception subclasses are caught. An Error from MFD.applyHttpClient still reaches
        // the caller, while any Exception leaves the caller with no signal.
        try {
            MFD.applyHttpClient(httpClient)
        } catch (e: Exception){
        }
    }

}
