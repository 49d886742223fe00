/*
 * Supplies the country-code list to a caller through callbacks. It answers from the memory
 * singleton when that list is already filled; otherwise it fetches the list remotely, maps it into
 * domain records and caches it. A successful response goes to onSuccess, and server or network
 * errors go to onError with a message string.
 */
package com.belnolin.my.sdk.foundation.data.other.repository

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.other.datasource.memory.OtherMemoryDataSource
import com.belnolin.my.sdk.foundation.data.other.datasource.remote.OtherRemoteDataSource
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.other.MFDCountryCode
import com.belnolin.my.sdk.foundation.domain.other.repository.OtherRepository

internal class OtherRepositoryImpl(
    private val otherRemoteDataSource: OtherRemoteDataSource,
    private val otherMemoryDataSource: OtherMemoryDataSource
) : OtherRepository {

    override suspend fun getCountryCodeList(
        onSuccess: (countryCodeList: List<MFDCountryCode>) -> Unit,
        onError: (message: String) -> Unit
    ) {
        // A non-empty cache always wins, so names stay in the language used when the list was
        // first mapped even if the configured language changes later; an empty result is never
        // treated as cached.
        if (otherMemoryDataSource.countryCodeList.isNotEmpty()) {
            onSuccess(otherMemoryDataSource.countryCodeList)
            return
        }

        val response = otherRemoteDataSource.getCountryCodes()

        // The three checks run in this order, and if none of them holds the method returns without
        // calling either callback.
        if (response.isSuccess()) {
            val countryResponse = response.success
            // A null body is stored as an empty list; names follow the configured language.
            val countryData: List<MFDCountryCode> =
                countryResponse?.data?.map {
                    // The configuration is read once per item; language ID gives nameId, and any
                    // other language gives nameEn.
                    MFDCountryCode(it.id, it.regionCode, it.icon, it.prefix, if (MFD.takeConfig().language == MFDLanguage.ID) it.nameId else it.nameEn)
                } ?: emptyList()

            // The list is stored before onSuccess runs, so anything the callback triggers already
            // sees the filled cache.
            otherMemoryDataSource.countryCodeList = countryData

            onSuccess(countryData)
        } else if (response.isServerError()) {
            // A missing message becomes an empty string rather than null, here and for the
            // throwable below.
            onError(response.takeServerError().message.orEmpty())
        } else if (response.isNetworkError()) {
            onError(response.takeNetworkError().throwable.message.orEmpty())
        }
    }
}
