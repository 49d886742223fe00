package com.belnolin.my.sdk

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.common.MFDDeveloperOptions
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDPlatform
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Configuration of the SDK.
 *
 * This class defines the configuration parameters required to initialize
 * the MDK. These settings are passed on to the foundation module.
 *
 * @property appVersion The version name of the application
 * @property platform The target platform
 * @property environment The environment the SDK runs against
 * @property language Preferred language for all SDK modules
 * @property developerOptions Optional developer-specific configuration settings
 */
@Parcelize
@Serializable
class MDKConfig(
    val appVersion: String,
    val platform: MFDPlatform,
    val environment: MFDEnvironment,
    val language: MFDLanguage,
    val developerOptions: MFDDeveloperOptions = MFDDeveloperOptions()
) : Parcelable
