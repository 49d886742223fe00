package com.zalnelin.bluebird.ui.pages.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OrderFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The order tab of the main page: history, active and scheduled orders in a pager. The page opens
 * on the tab [OrderViewModel.autoRedirectPage] picks; pages of the tabs open through [launchPage].
 */
class OrderFragment : BaseFragment() {

    lateinit var binding: OrderFragmentBinding
    val viewModel: OrderViewModel by viewModel()
    val args: OrderFragmentArgs by navArgs()

    /** Titles in the pager's order: history, active, schedule. */
    private val tabTitles = listOf(
        R.string.order_tab_history,
        R.string.order_tab_active,
        R.string.order_tab_schedule
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getString(R.string.main_bottom_navigation_order)
        binding.vpOrder.adapter = OrderPagerAdapter(childFragmentManager, lifecycle)
        TabLayoutMediator(binding.tabLayoutOrder, binding.vpOrder) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        viewModel.autoRedirectLiveData.observe(viewLifecycleOwner) { data ->
            data?.position?.let { binding.vpOrder.setCurrentItem(it, false) }
        }
        viewModel.autoRedirectPage(args.param?.orderTabActive)
    }

    /** Opens a page of the app graph over the main page. */
    fun launchPage(directions: NavDirections) {
        navigateSlideHorizontal(true, directions)
    }
}
