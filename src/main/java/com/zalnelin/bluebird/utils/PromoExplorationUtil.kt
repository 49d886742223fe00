package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.promo.models.PromoExplorationCache

object PromoExplorationUtil {
    private var promoExplorationMemory: PromoExplorationCache? = null

    fun get(): PromoExplorationCache {
        // Never returns null: the first call stores an empty cache and returns it.
        return promoExplorationMemory?:set(PromoExplorationCache())
    }

    fun set(promoExploration: PromoExplorationCache): PromoExplorationCache {
        promoExplorationMemory = promoExploration

        return get()
    }

    fun delete() {
       promoExplorationMemory = null
    }

    /**
     * Each update copies the current cache, replaces one field and stores the result.
     */
    fun updateFilterSelected(filter: PromoExplorationCache.Filter) {
        set(get().copy(filter = filter))
    }

    /**
     * The timestamp is passed positionally, so it fills the first property of
     * PromoExplorationCache.
     */
    fun updateFilterItems(filterItems: List<PromoExplorationCache.FilterItem>, timestamp: Long) {
        set(get().copy(timestamp, filterItems = filterItems))
    }

    fun updatePromoForYou(promoForYou: List<PromoExplorationCache.Promo>, timestamp: Long) {
        set(get().copy(timestamp, promoForYou = promoForYou))
    }

    fun updatePromoVoucher(promoVoucher: List<PromoExplorationCache.Promo>, timestamp: Long) {
        set(get().copy(timestamp, promoVoucher = promoVoucher))
    }

}
