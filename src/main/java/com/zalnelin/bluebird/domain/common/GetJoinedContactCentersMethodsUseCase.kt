/*
 * Resolves contact-center data: when location is enabled, city call-center methods are wrapped in
 * a ContactCenters without caching; when location is disabled, or that list is empty, the general
 * contact centers are fetched and cached on success.
 */
package com.zalnelin.bluebird.domain.common

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.domain.cloudstorage.GetContactCentersUseCase

class GetJoinedContactCentersMethodsUseCase(
        private val getCallCentersMethodsUseCase: GetCallCentersMethodsUseCase,
        private val getContactCentersUseCase: GetContactCentersUseCase
)  {

    suspend operator fun invoke(isLocationDisabled: Boolean): ContactCenters? {
        return if (isLocationDisabled) {
            getContactCenters()?.apply {
                ContactCentersCache.set(this)
            }
        } else {
            val list = getCallCenterCity()
            // An empty list, whether from a failed request or from no data, falls back to the
            // general contact centers.
            if (list.isNotEmpty())
                ContactCenters(null, list.toMutableList())
            else {
                getContactCenters()?.apply {
                    ContactCentersCache.set(this)
                }
            }
        }
    }

    /**
     * Non-success responses and a null data list both give an empty list, and null entries are
     * removed.
     */
    private suspend fun getCallCenterCity() =
        when (val response = getCallCentersMethodsUseCase.invoke()) {
            is NetworkResponse.Success -> response.body.data.orEmpty().filterNotNull()
            else -> emptyList()
        }

    /**
     * A failed request yields null, which callers do not cache.
     */
    private suspend fun getContactCenters(): ContactCenters? {
        return when (val response = getContactCentersUseCase.invoke()) {
            is NetworkResponse.Success -> response.body.data
            else -> null
        }
    }

}
