/*
 * Shows a timeout-cancel notice whose title, description, button and image come from a sheet
 * object loaded by the view model. newInstance packs the param into the arguments bundle, and
 * navArgs reads it back through ModalShuttleTimeoutCancelFragmentArgs. onCreateView sets the
 * lateinit binding, which every later method reads. initObserver ties the layout to the view model
 * and watches its bottomSheet. initPage then starts the load with that param, and each sheet that
 * arrives is drawn by renderPage.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTimeOutBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalShuttleTimeoutCancelFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalShuttleTimeoutCancelFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalShuttleTimeoutCancelFragmentBinding

    val viewModel: ModalShuttleTimeoutCancelViewModel by viewModel()

    val args: ModalShuttleTimeoutCancelFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_shuttle_timeout_cancel_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            viewModel.run {
                // bottomSheet starts as null in the view model, while renderPage only takes a
                // non-null sheet.
                bottomSheet.observeNonNull(viewLifecycleOwner, ::renderPage)
                viewModelBinding = viewModel
            }
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.run {
            initPage(param = args.param)
        }
    }

    fun renderPage(bottomSheet: MSTRefundTimeOutBottomSheet) {
        binding.run {
            title.applyUI(bottomSheet.title)
            description.applyUI(bottomSheet.description)
            btnUnderstand.applyUI(bottomSheet.buttonBack)
            image.applyImageUI(bottomSheet.image)
            // Set again on each render, replacing any earlier listener; tapping the button only
            // closes the sheet.
            btnUnderstand.setOnClickListener { this@ModalShuttleTimeoutCancelFragment.dismissBottomSheetWidget() }
        }
    }

    companion object {
        fun newInstance(param: ModalShuttleTimeoutCancelParam): ModalShuttleTimeoutCancelFragment {
            return ModalShuttleTimeoutCancelFragment().apply {
                arguments = ModalShuttleTimeoutCancelFragmentArgs(param).toBundle()
            }
        }
    }
}
