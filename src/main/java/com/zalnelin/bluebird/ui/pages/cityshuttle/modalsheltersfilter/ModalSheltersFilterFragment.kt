/*
 * Displays a shelter filter sheet whose content comes entirely from view model state. On page
 * start the view model receives the filter from the navigation arguments, then bottom sheet and
 * widget emissions restyle the views and rebuild the checkbox list. User input flows back through
 * resetFilter, applyFilter, searchShelter and onShelterCheckedChange. A close action from the view
 * model runs the caller's onResult callback and then dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.filtershelter.bottomsheet.MSTFilterSheltersBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemPoolPointFilterBinding
import com.zalnelin.bluebird.databinding.ModalSheltersFilterBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalSheltersFilterFragment : BaseFragment() {

  val viewModel: ModalSheltersFilterViewModel by viewModel()
  lateinit var binding: ModalSheltersFilterBinding

  val args: ModalSheltersFilterFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated with attachToRoot false because the fragment framework attaches the returned root
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.modal_shelters_filter, container, false)
    // Without a lifecycle owner, LiveData expressions in the layout would not update.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    viewModel.apply {
      bottomSheet.observeNonNull(viewLifecycleOwner, ::renderBottomSheet)
      widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
      // The caller's callback runs before the dismissal, so it sees the result while the sheet
      // still exists.
      closeBottomSheet.observeAction(viewLifecycleOwner) {
        args.param.onResult.invoke()
        dismissBottomSheetWidget()
      }
    }
    binding.setViewModelBinding(viewModel)
  }

  fun renderBottomSheet(bottomSheet: MSTFilterSheltersBottomSheet) = binding.apply {
    bottomSheet.applyBottomSheetUI(
      root::applyUI,
      tvTitle::applyUI,
      {
        it.applyWidgetUI(
          etSearch::applyUI,
          { /* no-op */ },
          etSearch::applyUI,
          { /* no-op */ }
        )
      }
    )
    btnReset.onClick { viewModel.resetFilter() }
    btnApply.onClick { viewModel.applyFilter() }
    etSearch.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field's full current text rather than the changed range, so every keystroke
        // sends the whole query.
        viewModel.searchShelter(etSearch.text.toString())
      }
    })
  }

  override fun initPage() {
    super.initPage()
    // The view model is seeded from the navigation arguments, which also supply the onResult
    // callback used on close.
    viewModel.initPage(args.param.filterShelter)
  }

  fun renderWidget(widget: MSTFilterSheltersWidget) = binding.apply {
    widget.applyWidgetUI(
      root::applyUI,
      { list ->
        shelters.removeAllViews()
        list.forEach { item ->
          val binding = ItemPoolPointFilterBinding.inflate(LayoutInflater.from(context))
          item.applyWidgetUI(
            binding.checkboxPoolPoint::applyUI,
            { checkBoxUI ->
              binding.checkboxPoolPoint.applyUI(checkBoxUI)
              binding.tvCheckboxPoolPoint.applyUI(checkBoxUI.text)
            }
          )
          // The listener is attached after applyUI, so the checked state set during rendering does
          // not report a change back to the view model.
          binding.checkboxPoolPoint.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onShelterCheckedChange(item.data.area, isChecked)
          }
          shelters.addView(binding.root)
        }
      },
      btnReset::applyUI,
      btnApply::applyUI
    )
  }

  companion object {
    /**
     * Packs the parameter in the same bundle form that navArgs reads, so the fragment works
     * outside the navigation graph too.
     */
    fun newInstance(param: ModalSheltersFilterParam): ModalSheltersFilterFragment {
      val fragment = ModalSheltersFilterFragment()
      fragment.arguments = ModalSheltersFilterFragmentArgs(param).toBundle()
      return fragment
    }
  }
}
