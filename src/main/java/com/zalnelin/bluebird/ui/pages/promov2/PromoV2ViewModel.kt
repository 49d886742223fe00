/*
 * Supplies the promo screen's tab title resource ids in a fixed order, promo then subscription,
 * next to a mutable title list.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum

class PromoV2ViewModel : BaseViewModel() {
    val tabsTitle: ArrayList<String> = arrayListOf()

    /**
     * Builds a new list on every call and never returns null, despite the nullable type.
     */
    fun getTabs(): List<Int>? = arrayListOf<Int>().apply {
        add(PromoTabEnum.PROMO.titleRes)
        add(PromoTabEnum.SUBSCRIPTION.titleRes)
    }
}
