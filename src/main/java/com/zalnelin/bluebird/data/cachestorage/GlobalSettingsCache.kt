/*
 * Stores the global settings object in preferences under a single key. get seeds a default-built
 * GlobalSettings on a miss, so callers always receive a non-null value. set returns the object
 * read back after writing.
 */
package com.zalnelin.bluebird.data.cachestorage

import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyGlobalSettingsEnum

object GlobalSettingsCache {
    fun get(): GlobalSettings {
        (PreferenceUtil.getObject(
            PreferenceKeyGroupEnum.GLOBAL_SETTINGS,
            PreferenceKeyGlobalSettingsEnum.GLOBAL_SETTINGS.value,
            GlobalSettings::class.java
        ) as GlobalSettings?)?.let {
            return it
        }
        // On a first run nothing is stored, so an empty GlobalSettings is written and then
        // returned through set.
        return set(GlobalSettings())
    }

    fun set(globalSettings: GlobalSettings): GlobalSettings {
        PreferenceUtil.putObject(
            PreferenceKeyGroupEnum.GLOBAL_SETTINGS,
            PreferenceKeyGlobalSettingsEnum.GLOBAL_SETTINGS.value,
            globalSettings
        )
        return get()
    }
}
