/*
 * Supplies ViewPager2 with one fragment per tab title in items: the third title becomes a
 * subscription page, and every other title becomes a promo tab built from the same constructor
 * settings. fragmentList builds a fresh list of new fragments each time it is read. Both
 * getItemCount and createFragment go through it, so each of those calls constructs every tab
 * again. Assigning items calls notifyDataSetChanged, so the pager queries the count and pages
 * again.
 */
package com.zalnelin.bluebird.ui.pages.promo

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.pages.promo.tab.PromoTabFragment
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionFragment
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionParam
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

class PromoPagerAdapter(
        fm: FragmentManager,
        context: Context,
        _items: List<String>,
        private val fromConfirmationPage: Boolean,
        lifecycle: Lifecycle,
        private val categoryEnum: CategoryEnum?,
        private val serviceType: String?,
        private val serviceTypeName: String?,
        private val bookingType: String?,
        private val isShowingCoachMark: Boolean,
        private val promoCode: String,
        private val isValid: Boolean,
        private val subsApplied: ServiceTypeBundle.PromoOrSubsApplied?,
        private val serviceTypeIdSelected: Int,
        private val serviceTypeSupported: String?,
        private val promoParam: PromoParam?
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Replacing the titles refreshes the whole pager, and an empty list yields zero pages.
     */
    var items: List<String> = _items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends one promo tab built from the title and the adapter's shared booking, promo code and
     * subscription settings, so list order is tab order.
     */
    fun generatePromoTab(list: ArrayList<Fragment>, item: String) {
        list.add(
                PromoTabFragment.newInstance(
                        item,
                        fromConfirmationPage,
                        categoryEnum,
                        serviceType,
                        serviceTypeName,
                        bookingType,
                        promoCode,
                        isValid,
                        subsApplied,
                        serviceTypeIdSelected
                )
        )
    }

    // The third tab hosts subscriptions; every other tab is a promo tab.
    val fragmentList: List<Fragment>
        get() {
            val list = arrayListOf<Fragment>()
            // Indexes 0, 1 and anything from 3 upward give promo tabs, so four titles produce
            // promo, promo, subscription, promo.
            items.forEachIndexed { index, item ->
                when (index) {
                    0, 1 -> {
                        generatePromoTab(list, item)
                    }
                    2 -> {
                        // The subscription page gets only the coach-mark, origin, applied
                        // subscription and service type fields, and never sees the tab title.
                        list.add(SubscriptionFragment.newInstance(
                                SubscriptionParam(
                                        isShowingCoachMark = isShowingCoachMark,
                                        isFromConfirmationPage = fromConfirmationPage,
                                        subsApplied = subsApplied,
                                        serviceTypeIdSelected = serviceTypeIdSelected,
                                        serviceTypeSupported = serviceTypeSupported
                                )
                        ))
                    }
                    else -> {
                        generatePromoTab(list, item)
                    }
                }
            }
            return list
        }

    override fun getItemCount(): Int {
        // The count equals the number of titles, because each title adds exactly one fragment.
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns a newly created fragment for the position, and a position past the end of items
        // throws IndexOutOfBoundsException.
        return fragmentList[position]
    }

}
