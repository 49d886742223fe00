/*
 * Holds one PromoListV2FleetHolder in memory for the process. get lazily stores an empty holder on
 * first use, set replaces it, and delete clears it.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder

object PromoListV2FleetUtil {
    private var promoListV2FleetHolderMemory: PromoListV2FleetHolder? = null

    fun get(): PromoListV2FleetHolder {
        return promoListV2FleetHolderMemory?: set(PromoListV2FleetHolder())
    }

    fun set(promoListV2FleetHolder: PromoListV2FleetHolder): PromoListV2FleetHolder {
        promoListV2FleetHolderMemory = promoListV2FleetHolder

        return get()

    }

    fun delete() {
       promoListV2FleetHolderMemory = null
    }

}
