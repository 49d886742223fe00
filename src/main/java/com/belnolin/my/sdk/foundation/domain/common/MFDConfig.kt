/*
 * Holds the app version, platform, environment, language and developer options as one parcelable,
 * serializable value. It also compares the parsed app version against a given major.minor.patch.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDConfig(
    @SerialName("app_version") val appVersion: String,
    val platform: MFDPlatform,
    val environment: MFDEnvironment,
    val language: MFDLanguage,
    @SerialName("developer_options") val developerOptions: MFDDeveloperOptions = MFDDeveloperOptions()
): Parcelable {
    /**
     * Returns true when the current version is equal to or newer than the given one; for example,
     * 2.3.1 against 2.4.0 returns false at the minor step, since 3 < 4.
     */
    fun equalOrMoreThanVersion(major: Int, minor: Int, patch: Int): Boolean {
        val currentVersion = currentVersion()
        // Compare major first, then minor, then patch
        if (currentVersion.first != major) return currentVersion.first > major
        if (currentVersion.second != minor) return currentVersion.second > minor
        return currentVersion.third >= patch
    }

    // Parses "major.minor.patch" from appVersion, ignoring spaces and any "-" suffix
    fun currentVersion(): Triple<Int, Int, Int> {
        return try {
            // Non-numeric parts and missing parts become 0, so "1.x.3-beta" gives (1, 0, 3) and
            // "1.2" gives (1, 2, 0).
            val currentVersionArray: List<Int> = appVersion.replace(" ", "")
                .split("-").firstOrNull()
                ?.split(".")?.map { it.toIntOrNull().orZero() } ?: listOf()

            return Triple(
                currentVersionArray.getOrNull(0).orZero(),
                currentVersionArray.getOrNull(1).orZero(),
                currentVersionArray.getOrNull(2).orZero()
            )
        } catch (e: Exception) {
            // On any exception, comparisons treat the app as version 0.0.0.
            Triple(0, 0, 0)
        }
    }
}
