/*
 * Exposes favorite-place operations through one singleton that delegates each call to a use case
 * injected by Koin. Reads step down from the raw Result to a nullable wrapper and then to a plain
 * list, each level built on the one before. Add, update and delete share one flow: run the use
 * case, then on failure pass the exception message to onError and stop. On success they pair a
 * translated message with the returned data and pass it to onSuccess.
 */
package com.belnolin.my.sdk.account.favorite_place.feature

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACAddFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACClearFavoritePlaceMemoryUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACDeleteFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACGetFavoritePlacesUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACInvalidateFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACUpdateFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.feature.result.MACAddOrUpdateFavoritePlaceResult
import com.belnolin.my.sdk.account.favorite_place.feature.result.MACDeleteFavoritePlaceResult
import com.belnolin.my.sdk.account.utils.component.MACBaseFeature
import org.koin.core.component.inject

object MACFavoritePlaceFeature : MACBaseFeature() {

    /**
     * Each use case is resolved lazily on first access, so Koin must be started before any member
     * of this object is used.
     */
    val getFavoritePlacesUseCase: MACGetFavoritePlacesUseCase by inject()
    val addFavoritePlaceUseCase: MACAddFavoritePlaceUseCase by inject()
    val updateFavoritePlaceUseCase: MACUpdateFavoritePlaceUseCase by inject()
    val deleteFavoritePlaceUseCase: MACDeleteFavoritePlaceUseCase by inject()
    private val invalidateFavoritePlaceUseCase: MACInvalidateFavoritePlaceUseCase by inject()

    val clearFavoritePlaceMemoryUseCase: MACClearFavoritePlaceMemoryUseCase by inject()

    suspend fun getResult(): Result<MACFavoritePlaceWrapper> = getFavoritePlacesUseCase()

    /**
     * The failure is dropped, so callers get null without the cause.
     */
    suspend fun getOrNull(): MACFavoritePlaceWrapper? = getResult().getOrNull()

    /**
     * A failed load gives an empty list, just as having no places does.
     */
    suspend fun getList(): List<MACFavoritePlace> = getOrNull()?.items ?: emptyList()

    suspend fun add(
        place: MACAddFavoritePlace,
        onSuccess: (MACAddOrUpdateFavoritePlaceResult) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val result = addFavoritePlaceUseCase(place)

        result.onFailure {
            // An exception with no message reaches the caller as an empty string.
            onError(it.message ?: "")
            // onFailure is inline, so this return exits add itself and onSuccess never runs after
            // an error.
            return
        }

        // Only successful results get here, so getOrThrow just unwraps the value.
        val data = result.getOrThrow()
        val message = translate("favorite_place_add_success_message")

        onSuccess(
            MACAddOrUpdateFavoritePlaceResult(
                message,
                data
            )
        )
    }

    suspend fun update(
        place: MACFavoritePlace,
        onSuccess: (MACAddOrUpdateFavoritePlaceResult) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val result = updateFavoritePlaceUseCase(place)

        // Same flow as add: the early return keeps the getOrThrow below from throwing.
        result.onFailure {
            onError(it.message ?: "")
            return
        }

        val data = result.getOrThrow()
        val message = translate("favorite_place_update_success_message")

        onSuccess(
            MACAddOrUpdateFavoritePlaceResult(
                message,
                data
            )
        )
    }

    suspend fun delete(
        id: String,
        onSuccess: (MACDeleteFavoritePlaceResult) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val result = deleteFavoritePlaceUseCase(id)

        result.onFailure {
            // The id passed in is not checked here; an empty or unknown id is left to the use
            // case.
            onError(it.message ?: "")
            return
        }

        val data = result.getOrThrow()
        val message = translate("favorite_place_delete_success_message")

        onSuccess(
            MACDeleteFavoritePlaceResult(
                message,
                data
            )
        )
    }

    suspend fun clearMemory() {
        // Delegates entirely to the use case; nothing else in this object is reset.
        clearFavoritePlaceMemoryUseCase()
    }
}
