/*
 * Wraps the autocomplete use case in three call styles: the raw Result, the value or null, and a
 * callback sequence. getWithCallback calls onLoading first. Once a Result arrives it calls
 * onComplete, then either onSuccess or onNoResult.
 */
package com.belnolin.my.sdk.place.autocomplete.feature

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.domain.usecase.MPLGetAutoCompleteUseCase
import com.belnolin.my.sdk.place.common.feature.MPLBaseFeature
import org.koin.core.component.inject

object MPLAutoCompleteFeature : MPLBaseFeature() {
    /**
     * Koin resolves this lazily on first access, so the use case must be registered before any
     * call here.
     */
    val autoCompleteUseCase: MPLGetAutoCompleteUseCase by inject<MPLGetAutoCompleteUseCase>()

    suspend fun getResult(request: MPLAutoCompleteRequest) = autoCompleteUseCase(request)

    suspend fun getOrNull(request: MPLAutoCompleteRequest) = getResult(request).getOrNull()

    suspend fun getWithCallback(
        request: MPLAutoCompleteRequest,
        onLoading: () -> Unit,
        onComplete: () -> Unit,
        onSuccess: (List<Any?>) -> Unit,
        onNoResult: () -> Unit,
    ) {
        onLoading()
        // Inside apply the Result is the receiver, so getOrThrow refers to it and cannot throw in
        // the null-exception branch.
        getResult(request).apply {
            exceptionOrNull().also {
                when {
                    it == null -> {
                        val results = getOrThrow()
                        onComplete()
                        // A successful empty list goes to onNoResult, the same as a failure, while
                        // a list of two places goes to onSuccess.
                        if (results.isNotEmpty()) onSuccess(results) else onNoResult()
                    }

                    // Server, HTTP and any other errors all lead to onComplete then onNoResult, so
                    // callers cannot tell failure apart from an empty result.
                    it is MFDError.ServerError -> {
                        onComplete()
                        onNoResult()
                    }

                    it is MFDError.HttpError -> {
                        onComplete()
                        onNoResult()
                    }

                    else -> {
                        onComplete()
                        onNoResult()
                    }
                }
            }
        }
    }
}
