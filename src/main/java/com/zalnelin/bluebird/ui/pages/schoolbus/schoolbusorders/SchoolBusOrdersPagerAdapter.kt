/*
 * Supplies the three order tabs to a ViewPager2, giving each page an order list fragment keyed by
 * its tab name and wired to onRefreshAdapter.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListParam

class SchoolBusOrdersPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    var onRefreshAdapter: (Boolean) -> Unit = {}
) : FragmentStateAdapter(fm, lifecycle) {
    // Positions are 0 on-trip, 1 canceled, 2 not-on-trip. createFragment builds a fresh fragment
    // on each call.
    private val tabs = listOf("TAB_ON_TRIP", "TAB_CANCELED", "TAB_NOT_ON_TRIP")

    // The count is tied to tabs, so createFragment only receives positions 0 to 2.
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): SchoolBusOrderListFragment {
        return SchoolBusOrderListFragment.newInstance(
            SchoolBusOrderListParam(tabs[position]).apply {
                // The lambda reads onRefreshAdapter when it fires, so reassigning the property
                // later also reaches fragments already created.
                onRefresh = {
                    onRefreshAdapter(it)
                }
            }
        )
    }

}
