/*
 * Shows a subscription coach-mark modal whose content and click callbacks come from a
 * ModalCoachMarkSubscriptionParam passed as a navigation argument. newInstance packs the param
 * into the fragment arguments, and navArgs reads it back through
 * ModalCoachMarkSubscriptionFragmentArgs.fromBundle. onCreateView inflates the layout and stores
 * the binding, and onViewCreated then calls mainView to fill it in, so mainView must not run
 * before the binding is set. Each button and the back key first invoke the matching param
 * callback, and the buttons then dismiss the widget.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCoachMarkSubscriptionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCoachMarkSubscriptionFragment : BaseFragment() {
    /**
     * Back is treated like the secondary button: its callback runs before the default back
     * handling.
     */
    override fun onBackPressed() {
        args.param?.onButtonSecondaryClicked?.invoke()
        super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        return DataBindingUtil.inflate<ModalCoachMarkSubscriptionFragmentBinding>(inflater, R.layout.modal_coach_mark_subscription_fragment, container, false).apply {
            lifecycleOwner = this@ModalCoachMarkSubscriptionFragment
            binding = this
        }.root
    }

    /**
     * Assigned in onCreateView, and read from onViewCreated onward.
     */
    lateinit var binding: ModalCoachMarkSubscriptionFragmentBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ModalCoachMarkSubscriptionFragmentBinding, model: ModalCoachMarkSubscriptionViewModel) {
        // When called from onViewCreated, this.binding and the binding parameter are the same
        // object.
        this.binding.setViewModelBinding(model)
        // orFalse maps a null param or a null field to false. For example, a description of "" or
        // "  " is blank, so the view is GONE.
        binding.tvDescCoachMark.visibility = if (args.param?.description?.isNotBlank().orFalse()) View.VISIBLE else View.GONE
        binding.btnSecondaryCoachmark.visibility = if (args.param?.secondaryButton?.isNotBlank().orFalse()) View.VISIBLE else View.GONE
        binding.btnPrimaryCoachmark.visibility = if (args.param?.primaryButton?.isNotBlank().orFalse()) View.VISIBLE else View.GONE

        binding.tvDescCoachMark.text = args.param?.description
        // image is used as a drawable resource id, and a null id hides the slider.
        binding.imgSlider.visibility = if (args.param?.image == null) View.GONE else View.VISIBLE
        args.param?.image?.let {
            binding.imgSlider.setImageResource(it)
        }
        binding.btnSecondaryCoachmark.text = args.param?.secondaryButton
        binding.btnPrimaryCoachmark.text = args.param?.primaryButton

        // The callback runs before dismissal, so it executes while the modal is still showing.
        binding.btnSecondaryCoachmark.setOnClickListener {
            args.param?.onButtonSecondaryClicked?.invoke()
            dismissCoachMarkWidget()
        }

        binding.btnPrimaryCoachmark.setOnClickListener {
            args.param?.onButtonClicked?.invoke()
            dismissCoachMarkWidget()
        }

    }

    val viewModel: ModalCoachMarkSubscriptionViewModel by viewModel()
    val args: ModalCoachMarkSubscriptionFragmentArgs by navArgs()

    companion object {
        // Bundles the param the same way navArgs later unbundles it.
        fun newInstance(param: ModalCoachMarkSubscriptionParam) = ModalCoachMarkSubscriptionFragment().apply {
            arguments = ModalCoachMarkSubscriptionFragmentArgs(param).toBundle()
        }
    }
}
