/*
 * Shows the handling-fee info modal. onCreateView inflates the data-bound layout, initObserver
 * gives the view model to the binding, and initPage makes the button close the bottom sheet. Both
 * init hooks read the lateinit binding, so they must run after onCreateView, or they throw
 * UninitializedPropertyAccessException.
 */
package com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalHandlingFeeInfoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalHandlingFeeInfoFragment : BaseFragment() {

  companion object {
    fun newInstance() = ModalHandlingFeeInfoFragment()
  }

  lateinit var binding: ModalHandlingFeeInfoFragmentBinding
  val viewModel: ModalHandlingFeeInfoViewModel by viewModel()
  private val args: ModalHandlingFeeInfoFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment system attaches the returned root to container
    // itself.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.modal_handling_fee_info_fragment,
      container,
      false
    )
    // Without a lifecycle owner, the binding does not observe LiveData expressions in the layout.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    binding.setViewModelBinding(viewModel)
  }

  override fun initPage() {
    super.initPage()
    binding.btnModalHandlingFeeInfo.setOnClickListener {
      this.dismissBottomSheetWidget()
    }
  }

}
