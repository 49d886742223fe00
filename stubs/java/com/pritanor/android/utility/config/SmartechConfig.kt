// Stand-in (with Smartech.kt) for the Smartech SDK's start-up settings, which are not served.
package com.pritanor.android.utility.config

data class SmartechConfig(
    val smartechAppId: String? = null,
    val customInitUrl: String? = null,
    val evdezoAppId: String? = null,
    val evdezoAppKey: String? = null,
    val isEvdezoDisabled: Boolean = false,
    val isInternetCheckDisabled: Boolean = false,
    val encryptSensitiveData: Boolean = false
)
