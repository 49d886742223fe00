/*
 * Shows a subscription coach mark whose text, button label and callbacks come from one navigation
 * argument. newInstance packs the param into a bundle through the args class, and navArgs reads it
 * back lazily on first use of args. onCreateView inflates the data-binding layout, then
 * onViewCreated passes the binding and view model to mainView, which sets visibility, text and the
 * click handler. The param's callbacks run on a primary click, before the widget is dismissed, and
 * on back press, after the base handling.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCoachMarkMySubscriptionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCoachMarkMySubscriptionFragment : BaseFragment() {
    val viewModel : ModalCoachMarkMySubscriptionViewModel by viewModel()
    @SuppressLint("CutPasteId")
    lateinit var binding: ModalCoachMarkMySubscriptionFragmentBinding
    val args : ModalCoachMarkMySubscriptionFragmentArgs by navArgs()

    companion object {
        // The param must be put in the arguments here, because fromBundle throws when the param
        // key is missing.
        fun newInstance(param: ModalCoachMarkMySubscriptionParam): ModalCoachMarkMySubscriptionFragment {
            val fragment = ModalCoachMarkMySubscriptionFragment()
            fragment.arguments = ModalCoachMarkMySubscriptionFragmentArgs(param).toBundle()
            return fragment
        }
    }
    override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_coach_mark_my_subscription_fragment,
            container,
            false
        )
        // Uses the fragment itself as the owner that bound LiveData observes.
        binding.lifecycleOwner = this
        return binding.root
    }
    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)

    }
    override fun onBackPressed() {
        super.onBackPressed()
        // The back callback runs only after the base back handling has finished; with a null param
        // nothing extra happens.
        args.param?.onButtonBackClicked?.invoke()
    }
    fun mainView(
        binding: ModalCoachMarkMySubscriptionFragmentBinding,
        model: ModalCoachMarkMySubscriptionViewModel
    ) {
        this.binding.setViewModelBinding(model)
        binding.apply {
            // A blank description hides the title and a blank label hides the button, but the text
            // is still assigned below.
            tvTitleCoachMark.visibility =
                if ((args.param?.description?.isNotBlank()).orFalse()) View.VISIBLE else View.GONE
            btnPrimaryCoachmark.visibility =
                if ((args.param?.primaryButton?.isNotBlank()).orFalse()) View.VISIBLE else View.GONE
            tvTitleCoachMark.text = args.param?.description
            btnPrimaryCoachmark.text = args.param?.primaryButton
            btnPrimaryCoachmark.setOnClickListener {
                args.param?.onButtonClicked?.invoke()
                dismissCoachMarkWidget()
            }

        }
    }
}
