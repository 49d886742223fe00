/*
 * Hosts the promo screen: a ViewPager2 backed by PromoV2PagerAdapter, paired with a TabLayout
 * whose titles come from string resources supplied by the view model. onViewCreated builds the
 * pager, then the tabs, then picks the starting page from the navigation argument, and finally
 * grows the toolbar by the top window inset. initViewPager has to run before initTab, because
 * initTab hands the titles to the adapter that initViewPager creates. The title list belongs to
 * the view model, and each initTab call appends to it.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.PromoV2FragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoV2Fragment : BaseFragment() {

    lateinit var binding: PromoV2FragmentBinding
    val viewModel: PromoV2ViewModel by viewModel()
    private lateinit var adapter: PromoV2PagerAdapter
    val args: PromoV2FragmentArgs by navArgs()
    val selectedFiltersFromDetail = mutableListOf<FilterData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_v2_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding)
        // Margin top
        view.getWindowInsetProperties { topInset, _ ->
            binding.toolbarPromo.apply {
                val layoutParams = this.layoutParams
                // The height is 35 dp converted to pixels plus the status-bar inset. For example,
                // at density 2 with a 24 px inset it is 70 + 24 = 94 px.
                layoutParams.height = DensityUtils.convertDpToPixel(35f, binding.root.context) + topInset
                this.layoutParams = layoutParams
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    fun mainView(binding: PromoV2FragmentBinding) {
        initViewPager(binding)
        initTab()
        // A null param gives false here. The coach-mark flag takes priority over any requested tab
        // index.
        val isHadBadge = args.param?.isSubscriptionShowingCoachMark.orFalse()
        if (isHadBadge) {
            // redirect tab to subscription
            directTab(PromoTabEnum.SUBSCRIPTION.position)
        } else {
            // -1 means no tab was requested. After the jump the field is put back to -1 on the
            // same param object, so a later mainView call with that object stays on the current
            // page.
            if (args.param != null && args.param?.promoTabActive != -1) {
                directTab(args.param?.promoTabActive.orZero()) // Promo Active
                args.param?.promoTabActive = -1
                (parentFragment?.parentFragment as MainFragment?)?.resetSubPageTabActive()
            }
        }
    }

    private fun initTab() {
        // getTabs yields string resource IDs, and a null result is treated as no tabs. Each title
        // is appended to the list held by the view model.
        viewModel.getTabs().orEmpty().forEach {
            viewModel.tabsTitle.add(getString(it))
        }
        adapter.setItems(viewModel.tabsTitle)

        // The mediator gives each tab the title at the same index. A position with no matching
        // title keeps its text unset.
        TabLayoutMediator(binding.tabLayoutPromo, binding.vpPromo) { tab, position ->
            viewModel.tabsTitle.forEachIndexed { index, name ->
                if (index == position) {
                    tab.text = name
                }
            }
        }.attach()
        binding.tabLayoutPromo.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The subscription tab is recognised by its displayed text, so this check relies
                // on the mediator having set that exact title.
                if (tab?.text == getString(PromoTabEnum.SUBSCRIPTION.titleRes)) {
                    trackingEventHelper.launchSubscriptionEvent(TrackerTypeEnum.GOOGLEANALYTICS)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    fun initViewPager(binding: PromoV2FragmentBinding) {
        // The adapter starts with no items, so the pager shows zero pages until initTab calls
        // setItems.
        useContext { ctx ->
            adapter = PromoV2PagerAdapter(
                childFragmentManager,
                emptyList(),
                lifecycle,
                args.param?.isSubscriptionShowingCoachMark.orFalse(),
                promoParam = args.param ?: PromoV2Param()
            )
            binding.vpPromo.adapter = adapter
            // With saving disabled, the pager does not restore its own page after recreation,
            // which leaves the starting page to mainView.
            binding.vpPromo.isSaveEnabled = false
        }
    }

    fun handleActionTo(navDirection: NavDirections) {
        navigateSlideHorizontal(true, navDirection)
    }

    private fun directTab(indexDirect: Int) {
        val delay: Long = 100
        // The page change is posted to run 100 ms later instead of immediately, so it happens
        // after the current setup pass has returned.
        binding.vpPromo.postDelayed({
            binding.vpPromo.currentItem = indexDirect
        }, delay)
    }

    companion object
}
