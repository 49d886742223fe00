/*
 * A fragment that shows a service picker driven by its view model: on page init it hands the
 * navigation argument's param to the view model, then renders each emitted bottom sheet into the
 * root, title, picker wheel and bottom button. The wheel keeps viewModel.selected in step with the
 * shown item, the button asks the view model to set the service, and a closeBottomSheet action
 * runs the param's onResult callback and then dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalServicePickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.showSnackBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalServicePickerFragment : BaseFragment() {
    lateinit var binding: ModalServicePickerFragmentBinding
    val viewModel by viewModel<ModalServicePickerViewModel>()
    val args by navArgs<ModalServicePickerFragmentArgs>()

    companion object {
        fun newInstance(param: ModalServicePickerParam): ModalServicePickerFragment {
            return ModalServicePickerFragment()
                .apply {
                    // The bundle is the one navArgs reads back, so args.param resolves the same
                    // way whether the fragment comes from newInstance or from navigation.
                    arguments = ModalServicePickerFragmentArgs(param).toBundle()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_service_picker_fragment,
            container,
            false
        )
        // Needed so LiveData used by data-binding expressions in the layout refreshes the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.bottomSheet.observeNonNull(viewLifecycleOwner, ::renderBottomSheet)

        viewModel.snackBar.observeNonNull(viewLifecycleOwner, ::showSnackBar)
        viewModel.closeBottomSheet.observeAction(viewLifecycleOwner) {
            // The result callback runs before the sheet is dismissed.
            this.args.param.onResult()
            this.dismissBottomSheetWidget()
        }

        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(this.args.param)
    }

    fun renderBottomSheet(bottomSheet: MSTChooseServiceBottomSheet) = binding.apply {
        bottomSheet.applyBottomSheetUI(
            { root.applyUI(it) },
            { textTitle.applyUI(it) },
            ::renderPicker,
            { bottomButton.applyUI(it) }
        )
        // The listener is set again on every bottom sheet emission, replacing the previous one.
        bottomButton.onClick {
            viewModel.setService()
        }
    }

    private fun renderPicker(widgets: List<MSTChooseServiceWidget>) = binding.picker.run {
        // Starts from the widget flagged as selected, or null when no widget is flagged.
        viewModel.selected = widgets.find { it.data.selected }

        wrapSelectorWheel = false

        // Wheel positions equal list indices, so three widgets give positions 0 to 2 and the
        // matching display labels.
        minValue = 0
        maxValue = widgets.lastIndex
        displayedValues = widgets.map { it.data.display }.toTypedArray()
        value = widgets.indexOf(viewModel.selected)

        // The new position is mapped back to its widget so the view model always holds the item
        // currently shown.
        setOnValueChangedListener { _, _, newVal ->
            viewModel.selected = widgets.getOrNull(newVal)
        }
    }
}
