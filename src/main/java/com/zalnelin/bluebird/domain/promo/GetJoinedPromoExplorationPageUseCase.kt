/*
 * Builds the data for the promo exploration page by running up to two searches through
 * GetPromoExplorationUseCase and packing the results into a parcelable PromoExplorationItem.
 * transformResult drives the flow and calls getPromoExplorations for the keyword list only when
 * that keyword is non-empty. It then always makes a second call with an empty keyword to get the
 * voucher list. The two requests run one after another in the caller's coroutine.
 */
package com.zalnelin.bluebird.domain.promo

import android.os.Parcelable
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.domain.promo.mapper.toPromoV2
import kotlinx.parcelize.Parcelize

class GetJoinedPromoExplorationPageUseCase(
    private val getPromoExplorationUseCase: GetPromoExplorationUseCase
) {

    /**
     * Either list is null when its request was skipped, was not a Success, or returned null data.
     */
    @Parcelize
    data class PromoExplorationItem(
        val promoForYou: List<PromoV2>?,
        val promoVoucher: List<PromoV2>?
    ) : Parcelable

    suspend fun transformResult(
        promoForYouKeyword: String,
        sortBy: String,
        lat: Double,
        lng: Double,
        landingIds: List<String>,
        popularIds: List<String>,
        homeCampaignIds: List<String>,
        homeIds: List<String>,
        outletIds: List<String>,
        bannerIds: List<String>
    ): PromoExplorationItem {
        // An empty keyword skips this request, so promoForYou is null and only one network call is
        // made.
        val promoForYou = if (promoForYouKeyword.isNotEmpty()) {
            getPromoExplorations(
                promoForYouKeyword,
                sortBy,
                lat,
                lng,
                landingIds,
                popularIds,
                homeCampaignIds,
                homeIds,
                outletIds,
                bannerIds
            )
        } else {
            null
        }
        val promoVoucher = getPromoExplorations(
            "",
            sortBy,
            lat,
            lng,
            landingIds,
            popularIds,
            homeCampaignIds,
            homeIds,
            outletIds,
            bannerIds
        )
        return PromoExplorationItem(
            promoForYou,
            promoVoucher
        )
    }

    suspend fun getPromoExplorations(
        keyword: String,
        sortBy: String,
        lat: Double,
        lng: Double,
        landingIds: List<String>,
        popularIds: List<String>,
        homeCampaignIds: List<String>,
        homeIds: List<String>,
        outletIds: List<String>,
        bannerIds: List<String>
    ): List<PromoV2>? {
        val promoExploration = getPromoExplorationUseCase(
            keyword,
            sortBy,
            lat,
            lng,
            landingIds,
            popularIds,
            homeCampaignIds,
            null,
            null,
            bannerIds
        )
        // A Success response with an empty data list gives an empty list, not null.
        return if (promoExploration is NetworkResponse.Success) {
            promoExploration.body.data?.map { it.toPromoV2(null) }
        } else {
            null
        }
    }

}
