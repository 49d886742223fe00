/*
 * Keeps one shared favourite-place wrapper in a singleton. The repository reads it, edits single
 * items through add, update and delete, replaces it whole, or clears it.
 */
package com.belnolin.my.sdk.account.favorite_place.data.memory

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper

internal object MACFavoritePlaceWrapperMemoryDataSource {
    private var memory: MACFavoritePlaceWrapper? = null

    fun getList(): MACFavoritePlaceWrapper? = memory

    fun add(item: MACFavoritePlace) {
        // When nothing is cached yet, add starts a new wrapper holding only this item. Otherwise
        // it appends the item to the end of the existing list.
        memory = memory?.let {
            it.withUpdatedItems { items ->
                items + item
            }
        } ?: MACFavoritePlaceWrapper(listOf(item), false)
    }

    fun updateWithWrapper(updatedItem: MACFavoritePlaceWrapper) {
        memory = updatedItem
    }

    fun update(updatedItem: MACFavoritePlace) {
        // Update and delete do nothing while memory is null. An id that matches no item leaves the
        // items as they were.
        memory = memory?.withUpdatedItems { items ->
            items.map { item ->
                if (item.takeFavoriteId() == updatedItem.takeFavoriteId()) updatedItem else item
            }
        }
    }

    fun delete(id: String) {
        memory = memory?.withUpdatedItems { items ->
            items.filter { it.takeFavoriteId() != id }
        }
    }

    fun clear() {
        memory = null
    }
}
