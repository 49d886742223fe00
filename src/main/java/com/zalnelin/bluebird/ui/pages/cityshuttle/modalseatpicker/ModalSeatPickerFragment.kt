/*
 * Shows a modal seat picker in a bottom sheet that is driven by its view model. The fragment's
 * argument param is handed to the view model in initPage, and each bottomSheet emission is
 * rendered onto the bound views, with the passenger widgets filling the picker wheel. Picker
 * changes keep viewModel.selected current. A button click calls setResult, and when
 * closeBottomSheet fires, the param's onResult callback runs before the sheet is dismissed. The
 * binding is set in onCreateView, before the observers and renderers that use it.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.bottomsheet.MSTChoosePassengerBottomSheet
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.widget.MSTChoosePassengerWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalSeatPickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalSeatPickerFragment : BaseFragment() {
  companion object {
    fun newInstance(param: ModalSeatPickerParam) =
      ModalSeatPickerFragment().apply {
        // The param goes into the arguments bundle through the generated Args class, so args reads
        // it back the same way however the fragment was created.
        arguments = ModalSeatPickerFragmentArgs(param).toBundle()
      }
  }

  lateinit var binding: ModalSeatPickerFragmentBinding
  val viewModel: ModalSeatPickerViewModel by viewModel()
  val args: ModalSeatPickerFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.modal_seat_picker_fragment, container, false
    )
    // Lets LiveData bound in the layout refresh views on this fragment's lifecycle.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    with(binding) {
      viewModel.bottomSheet.observeNonNull(viewLifecycleOwner, this@ModalSeatPickerFragment::renderBottomSheet)
      viewModel.closeBottomSheet.observeAction(viewLifecycleOwner) {
        // The caller's callback runs first, then the sheet closes.
        args.param.onResult.invoke()
        dismissBottomSheetWidget()
      }
      viewModelBinding = viewModel
    }
  }

  override fun initPage() {
    super.initPage()
    viewModel.initPage(args.param)
  }

  fun renderBottomSheet(
    bottomSheet: MSTChoosePassengerBottomSheet
  ): ModalSeatPickerFragmentBinding = binding.apply {
    bottomSheet.applyBottomSheetUI(
      selfUI = {
        root.applyUI(it)
      },
      titleUI = {
        textTitle.applyUI(it)
      },
      passengersUI = this@ModalSeatPickerFragment::renderPicker,
      notesUI = {
        tvWarning.applyUI(it)
      },
      buttonUI = {
        bottomButton.applyUI(it)
      }
    )
    // Each bottomSheet emission sets a new listener, replacing the earlier one.
    bottomButton.setOnClickListener {
      viewModel.setResult()
    }
  }

  fun renderPicker(widgets: List<MSTChoosePassengerWidget>) {
    // Takes the first widget whose data is flagged selected, or null if none is.
    viewModel.selected = widgets.find { it.data.selected }
    with(binding) {
      // With wrapping off, scrolling stops at the first and last rows.
      seatPicker.wrapSelectorWheel = false
      seatPicker.minValue = 0
      seatPicker.maxValue = widgets.size - 1
      seatPicker.displayedValues = widgets.map { it.data.display }.toTypedArray()
      // indexOf gives -1 when no widget is marked selected, as viewModel.selected is then null;
      // the picker then shows its first row, which is stored as the selection.
      seatPicker.value = widgets.indexOf(viewModel.selected)
      if (viewModel.selected == null) viewModel.selected = widgets.elementAtOrNull(seatPicker.value)
      // Keeps the stored selection in step with the wheel; elementAtOrNull gives null for an index
      // outside the list.
      seatPicker.setOnValueChangedListener { picker, oldVal, newVal ->
        viewModel.selected = widgets.elementAtOrNull(newVal)
      }
    }
  }
}
