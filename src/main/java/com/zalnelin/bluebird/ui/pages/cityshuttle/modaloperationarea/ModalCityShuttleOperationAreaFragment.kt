package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTOperationalAreaBottomSheet
import com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea.MSTOperationalAreaWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cityshuttle.models.OperationAreaContent
import com.zalnelin.bluebird.data.cityshuttle.models.OperationAreaPage
import com.zalnelin.bluebird.databinding.ModalCityShuttleOperationAreaFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import com.zalnelin.bluebird.utils.extension.setHeightToMaxPage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCityShuttleOperationAreaFragment  : BaseFragment() {
    lateinit var binding: ModalCityShuttleOperationAreaFragmentBinding
    val viewModel by viewModel<ModalCityShuttleOperationAreaViewModel>()


    private val args by navArgs<ModalCityShuttleOperationAreaFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_city_shuttle_operation_area_fragment, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.operationalAreaBottomSheetLiveData.observe(viewLifecycleOwner, this::handelBottomSheet)
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
       viewModel.getOperationArea()
    }

    /**
     * Runs on every emission, so title, description, button and pages are all rebuilt from the
     * latest bottom sheet data.
     */
    fun handelBottomSheet(param: MSTOperationalAreaBottomSheet) {
        binding.textTitle.applyUI(param.title)
        binding.textDescription.applyUI(param.description)
        binding.bottomButton.applyUI(param.button)
        binding.bottomButton.setOnClickListener {
            onBackPressed()
        }
        refreshUI(param.operationalAreaData)

    }

    /**
     * Groups the areas into pages of two. Null data throws at the !! below. With 5 areas:
     * totalPage 2, remainder 1, so 3 pages holding [0,1], [2,3] and [4].
     */
    fun refreshUI(data : List<MSTOperationalAreaWidget>?) {
        val pages = arrayListOf<OperationAreaPage>()
        val contents = arrayListOf<OperationAreaContent>()
        val pageIndex = arrayListOf<Int>()

        // two areas per page, rounded up
        val totalPage = data!!.size / 2
        val totalItemInLastPage = data.size.mod(2)
        // This is the page count, not an index. An odd count adds one page for the leftover area.
        val currentIndex = totalPage + totalItemInLastPage

        data.forEach { it->
            pageIndex.add(it.data.totalCity)
        }

        data.forEach {
            val cities = arrayListOf<String>()
            it.ui.cities.forEach {
                cities.add("• ${it.text}")
            }
            // Each city line gets a bullet prefix so the page layout can show it as plain text.
            contents.add(OperationAreaContent(it.ui.icon, it.ui.name.text, cities ))
        }

        for (i in 0 until currentIndex) {
            if (i == 0) {
                var content = arrayListOf<OperationAreaContent>()
                var endIndex = 2
                for (b in i until endIndex) {
                    // The last page of an odd count has only one area, so slot 2*i+1 can be past
                    // the end.
                    if (b < contents.size) {
                        content.add(contents[b])
                    }
                }
                // Page numbers are 1-based; the loop index is 0-based.
                pages.add(OperationAreaPage(i+1, content))
            } else {
                var content = arrayListOf<OperationAreaContent>()
                var startIndex = i * 2
                var endIndex = startIndex+2
                for (b in startIndex until endIndex) {
                    if (b < contents.size) {
                        content.add(contents[b])
                    }
                }
                pages.add(OperationAreaPage(i+1, content))
            }
        }

        // An empty list makes no pages, so the pager keeps whatever it showed before.
        if (pages.isNotEmpty()) {
            setupSlider(pages)
        }


    }

    private fun setupSlider(imgList: List<OperationAreaPage>) {
        binding.pagerImg.apply {
            this.adapter = null
            this.adapter = ModalCityShuttleOperationAreaPagerAdapter(imgList)
            // Keeps every page built, not just the neighbours of the current one.
            offscreenPageLimit = imgList.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            removeOverScroll()
        }
        // Attached after the new adapter is set, so the indicator reads the current page count.
        binding.pagerIndicatorImg.attachTo(binding.pagerImg)
        binding.pagerImg.setHeightToMaxPage()

        binding.bottomButton.setOnClickListener {
         onBackPressed()
        }


    }

    override fun onDestroyView() {
        // Cleared before super so the pager drops its adapter along with the destroyed view.
        binding.pagerImg.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(param: ModalCityShuttleOperationAreaParam): ModalCityShuttleOperationAreaFragment {
            return ModalCityShuttleOperationAreaFragment().apply {
                arguments = ModalCityShuttleOperationAreaFragmentArgs(param).toBundle()
            }
        }
    }

}
