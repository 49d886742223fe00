/*
 * Remembers which order ids have already shown the trip-upgrade popup by storing them as a string
 * array in general preferences. Each call reads storage again, and nothing is cached in memory.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyBluebirdGeneralEnum

object TripUpgradePopupCache {

    private val group = PreferenceKeyGroupEnum.GENERAL
    private val key = PreferenceKeyBluebirdGeneralEnum.TRIP_UPGRADE_POPUP_SHOWN_ORDER_IDS.value

    fun getShownOrderIds(): MutableList<String> =
        PreferenceUtil.getObject(group, key, Array<String>::class.java)?.toMutableList() ?: mutableListOf()

    fun isShown(orderId: String): Boolean =
        orderId in getShownOrderIds()

    fun markShown(orderId: String) {
        val set = getShownOrderIds()
        // A read-modify-write that skips the write for an id already stored, keeping the list free
        // of duplicates.
        if (orderId !in set) {
            set.add(orderId)
            PreferenceUtil.putObject(group, key, set)
        }
    }

    fun clear() {
        PreferenceUtil.deleteRecord(group, key)
    }
}
