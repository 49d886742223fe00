/*
 * Holds the applied promo's state in process-wide fields: the code, a location-mandatory type, the
 * location areas and a copied flag. isAppliedPromo tells whether a pickup or drop-off place falls
 * under the location rule. isLocationCoverage checks points against the pickup and destination
 * area lists for that type. clearPromo resets every field to its starting value.
 */
package com.zalnelin.bluebird.utils

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse

object PromoUtils {
    var promoCode: String = ""
    var promoLocationMandatoryType = 0
    var promoLocation: PromoLocationDataResponse? = null
    private var promoFromCopied: Boolean = false

    fun getPromoCopied(): Boolean = promoFromCopied

    fun setPromoCopiedOrNot(promoFromCopied: Boolean) {
        this.promoFromCopied = promoFromCopied
    }

    /**
     * 0 NONE MANDATORY
     * 1 MANDATORY PICKUP (check nearby point coverage)
     * 2 MANDATORY DESTINATION (check nearby point coverage)
     * 3 DUAL MANDATORY (check both of nearby point coverage)
     *
     * @return Boolean
     */

    fun isAppliedPromo(placeType: MPLPlaceType): Boolean {
        if (promoLocation != null) {
            if (promoLocationMandatoryType != 0) {
                // With type 3 both PICKUP and DROP_OFF return true. With type 1 only PICKUP does,
                // with type 2 only DROP_OFF does, and any other place type returns false.
                if (placeType == MPLPlaceType.PICKUP && (promoLocationMandatoryType == 1 || promoLocationMandatoryType == 3)) {
                    return true
                }

                return placeType == MPLPlaceType.DROP_OFF && (promoLocationMandatoryType == 2 || promoLocationMandatoryType == 3)
            }
        }
        return false
    }

    // Every area is checked, the loops do not stop at the first match
    fun isLocationCoverage(pickupData: MPLData?, destinationData: MPLData?): Boolean {
        promoLocation?.run {
            // A point counts as covered when isLocationCoverage on some area returns non-null. A
            // null point for a required end, type 0, or any unlisted type gives false.
            return when (promoLocationMandatoryType) {
                1 -> pickupData?.let { pData ->
                    var covered = false
                    pickupAreaList.forEach { poly ->
                        if (poly.isLocationCoverage(pData) != null) covered = true
                    }
                    covered
                } ?: false
                2 -> destinationData?.let { dData ->
                    var covered = false
                    destinationAreaList.forEach { poly ->
                        if (poly.isLocationCoverage(dData) != null) covered = true
                    }
                    covered
                } ?: false
                // Both ends must be covered, and the destination areas are scanned only after some
                // pickup area covers the pickup. For example, a covered pickup with a null
                // destination gives false.
                3 -> {
                    var pickupCovered = false
                    if (pickupData != null) {
                        pickupAreaList.forEach { poly ->
                            if (poly.isLocationCoverage(pickupData) != null) pickupCovered = true
                        }
                    }
                    if (!pickupCovered)
                        false
                    else {
                        var destinationCovered = false
                        if (destinationData != null) {
                            destinationAreaList.forEach { poly ->
                                if (poly.isLocationCoverage(destinationData) != null) destinationCovered = true
                            }
                        }
                        destinationCovered
                    }
                }
                else -> false
            }
        }
        // Reached only when promoLocation is null, since every branch of the when returns.
        return false
    }

    fun clearPromo() {
        promoCode = ""
        promoLocationMandatoryType = 0
        promoLocation = null
        promoFromCopied = false
    }

}
