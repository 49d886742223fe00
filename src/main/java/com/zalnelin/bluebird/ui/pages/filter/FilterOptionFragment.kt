/*
 * Shows the filter options from the navigation argument as a radio list and reports the chosen
 * index through the argument's onSelectedItem callback. filterSelectedIndex holds the pending
 * choice, and each change to it is copied into the adapter. Apply reports that choice and then
 * dismisses the bottom sheet. Reset goes back to the index that was passed in and reports it at
 * once.
 */
package com.zalnelin.bluebird.ui.pages.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FilterOptionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext

/**
 * Use [FilterOptionFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FilterOptionFragment : BaseFragment() {

    companion object {
        /**
         * Puts the param into the arguments bundle in the same form that navArgs later reads back
         * through FilterOptionFragmentArgs.fromBundle.
         */
        fun newInstance(param: FilterOptionParam): FilterOptionFragment {
            val fragment = FilterOptionFragment()
            fragment.arguments = FilterOptionFragmentArgs(param).toBundle()
            return fragment
        }
    }

    val args: FilterOptionFragmentArgs by navArgs()

    lateinit var binding: FilterOptionFragmentBinding

    /**
     * This is the pending selection. It stays at 0 until mainView copies in the starting index
     * from the argument.
     */
    var filterSelectedIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FilterOptionFragmentBinding>(
            inflater, R.layout.filter_option_fragment, container, false
        ).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding)
    }

    fun mainView(binding: FilterOptionFragmentBinding) {
        val filterOptionParam = args.filterOptionParam

        filterSelectedIndex = filterOptionParam.filterSelectedIndex

        useContext {
            // The adapter starts with the incoming index. For example, a filterSelectedIndex of 2
            // shows the third row as selected.
            val adapter = FilterOptionAdapter(
                it,
                R.layout.item_filter_option,
                filterOptionParam.filterList
            ).apply {
                selectedIndex = filterSelectedIndex
            }

            binding.tvDesc.text = getString(R.string.filter_text_status)
            binding.listView.adapter = adapter
            // A tap only changes the pending choice. Nothing is reported to the caller until Apply
            // or Reset is pressed.
            binding.listView.setOnItemClickListener { _, _, position, _ ->
                filterSelectedIndex = position
                adapter.selectedIndex = position
            }

            // Reset leaves the sheet open. It reverts both the field and the adapter before it
            // reports, so the list and the callback agree.
            binding.buttonReset.setOnClickListener {
                filterSelectedIndex = filterOptionParam.filterSelectedIndex
                adapter.selectedIndex = filterSelectedIndex

                filterOptionParam.onSelectedItem(filterSelectedIndex)
            }
            binding.buttonApply.setOnClickListener {
                filterOptionParam.onSelectedItem(filterSelectedIndex)

                dismissBottomSheetWidget()
            }
        }
    }
}
