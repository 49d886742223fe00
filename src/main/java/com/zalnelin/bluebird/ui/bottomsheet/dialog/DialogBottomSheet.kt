/*
 * Shows a two-button dialog inside a bottom sheet and reports which button was tapped. newInstance
 * stores the sheet's look, a request key and an optional data value in the fragment arguments.
 * initPage reads those arguments back, styles the layout from the sheet, and wires both buttons.
 * Each button posts a fragment result to the activity's fragment manager under the request key,
 * then dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.bottomsheet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.DialogBottomSheetBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialogBottomSheet : BaseFragment() {
    lateinit var binding: DialogBottomSheetBinding
    private val viewModel: DialogBottomSheetViewModel by viewModel()

    companion object {
        // The argument keys here must match the ones initPage reads back. Whatever is passed as
        // data is returned unchanged in the result bundle, and bundleOf throws if data is a type a
        // Bundle cannot hold.
        fun newInstance(
            bottomSheet: MFDDialogBottomSheet,
            requestKey: String,
            data: Any? = null
        ): DialogBottomSheet =
            DialogBottomSheet().apply {
                arguments = bundleOf(
                    "MFD_BOTTOM_SHEET" to bottomSheet,
                    "BOTTOM_SHEET_KEY" to requestKey,
                    "BOTTOM_SHEET_DATA" to data
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container. initPage reads binding, so it must run after
        // this assignment or the lateinit access throws.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun initPage() {
        super.initPage()

        val bottomSheet: MFDDialogBottomSheet? =
            arguments?.getParcelable("MFD_BOTTOM_SHEET")

        // If the sheet argument is missing, this call is skipped and the views keep their layout
        // defaults.
        bottomSheet?.applyBottomSheetUI(
            binding.root::applyUI,
            binding.image::applyImageUI,
            binding.title::applyUI,
            binding.desc::applyUI,
            binding.leftButton::applyUI,
            binding.rightButton::applyUI
        )

        // Falls back to the key name itself when no request key was passed
        val requestKey =
            arguments?.getString("BOTTOM_SHEET_KEY") ?: "BOTTOM_SHEET_KEY"
        // A listener registered with the same request key on the activity's fragment manager
        // receives LEFT_CLICK plus the original data. The sheet is dismissed only after the result
        // is posted.
        binding.leftButton.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(
                    "BOTTOM_SHEET_ACTION" to "LEFT_CLICK",
                    "BOTTOM_SHEET_DATA" to (arguments?.get("BOTTOM_SHEET_DATA"))
                )
            )
            dismissBottomSheetWidget()
        }

        // Same as the left button, but reports RIGHT_CLICK.
        binding.rightButton.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(
                    "BOTTOM_SHEET_ACTION" to "RIGHT_CLICK",
                    "BOTTOM_SHEET_DATA" to (arguments?.get("BOTTOM_SHEET_DATA"))
                )
            )
            dismissBottomSheetWidget()
        }
    }
}
