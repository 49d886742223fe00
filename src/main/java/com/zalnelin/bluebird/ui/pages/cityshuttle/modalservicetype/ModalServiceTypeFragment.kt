/*
 * Shows a modal with a title, a description, a close button and a two-column grid of service
 * types. initPage asks the view model to load the data. initObserver watches
 * serviceTypeInfoBottomSheetLiveData, and each value it emits goes to handelBottomSheet, which
 * fills in the texts and rebuilds the grid. A tap on a grid item goes to the onItemSelected
 * callback carried in the navigation argument. binding is lateinit, so onCreateView must run
 * before initObserver or handelBottomSheet touches it.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeInfoBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalServiceTypeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.GridSpacingItemDecoration
import com.zalnelin.bluebird.utils.extension.dpToPx
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalServiceTypeFragment : BaseFragment() {
    lateinit var binding: ModalServiceTypeFragmentBinding
    val viewModel by viewModel<ModalServiceTypeViewModel>()
    val args by navArgs<ModalServiceTypeFragmentArgs>()

    companion object {
        // Stores the param in the same Bundle layout that navArgs reads back through
        // ModalServiceTypeFragmentArgs.fromBundle. A fragment made here and one reached by
        // navigation therefore see the same args.
        fun newInstance(param: ModalServiceTypeParam) : ModalServiceTypeFragment{
            val modalServiceTypeFragment = ModalServiceTypeFragment()
            modalServiceTypeFragment.arguments = ModalServiceTypeFragmentArgs(param).toBundle()

            return modalServiceTypeFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_service_type_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.run {
            serviceTypeInfoBottomSheetLiveData.observe(viewLifecycleOwner, Observer { handelBottomSheet(it) })
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.getServiceType()
    }

    fun handelBottomSheet(mstServiceTypeInfoBottomSheet: MSTServiceTypeInfoBottomSheet) {
        binding.run {
            textTitle.applyUI(mstServiceTypeInfoBottomSheet.title)
            textDescription.applyUI(mstServiceTypeInfoBottomSheet.description)
            bottomButton.applyUI(mstServiceTypeInfoBottomSheet.button)

            // The button only closes the modal; it does not pick any item.
            bottomButton.setOnClickListener { onBackPressed() }
            refreshUI(mstServiceTypeInfoBottomSheet.serviceTypeWidgetInfo)
        }
    }

    /**
     * A new adapter is made on every call, so each emission replaces the whole list.
     */
    private fun refreshUI(data: List<Any?>) {
        with(binding.recyclerView) {
            // Nested scrolling is turned off so the grid does not take part in nested scrolling
            // with its parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = GridLayoutManager(this.context, 2)
            adapter = CityShuttleServiceTypeAdapter(data,
                onItemSelectedListener = {
                    val result = it
                    args.param?.onItemSelected?.invoke(result)
                })
            // The count check stops repeated refreshes from stacking extra spacing. The
            // decoration's span of 2 matches the grid's two columns, with 8 dp between cells.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        8.dpToPx(),
                        false
                    )
                )
        }
    }

}
