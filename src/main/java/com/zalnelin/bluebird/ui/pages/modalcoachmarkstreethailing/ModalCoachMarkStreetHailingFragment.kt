/*
 * Shows the street-hailing coach mark modal, driven by a navigation argument param. onCreateView
 * inflates the data-bound layout, then onViewCreated calls mainView. mainView binds the view
 * model, shows the title and primary button only for non-blank texts, and wires the button to run
 * the param's click callback and then dismissCoachMarkWidget. Back presses run the param's back
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCoachMarkStreetHailingFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCoachMarkStreetHailingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: ModalCoachMarkStreetHailingFragmentBinding

    val viewModel: ModalCoachMarkStreetHailingViewModel by viewModel()

    /**
     * Read lazily from the fragment arguments, which newInstance or navigation must have filled
     * under the key param.
     */
    val args : ModalCoachMarkStreetHailingFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_coach_mark_street_hailing_fragment, container, false)
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Base back handling runs first, then the param's back callback, if one is present.
        args.param?.onButtonBackClicked?.invoke()
    }

    fun mainView(binding: ModalCoachMarkStreetHailingFragmentBinding, model: ModalCoachMarkStreetHailingViewModel) {
        this.binding.setViewModelBinding(model)
        // Example: a description of "   " gives isNotBlank false, so the title is GONE; the
        // primary button follows the same rule for its own text.
        binding.tvTitleCoachMark.visibility =
            if (args.param?.description?.isNotBlank().orFalse()) View.VISIBLE else View.GONE
        binding.btnPrimaryCoachmark.visibility =
            if (args.param?.primaryButton?.isNotBlank().orFalse()) View.VISIBLE else View.GONE

        binding.tvTitleCoachMark.text = args.param?.description
        binding.btnPrimaryCoachmark.text = args.param?.primaryButton

        // On each tap, the param's click callback runs before dismissCoachMarkWidget.
        binding.btnPrimaryCoachmark.setOnClickListener {
            args.param?.onButtonClicked?.invoke()
            dismissCoachMarkWidget()
        }
    }

    companion object {

        /**
         * Builds the fragment with its param bundled by the args class, the same form navArgs
         * reads back through fromBundle.
         */
        fun newInstance(param: ModalCoachMarkStreetHailingParam): ModalCoachMarkStreetHailingFragment {
            return ModalCoachMarkStreetHailingFragment().apply {
                arguments = ModalCoachMarkStreetHailingFragmentArgs(param).toBundle()
            }
        }
    }
}
