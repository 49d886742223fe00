/*
 * Splits a place name into a street part and a trailing number part at the earliest street-number
 * keyword. Returns both with the unchanged address, and any exception becomes a failed Result.
 */
package com.belnolin.my.sdk.place.common.domain.usecase

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.feature.results.MPLAddressComponentsResult

class MPLSplitAddressUseCase : MPLBaseUseCase() {

    operator fun invoke(data: MPLData): Result<MPLAddressComponentsResult> {
        return try {
            val originalName = data.takeName()
            val address = data.takeAddress()

            // Matching ignores case, and the spaced variants also catch keywords written without a
            // dot.
            val keywords = listOf("No.", "No ", "Kav.", "Kav ")
            var placeName: String
            var extra: String? = null

            // Earliest position of any street-number keyword in the name
            val indexKeyword = keywords
                .map { originalName.indexOf(it, ignoreCase = true) }
                .filter { it != -1 }
                .minOrNull() ?: -1

            // Example: "Jalan Sudirman Kav. 52" gives street "Jalan Sudirman" and block "Kav. 52".
            // A keyword at index 0 leaves the street empty.
            if (indexKeyword != -1) {
                placeName = originalName.substring(0, indexKeyword).trim()
                extra = originalName.substring(indexKeyword).trim()
            } else {
                // Without a keyword the name is kept untrimmed, and blockNumber becomes an empty
                // string.
                placeName = originalName
            }

            Result.success(
                MPLAddressComponentsResult(
                    streetName = placeName,
                    blockNumber = extra.orEmpty(),
                    fullAddress = address
                )
            )

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
