/*
 * Shows a bottom sheet holding a swipeable pager of illustrated pages, with a page indicator and
 * an OK button that closes the sheet. newInstance puts its parameter into a Safe Args bundle,
 * which the navArgs delegate reads back. onCreateView inflates the data-bound layout. The
 * BaseFragment hooks initObserver and initPage then bind the view model and set up the pager,
 * indicator and button, so both rely on binding already being assigned.
 */
package com.zalnelin.bluebird.ui.pages.modalrearrangelocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalRearrangeLocationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewpager2.widget.ViewPager2

class ModalRearrangeLocationFragment : BaseFragment() {
    companion object {
        fun newInstance(param: ModalRearrangeLocationParam): ModalRearrangeLocationFragment {
            return ModalRearrangeLocationFragment().apply {
                // The generated args class's toBundle produces the same bundle shape the
                // navigation graph would pass, so navArgs works for both ways of creating this
                // fragment.
                arguments = ModalRearrangeLocationFragmentArgs(param).toBundle()
            }
        }
    }

    lateinit var binding: ModalRearrangeLocationFragmentBinding
    val viewModel: ModalRearrangeLocationViewModel by viewModel()
    private val args: ModalRearrangeLocationFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_rearrange_location_fragment,
            container,
            false
        )
        // Needed so that LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.pager.apply {
            adapter = ModalPagerAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            removeOverScroll()
        }
        // Attached after the adapter is assigned, so the pager it follows already has its pages.
        binding.pageIndicator.attachTo(binding.pager)
        binding.buttonOK.setOnClickListener {
            dismissBottomSheetWidget()
        }
    }

}
