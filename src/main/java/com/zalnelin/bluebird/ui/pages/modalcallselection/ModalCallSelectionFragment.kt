/*
 * Shows a bottom sheet for one order that offers two calls: the driver's phone and a call center
 * number the view model looks up for that order. The order arrives through navigation arguments.
 * The driver side is filled during page setup, and the call center side is filled each time the
 * view model's LiveData emits. Either button stores its number in selectedPhone, starts the call
 * and dismisses the sheet. A permission grant dials the stored number again, and a denial shows
 * the phone-call rationale.
 */
package com.zalnelin.bluebird.ui.pages.modalcallselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCallSelectionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class ModalCallSelectionFragment : BaseFragment() {

    val viewModel: ModalCallSelectionViewModel by viewModel()
    val args: ModalCallSelectionFragmentArgs by navArgs()

    lateinit var binding: ModalCallSelectionFragmentBinding

    /**
     * Stays null until a call button is tapped, so a permission grant before then dials nothing.
     */
    private var selectedPhone: String? = null

    companion object {
        fun newInstance(param: ModalCallSelectionParam) = ModalCallSelectionFragment().apply {
            // Writes the param under the same key that navArgs reads back when the fragment
            // starts.
            arguments = ModalCallSelectionFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.modal_call_selection_fragment, container, false
            )
        return binding.apply {
            // Lets the layout's data-binding expressions follow LiveData within this fragment's
            // lifecycle.
            lifecycleOwner = this@ModalCallSelectionFragment
        }
            .root
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle so updates stop when the view is destroyed. Each emission
        // replaces the left button's listener with one for the newest number.
        viewModel.callCenterPhone.observe(viewLifecycleOwner, ::handleCallCenters)
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        // Get call center
        viewModel.getCallCenters(args.param.order)

        // A missing driver phone shows as empty text, and tapping the button then dials the empty
        // string.
        binding.textNumberCallRight.text = args.param.order.driverPhone ?: ""
        binding.imageCallRight.loadImage(
            args.param.order.driverPhoto.toString(),
            RequestOptions()
                .placeholder(R.drawable.driver_avatar)
                .circleCrop()
        )

        binding.buttonCallRight.setOnClickListener {
            selectedPhone = args.param.order.driverPhone ?: ""
            callPhoneNumber(selectedPhone!!)
            dismissBottomSheetWidget()
        }
    }

    fun handleCallCenters(callCenterPhone: String) {
        // Show call center number
        binding.textNumberCallLeft.text = callCenterPhone

        binding.buttonCallLeft.setOnClickListener {
            selectedPhone = callCenterPhone
            callCenterPhone?.let { callPhoneNumber(it) }
            dismissBottomSheetWidget()
        }

    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        // Repeats the last chosen call, because the first attempt may have needed this permission.
        selectedPhone?.let { callPhoneNumber(it) }
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(listOf(PermissionEnum.CALL_PHONE))
    }
}
