/*
 * Pages through the promotions for a location with the repository's exploration request.
 * loadPromos asks for page 0 and answers through refreshItems or onRefreshError. loadMorePromos
 * asks for the given page and answers through showInfo or showError.
 */
package com.zalnelin.bluebird.info.promo

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.promo.request.PromoExplorationRequest
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.model.promo.PromoItem
import com.zalnelin.bluebird.utils.UserUtil
import java.util.Locale
import javax.inject.Inject

/**
 * Loads the promotions that hold around the rider's location from the gateway, ten to a page:
 * each with its title, validity, picture and code.
 */
class PromoPresenter @Inject constructor(
    private val view: PromoContract.PromoView,
    private val promoRepository: PromoRepository,
) : ScopedPresenter() {

    fun loadPromos(latitude: Double, longitude: Double) =
        load(latitude, longitude, 0, view::onRefreshError, view::refreshItems)

    fun loadMorePromos(latitude: Double, longitude: Double, page: Int) =
        load(latitude, longitude, page, view::showError, view::showInfo)

    private fun load(latitude: Double, longitude: Double, page: Int, onError: (String) -> Unit, onItems: (List<PromoItem>) -> Unit) {
        val user = UserUtil.getUser()
        // The page becomes a limit of ten and an offset of page times ten, so page 3 asks for
        // items 31 to 40. Email and phone come from the current user, and each is an empty string
        // when there is no user or the value is null.
        val request = PromoExplorationRequest(
            "", PAGE_SIZE, page * PAGE_SIZE, latitude, longitude,
            null, null, null, null, null, null, user?.email ?: "", user?.phone ?: ""
        )
        // The device language, such as "en", goes with the request. A null data list reaches the
        // view as an empty list.
        call({ promoRepository.getPromoExploration(request, Locale.getDefault().language) }, onError) { response ->
            onItems(response.data.orEmpty().map { PromoItem(it.title, it.endDate, it.thumbnail, it.code) })
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
