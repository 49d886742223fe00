package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.AutoRedirectSchoolBusData
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusCountData
import com.zalnelin.bluebird.databinding.SchoolBusOrdersFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The school bus orders page: three tabs of SchoolBusOrderListFragment (on trip, canceled, not on
 * trip) in the pager adapter's order. The view model picks the tab to open and the counts shown in
 * the tab titles; a list refresh in any tab recounts them.
 */
class SchoolBusOrdersFragment : BasePage() {

    val viewModel: SchoolBusOrdersViewModel by viewModel()
    val args: SchoolBusOrdersFragmentArgs by navArgs()

    lateinit var binding: SchoolBusOrdersFragmentBinding
    private var counts = SchoolBusCountData(0, 0, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SchoolBusOrdersFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.autoRedirectLiveData.observeNonNull(viewLifecycleOwner, ::handleAutoRedirect)
        viewModel.schoolBusCountLiveData.observe(viewLifecycleOwner) { it?.let(::handleCount) }
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.service_selection_tab_school_bus))
            .setNavigationOnClickListener { onBackPressed() }
        binding.vpOrder.adapter = SchoolBusOrdersPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            viewModel.getSizeDataList()
        }
        TabLayoutMediator(binding.tabLayoutOrder, binding.vpOrder) { tab, position ->
            tab.text = tabTitle(position)
        }.attach()
        viewModel.autoRedirectPage()
        viewModel.getSizeDataList()
    }

    fun handleAutoRedirect(data: AutoRedirectSchoolBusData) {
        handleCount(SchoolBusCountData(data.onTrip, data.onCanceled, data.notOnTrip + data.onFinish))
        binding.vpOrder.setCurrentItem(data.position ?: 0, false)
    }

    fun handleCount(data: SchoolBusCountData) {
        counts = data
        for (position in 0 until binding.tabLayoutOrder.tabCount) {
            binding.tabLayoutOrder.getTabAt(position)?.text = tabTitle(position)
        }
    }

    private fun tabTitle(position: Int): String = when (position) {
        0 -> "${getString(R.string.school_bus_manifest_status_active)} (${counts.onTrip})"
        1 -> "${getString(R.string.school_bus_manifest_status_canceled)} (${counts.cancel})"
        else -> "${getString(R.string.school_bus_manifest_status_inactive)} (${counts.notTrip})"
    }
}
