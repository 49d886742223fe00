/*
 * Keeps the last fleet used for each of the ride, rent and delivery categories, both in memory and
 * as one object stored under the LAST_ORDER preference key. getCache loads that object lazily and
 * keeps it, and getFleet reads one category from it. setFleet copies the in-memory object with one
 * category replaced, then writes the whole object back.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.servicetype.models.LastUsedFleetByCategory
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyUserEnum

object LastUsedFleetUtil {

    private var lastUsedMemory: LastUsedFleetByCategory? = null

    /**
     * Checks memory first, then the stored object, and otherwise builds an all-null object.
     * Whichever of the last two is used is cached, so later calls skip the preference read. An
     * exception returns null and leaves the cache unset.
     */
    fun getCache(): LastUsedFleetByCategory? {
        return try {
            lastUsedMemory
                ?: (PreferenceUtil.getObject(
                    PreferenceKeyGroupEnum.LAST_ORDER,
                    PreferenceKeyUserEnum.LAST_ORDER.value,
                    LastUsedFleetByCategory::class.java
                )
                        ?: LastUsedFleetByCategory(null, null, null)).also {
                    lastUsedMemory = it
                }
        } catch (e: Exception) {
            null
        }
    }

    fun getFleet(category: CategoryEnum): LastUsedFleetByCategory.LastUsedFleet? {
        val lastUsed = getCache()
        return when (category) {
            CategoryEnum.RIDE -> lastUsed?.ride
            CategoryEnum.RENT -> lastUsed?.rent
            CategoryEnum.DELIVERY -> lastUsed?.delivery
            else -> null
        }
    }

    fun setFleet(category: CategoryEnum, lastUsedFleet: LastUsedFleetByCategory.LastUsedFleet) {
        try {
            // Only the chosen category changes; the data-class copy keeps the other two categories
            // from lastUsedMemory.
            lastUsedMemory = when (category) {
                CategoryEnum.RIDE -> lastUsedMemory?.copy(ride = lastUsedFleet)
                CategoryEnum.RENT -> lastUsedMemory?.copy(rent = lastUsedFleet)
                CategoryEnum.DELIVERY -> lastUsedMemory?.copy(delivery = lastUsedFleet)
                else -> null
            }
            PreferenceUtil.putObject(
                PreferenceKeyGroupEnum.LAST_ORDER,
                PreferenceKeyUserEnum.LAST_ORDER.value,
                lastUsedMemory
            )
        } catch (e: Exception) {
        }
    }
}
