/*
 * Inflates a data-bound layout whose single button dismisses the enclosing bottom sheet.
 * onCreateView assigns the binding that initPage reads, so initPage must run only after the view
 * has been created.
 */
package com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPlatformFeeInfoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ModalPlatformFeeInfoFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_platform_fee_info_fragment, container, false)
        // Setting the fragment as lifecycle owner lets LiveData bound in the layout update the
        // views while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalPlatformFeeInfoFragmentBinding

    companion object {
        fun newInstance(): ModalPlatformFeeInfoFragment {
            return ModalPlatformFeeInfoFragment()
        }
    }

    override fun initPage() {
        super.initPage()
        binding.btnModalPlatformFeeInfo.setOnClickListener {
            this.dismissBottomSheetWidget()
        }
    }
}
