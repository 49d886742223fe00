/*
 * Inflates its data-binding layout in onCreateView, then onViewCreated passes that binding and the
 * Koin-provided view model to mainView. mainView attaches the view model to the layout, sets up
 * the toolbar with a title, an enabled action button, no divider and back navigation, and fills
 * the description text.
 */
package com.zalnelin.bluebird.ui.pages.modalturnonlocationservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalTurnOnLocationServiceFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalTurnOnLocationServiceFragment : BaseFragment() {

    companion object {}

    /* Binding */
    lateinit var binding: ModalTurnOnLocationServiceFragmentBinding


    /* ViewModel */
    val viewModel: ModalTurnOnLocationServiceViewModel by viewModel()

    /* Super Function */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to the container here because the fragment framework adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_turn_on_location_service_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit binding is assigned in onCreateView, which runs first, so it is ready when
        // mainView uses it here.
        mainView(binding, viewModel)
    }

    /* Main Function */
    fun mainView(binding: ModalTurnOnLocationServiceFragmentBinding, model: ModalTurnOnLocationServiceViewModel) {
        this.binding.setViewModel(model)
        // Each setter is chained on what initialize returns, and the navigation icon routes to
        // onBackPressed.
        binding.toolbar.initialize(this)
            .setTitle("ModalTurnOnLocationService")
            .setActionButtonEnable(true)
            .setDivider(false)
            .setNavigationOnClickListener { onBackPressed() }


        binding.description.text = "ModalTurnOnLocationServiceFragment"
    }

}
