/*
 * Feeds the other-information tab from the rider's inbox, cutting the pages locally. loadInfo
 * delivers page 0 through refreshItems, and loadMoreInfo delivers the given page through showInfo.
 */
package com.zalnelin.bluebird.info.others

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.model.info.InfoModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Loads the rider's inbox messages other than promotions, ten to a page, newest first as the
 * inbox holds them.
 */
class OtherInfoPresenter @Inject constructor(
    private val view: OtherInfoContract.OtherInfoView,
    private val promoRepository: PromoRepository,
) : ScopedPresenter() {

    fun loadInfo(latitude: Double, longitude: Double) = load(0, view::refreshItems)

    fun loadMoreInfo(latitude: Double, longitude: Double, page: Int) = load(page, view::showInfo)

    private fun load(page: Int, onItems: (List<InfoModel>) -> Unit) {
        scope.launch {
            // Each call fetches the whole inbox, drops the items in the "promo" category, then
            // skips page times ten. Page 2 skips 20 and returns items 21 to 30. A page past the
            // end gives an empty list.
            onItems(promoRepository.getInbox()
                .filter { it.category != "promo" }
                .drop(page * PAGE_SIZE)
                .take(PAGE_SIZE)
                .map { InfoModel(it.title, it.subject, it.message, it.imageUrl, null) })
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
