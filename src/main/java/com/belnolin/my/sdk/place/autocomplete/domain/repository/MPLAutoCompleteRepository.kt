/*
 * Contract for fetching autocomplete place suggestions for a request, reporting success or failure
 * through Result.
 */
package com.belnolin.my.sdk.place.autocomplete.domain.repository

import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.common.domain.model.MPLData

interface MPLAutoCompleteRepository {
    suspend fun getLegacyAutoComplete(request: MPLAutoCompleteRequest): Result<List<MPLData>>
}
