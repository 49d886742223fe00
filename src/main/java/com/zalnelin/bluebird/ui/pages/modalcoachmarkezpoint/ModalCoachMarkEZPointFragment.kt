/*
 * Shows an EZPoint coach mark modal whose title, image and two buttons come from the param in its
 * navigation arguments. newInstance packs the param into the arguments bundle, and args reads it
 * back through navArgs. onCreateView inflates the data-binding layout, then onViewCreated calls
 * mainView to fill and wire the views. Each button runs a param callback and then dismisses the
 * coach mark, and pressing back runs the back callback.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCoachMarkEzpointFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCoachMarkEZPointFragment : BaseFragment() {

    companion object {
        /**
         * Sets the arguments directly so the fragment can be created outside a navigation action,
         * and navArgs later decodes the same bundle.
         */
        fun newInstance(param: ModalCoachMarkEZPointParam): ModalCoachMarkEZPointFragment {
            val frag = ModalCoachMarkEZPointFragment().apply {
                arguments = ModalCoachMarkEZPointFragmentArgs(param).toBundle()
            }
            return frag
        }

    }

    val viewModel: ModalCoachMarkEZPointViewModel by viewModel()
    val args: ModalCoachMarkEZPointFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, which runs before onViewCreated and mainView read it.
     */
    lateinit var binding: ModalCoachMarkEzpointFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil
            .inflate(inflater, R.layout.modal_coach_mark_ezpoint_fragment, container, false)

        // Lets bound LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        args.param?.onButtonBackClicked?.invoke()
    }

    fun mainView(
        binding: ModalCoachMarkEzpointFragmentBinding,
        model: ModalCoachMarkEZPointViewModel
    ) {

        this.binding.setViewModelBinding(model)

        // The title view shows the description and is visible only when that string is not blank,
        // and the buttons follow the same rule with their own labels.
        binding.tvTitleCoachMark.isVisible = args.param?.description?.isNotBlank().orFalse()
        binding.btnSecondaryCoachmark.isVisible =
            args.param?.secondaryButton?.isNotBlank().orFalse()
        binding.btnPrimaryCoachmark.isVisible =
            args.param?.primaryButton?.isNotBlank().orFalse()

        binding.tvTitleCoachMark.text = args.param?.description
        // With a null image the slider view is hidden and no resource is set.
        binding.imgSlider.isVisible = args.param?.image != null
        args.param?.image?.let { binding.imgSlider.setImageResource(it) }
        binding.btnSecondaryCoachmark.text = args.param?.secondaryButton
        binding.btnPrimaryCoachmark.text = args.param?.primaryButton

        binding.btnSecondaryCoachmark.setOnClickListener {
            args.param?.onButtonBackClicked?.invoke()

            dismissCoachMarkWidget()
        }

        binding.btnPrimaryCoachmark.setOnClickListener {
            args.param?.onButtonClicked?.invoke()

            dismissCoachMarkWidget()
        }
    }
}
