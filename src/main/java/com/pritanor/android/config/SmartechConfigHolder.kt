package com.pritanor.android.config

import com.pritanor.android.utility.config.SmartechConfig

/**
 * Holds the [SmartechConfig] set via [setConfig] and exposes its values,
 * falling back to defaults when no config is set.
 */
internal object SmartechConfigHolder {

    /**
     * This is null until setConfig runs. Until then every getter returns its default: false for
     * flags and null for ids and keys.
     */
    private var config: SmartechConfig? = null

    fun setConfig(config: SmartechConfig) {
        this.config = config
    }

    /**
     * Get the init URL from the loaded config, or the default one.
     */
    fun getInitUrl(): String {
        // A null or empty custom URL both fall back to the default.
        if (config?.customInitUrl?.isNotEmpty() == true)
            return config?.customInitUrl!!
        else
            return "https://cpn.sdk.example/"
    }

    /**
     * Get the Evdezo app ID from the loaded config.
     */
    fun getEvdezoAppId(): String? = config?.evdezoAppId

    /**
     * Get the Evdezo app key from the loaded config.
     */
    fun getEvdezoAppKey(): String? = config?.evdezoAppKey

    /**
     * Check if Evdezo is disabled from the loaded config.
     */
    fun isEvdezoDisabled(): Boolean = config?.isEvdezoDisabled ?: false

    /**
     * Check if internet check is disabled from the loaded config.
     */
    fun isInternetCheckDisabled(): Boolean = config?.isInternetCheckDisabled ?: false

    /**
     * Check if sensitive data encryption is enabled.
     */
    fun getEncryptSensitiveData(): Boolean = config?.encryptSensitiveData ?: false

    /**
     * Get the Smartech app ID from the loaded config.
     * Returns null when no config is set.
     */
    fun getSmartechAppId(): String? = config?.smartechAppId
}
