/*
 * Shows the date selection screen from a data-bound layout. onCreateView inflates the binding, and
 * onViewCreated passes it with the Koin-provided view model to mainView. mainView binds the model,
 * sets up the toolbar with back navigation and writes fixed title and description text.
 */
package com.zalnelin.bluebird.ui.pages.modaldateselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalDateSelectionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalDateSelectionFragment : BaseFragment() {

  companion object {}

  lateinit var binding: ModalDateSelectionFragmentBinding
  val viewModel by viewModel<ModalDateSelectionViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment framework adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.modal_date_selection_fragment, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainView(binding, viewModel)
  }

  fun mainView(binding: ModalDateSelectionFragmentBinding, model: ModalDateSelectionViewModel) {
    // Sets the model on the field binding, while the rest uses the parameter; from onViewCreated
    // both are the same object.
    this.binding.viewModel = model
    binding.toolbar.initialize(this)
        .setTitle("ModalDateSelection")
        .setActionButtonEnable(true)
        .setDivider(false)
        .setNavigationOnClickListener {
          onBackPressed()
        }
    binding.description.text = "ModalDateSelectionFragment"
  }
}
