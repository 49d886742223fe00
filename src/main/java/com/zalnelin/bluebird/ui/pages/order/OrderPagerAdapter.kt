/*
 * Supplies the three order tabs to a ViewPager2. The tab count comes from fragmentList.
 * createFragment builds each page by position. Positions 1 and 2 use the same fragment class and
 * differ only in the key string they get.
 */
package com.zalnelin.bluebird.ui.pages.order

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.OrderActiveScheduleFragment
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryFragment

class OrderPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * Tab order: position 0 is history, 1 is active, 2 is schedule. This list sets the tab count;
     * createFragment builds a fresh instance on each call.
     */
    private val fragmentList: List<BaseFragment> = listOf(
        OrderHistoryFragment.newInstance("TAB_HISTORY_ORDER"),
        OrderActiveScheduleFragment.newInstance("TAB_ACTIVE_ORDER"),
        OrderActiveScheduleFragment.newInstance("TAB_SCHEDULE_ORDER")
    )

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return when (position) {
            0 -> OrderHistoryFragment.newInstance("TAB_HISTORY_ORDER")
            1 -> OrderActiveScheduleFragment.newInstance("TAB_ACTIVE_ORDER")
            2 -> OrderActiveScheduleFragment.newInstance("TAB_SCHEDULE_ORDER")
            else -> fragmentList[position]
        }
    }

}
