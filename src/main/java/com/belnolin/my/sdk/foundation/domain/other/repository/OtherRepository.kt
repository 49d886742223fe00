/*
 * Declares a suspending load of the country code list that reports its outcome through callbacks,
 * not a return value.
 */
package com.belnolin.my.sdk.foundation.domain.other.repository

import com.belnolin.my.sdk.foundation.domain.other.MFDCountryCode

interface OtherRepository {
    suspend fun getCountryCodeList(
        onSuccess: (countryCodeList: List<MFDCountryCode>) -> Unit,
        onError: (message: String) -> Unit
    )
}
