/*
 * Supplies the promo pager's fragments. The page count follows the number of title items but is
 * capped at two, since only index 0 (a PromoV2TabFragment) and index 1 (a SubscriptionFragment
 * carrying the coach-mark flag and promo param) produce one. setItems replaces the items and
 * refreshes the pager.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnelin.bluebird.ui.pages.promov2.promov2tab.PromoV2TabFragment
import com.zalnelin.bluebird.ui.pages.promov2.promov2tab.PromoV2TabParam
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionFragment
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionParam

class PromoV2PagerAdapter(
    fm: FragmentManager,
    _items: List<String>,
    lifecycle: Lifecycle,
    private val isShowingCoachMark: Boolean,
    private val promoParam: PromoV2Param
) : FragmentStateAdapter(fm, lifecycle) {

    private var items: List<String> = _items

    override fun getItemCount(): Int {
        // The fragment list is rebuilt on every call. For example, three titles still give a count
        // of 2, and an empty list gives 0.
        return getFragmentList().size
    }

    override fun createFragment(position: Int): Fragment {
        // A fresh list is built each time, and only the fragment at this position is used.
        return getFragmentList()[position]
    }

    private fun getFragmentList(): List<Fragment> {
        val result = mutableListOf<Fragment>()
        // The title strings only set how many pages there are. Their text does not affect which
        // fragment is created.
        items.forEachIndexed { index, _ ->
            when (index) {
                0 -> result.add(PromoV2TabFragment.newInstance(PromoV2TabParam()))
                1 -> result.add(
                    SubscriptionFragment.newInstance(
                        SubscriptionParam(
                            isShowingCoachMark = isShowingCoachMark,
                            promoParam = promoParam
                        )
                    )
                )
            }
        }

        return result
    }

    fun setItems(value: List<String>) {
        items = value
        // This makes ViewPager2 query the page count again and rebind its pages.
        notifyDataSetChanged()
    }
}
