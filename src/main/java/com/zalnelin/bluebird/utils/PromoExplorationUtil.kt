/*
 * Keeps one PromoExplorationCache in process memory and creates an empty one on the first read.
 * Each update method copies the current cache with one field changed and stores the copy through
 * set instead of mutating the old instance. delete drops it, so the next get starts from a fresh
 * cache.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.promo.models.PromoExplorationCache
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse

object PromoExplorationUtil {
    private var promoExplorationMemory: PromoExplorationCache? = null

    fun get(): PromoExplorationCache {
        return promoExplorationMemory?:set(PromoExplorationCache())
    }

    fun set(promoExploration: PromoExplorationCache): PromoExplorationCache {
        promoExplorationMemory = promoExploration

        return get()
    }

    fun delete() {
       promoExplorationMemory = null
    }

    fun updateFilterSelected(filter: PromoExplorationCache.Filter) {
        set(get().copy(selectedFilter = filter))
    }

    /**
     * The timestamp is passed positionally, so it fills the first parameter of copy.
     */
    fun updateFilterItems(filterItems: List<PromoFilterResponse>, timestamp: Long) {
        set(get().copy(timestamp, filterItems = filterItems.toMutableList()))
    }

    fun updatePromoForYou(promoForYou: List<PromoV2>, timestamp: Long) {
        set(get().copy(timestamp, promosForYou = promoForYou.toMutableList()))
    }

    fun updatePromoVoucher(promoVoucher: List<PromoV2>, timestamp: Long) {
        set(get().copy(timestamp, promoVouchers = promoVoucher.toMutableList()))
    }

}
