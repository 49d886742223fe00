/*
 * Declares the two suspend calls that fetch autocomplete results for a request, each returning its
 * response wrapped in a Result.
 */
package com.belnolin.my.sdk.place.autocomplete.data.remote

import com.belnolin.my.sdk.place.autocomplete.data.dto.response.MPLAutoCompleteLegacyResponse
import com.belnolin.my.sdk.place.autocomplete.data.dto.response.MPLAutoCompleteResponse
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest

public interface MPLAutoCompleteRemoteDataSource {
    public suspend fun getAutoComplete(
        token: String,
        request: MPLAutoCompleteRequest,
    ): Result<MPLAutoCompleteResponse>

    /**
     * Unlike getAutoComplete, this call accepts a null token.
     */
    public suspend fun getLegacyAutoComplete(
        token: String?,
        request: MPLAutoCompleteRequest,
    ): Result<MPLAutoCompleteLegacyResponse>
}
