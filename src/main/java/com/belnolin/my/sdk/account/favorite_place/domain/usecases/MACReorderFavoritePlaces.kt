/*
 * Numbers an ordered list of place IDs, sends the positions through the repository, and on a true
 * result drops the memory cache; any other outcome becomes an error flow carrying the failure
 * message.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacePosition
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.extension.orFalse

internal class MACReorderFavoritePlaces(private val repository: MACFavoritePlaceRepository) {

    /**
     * List order sets each position, so ["a", "b"] becomes a at 1 and b at 2.
     */
    suspend operator fun invoke(positions: List<String>): MFDFlow<Boolean> {
        // Positions are 1-based
        val formattedPositions = positions.mapIndexed { index, id ->
            MACFavoritePlacePosition(id, index + 1)
        }

        val result = repository.reorderFavoriteLocations(formattedPositions)

        return if (result.getOrNull().orFalse()) {
            repository.clearMemory()
            MFDFlow.success(true)
        } else {
            // A success holding false has no exception, so its error message is empty.
            val errorMsg = result.exceptionOrNull()?.message.orEmpty()
            MFDFlow.error(errorMsg)
        }
    }
}
