/*
 * Keeps contact-centre data and the user's chosen call-centre city in preferences. Both live in
 * the CONTACT_CENTERS group under separate keys, so writing one leaves the other alone. get and
 * set call each other: a miss in get stores a default-built ContactCenters, and set re-reads what
 * it wrote. The city has no default and may be absent.
 */
package com.zalnelin.bluebird.data.cachestorage

import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyContactCentersEnum

object ContactCentersCache {
    /**
     * Returns the stored object if one can be read. Otherwise it seeds storage with an empty
     * ContactCenters and returns that through set.
     */
    fun get(): ContactCenters {
        (PreferenceUtil.getObject(
            PreferenceKeyGroupEnum.CONTACT_CENTERS,
            PreferenceKeyContactCentersEnum.CONTACT_CENTERS.value,
            ContactCenters::class.java
        ) as ContactCenters?)?.let {
            return it
        }
        return set(ContactCenters())
    }

    /**
     * Writes first, then returns get(), so the caller gets the copy read back from preferences
     * rather than the argument.
     */
    fun set(contactCenters: ContactCenters): ContactCenters {
        PreferenceUtil.putObject(
            PreferenceKeyGroupEnum.CONTACT_CENTERS,
            PreferenceKeyContactCentersEnum.CONTACT_CENTERS.value,
            contactCenters
        )
        return get()
    }

    /**
     * Overwrites any earlier city, and no ContactCenters write touches this key.
     */
    fun setSelectedCallCenterCity(callCenterCity: CallCenterCity) {
        PreferenceUtil.putObject(
            PreferenceKeyGroupEnum.CONTACT_CENTERS,
            PreferenceKeyContactCentersEnum.CALL_CENTER_CITY.value,
            callCenterCity
        )
    }

    /**
     * The selected city as a property, in the form its callers read and write it. Assigning null
     * keeps the stored city.
     */
    var selectedCallCenterCity: CallCenterCity?
        @JvmName("selectedCallCenterCityValue") get() = getSelectedCallCenterCity()
        /**
         * The JvmName annotations keep the accessor names clear of the existing
         * getSelectedCallCenterCity and setSelectedCallCenterCity methods on the JVM.
         */
        @JvmName("setSelectedCallCenterCityValue") set(value) {
            value?.let { setSelectedCallCenterCity(it) }
        }

    /**
     * Returns null when no city has been saved, because there is no fallback here.
     */
    fun getSelectedCallCenterCity(): CallCenterCity? {
        return (PreferenceUtil.getObject(
            PreferenceKeyGroupEnum.CONTACT_CENTERS,
            PreferenceKeyContactCentersEnum.CALL_CENTER_CITY.value,
            CallCenterCity::class.java
        ) as CallCenterCity?)
    }
}
