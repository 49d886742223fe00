/*
 * Backs the extra-fee information bottom sheet. onCreateView inflates the data-binding layout and
 * makes the fragment its lifecycle owner. initObserver then gives the binding the view model that
 * Koin provides, and initPage makes the sheet's button dismiss it.
 */
package com.zalnelin.bluebird.ui.pages.modalextrafeeinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalExtraFeeInfoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalExtraFeeInfoFragment : BaseFragment() {
	/**
	 * Assigned only in onCreateView, so initObserver and initPage must run after it or they throw
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: ModalExtraFeeInfoFragmentBinding
	
	val viewModel by viewModel<ModalExtraFeeInfoViewModel>()
	
	private val args: ModalExtraFeeInfoFragmentArgs by navArgs()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.modal_extra_fee_info_fragment, container, false)
		// LiveData in the layout's binding expressions is observed against the fragment's own
		// lifecycle, not the view's.
		binding.lifecycleOwner = this
		return binding.root
	}
	
	override fun initObserver() {
		super.initObserver()
		binding.setViewModelBinding(viewModel)
	}
	
	override fun initPage() {
		super.initPage()
		
		binding.btnModalExtraFeeInfo.setOnClickListener { dismissBottomSheetWidget() }
	}
	
	companion object {
		fun newInstance() = ModalExtraFeeInfoFragment()
	}
}
