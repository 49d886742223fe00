/*
 * Shows a two-button confirmation modal built from a parameter in the navigation arguments.
 * initPage passes that parameter to the view model, which publishes a snackbar message and a
 * bottom sheet UI description, both observed against the view lifecycle. renderBottomSheet styles
 * the views from that description and wires the buttons: both dismiss the sheet, and only confirm
 * runs the caller-supplied callback.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund.MSTMakeSureRefundBottomSheet
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmationCancelFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showSnackBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalShuttleConfirmationCancelFragment : BaseFragment() {

    companion object {
        /**
         * Uses the same generated args class that navArgs reads, so instances built here or
         * through navigation get the same arguments.
         */
        fun newInstance(param: ModalShuttleConfirmationCancelParam) = ModalShuttleConfirmationCancelFragment()
            .apply { arguments = ModalShuttleConfirmationCancelFragmentArgs(param).toBundle() }
    }

    val viewModel: ModalShuttleConfirmationCancelViewModel by viewModel()
    val args by navArgs<ModalShuttleConfirmationCancelFragmentArgs>()

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalShuttleConfirmationCancelFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModalShuttleConfirmationCancelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            viewModel.snackBar.observeNonNull(viewLifecycleOwner, ::showSnackBar)
            viewModel.bottomSheet.observeNonNull(viewLifecycleOwner, ::renderBottomSheet)
            // Lets the layout's data binding expressions reach the view model.
            viewModelBinding = viewModel
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(args.param)
    }

    /**
     * Each emission reapplies the UI to the views and replaces the earlier click listeners.
     */
    fun renderBottomSheet(bottomSheet: MSTMakeSureRefundBottomSheet) = binding.run {
        bottomSheet.applyBottomSheetUI(
            { root.applyUI(it) },
            { tvTitle.applyUI(it) },
            { tvDescription.applyUI(it) {} },
            { btnBack.applyUI(it) },
            { btnConfirm.applyUI(it) }
        )

        btnConfirm.setOnClickListener {
            dismissBottomSheetWidget()
            // The confirm action itself lives in the caller's parameter and runs only after the
            // sheet is dismissed.
            args.param.onConfirmClicked.invoke()
        }

        btnBack.setOnClickListener {
            dismissBottomSheetWidget()
        }
    }

}
