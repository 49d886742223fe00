/*
 * Hosts a vertical list screen. onCreateView inflates the layout with data binding, then
 * onViewCreated obtains the L1stViewModel and hands it to mainView. mainView asks the view model
 * to publish rows, attaches a vertical adapter to the bound RecyclerView, and pushes every
 * listData emission into that adapter. Observation is tied to viewLifecycleOwner, so updates stop
 * when the view is destroyed.
 */
package com.zalnelin.bluebird.ct.l1st

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.L1stFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.useContext

class L1stFragment : BaseFragment() {

    private lateinit var viewModel: L1stViewModel
    lateinit var binding: L1stFragmentBinding
    private lateinit var l1stAdapter: L1stAdapter

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.l1st_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(L1stViewModel::class.java)

        mainView(binding, viewModel)
    }

    fun mainView(binding: L1stFragmentBinding, viewModel: L1stViewModel) {
        useContext {
            // getListData_2 posts the rows with postValue, which delivers them later on the main
            // thread, so the observer registered below still receives this first list.
            this.binding.viewModel = this.viewModel.apply { this.getListData_2() }

            l1stAdapter = L1stAdapter(it, isVertical = true).buildRecyclerView(binding.recyclerView)

            // Observer
            viewModel.listData.observe(viewLifecycleOwner) {
                val list = mutableListOf<L1stData>()
                list.addAll(it!!)
                l1stAdapter.setData(list)
            }

        }
    }

}
