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
    // These fragments are built once per adapter, and createFragment returns these same instances.
    // Positions are 0 on-trip, 1 canceled, 2 not-on-trip.
    val fragmentList = listOf(
        SchoolBusOrderListFragment.newInstance(
            SchoolBusOrderListParam("TAB_ON_TRIP").apply {
                // This reads onRefreshAdapter when it is called, so reassigning the var after
                // construction still takes effect.
                onRefresh = {
                    onRefreshAdapter(it)
                }
            }
        ),
        SchoolBusOrderListFragment.newInstance(
            SchoolBusOrderListParam("TAB_CANCELED").apply {
                onRefresh = {
                    onRefreshAdapter(it)
                }
            }
        ),
        SchoolBusOrderListFragment.newInstance(
            SchoolBusOrderListParam("TAB_NOT_ON_TRIP").apply {
                onRefresh = {
                    onRefreshAdapter(it)
                }
            }
        )
    )

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): SchoolBusOrderListFragment {
        return fragmentList[position]
    }

}
