/*
 * Shows a promo-confirmation screen with two buttons, each of which runs a caller-supplied
 * callback and then calls dismissBottomSheetWidget. newInstance stores the two lambdas on the new
 * fragment; onCreateView inflates the data-binding layout, and onViewCreated hands that binding to
 * mainView, which wires the clicks. The callback runs before the dismiss call.
 */
package com.zalnelin.bluebird.ui.pages.confirmationpromo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ConfirmationPromoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ConfirmationPromoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: ConfirmationPromoFragmentBinding
    /**
     * Defaults to an empty lambda, so a fragment not built through newInstance does nothing extra
     * on click.
     */
    internal var onChangePromoClicked: () -> Unit = {}
    internal var onContinueOrder: () -> Unit = {}

    companion object {
        fun newInstance(
            onChangePromoClicked: () -> Unit,
            onContinueOrder: () -> Unit
        ): ConfirmationPromoFragment {
            return ConfirmationPromoFragment().apply {
                this.onChangePromoClicked = onChangePromoClicked
                this.onContinueOrder = onContinueOrder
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
            R.layout.confirmation_promo_fragment, container, false
        )
        binding.apply {
            // Uses the fragment itself as lifecycle owner so that LiveData bound in the layout
            // updates while the fragment is active.
            lifecycleOwner = this@ConfirmationPromoFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding)
    }


    fun mainView(binding: ConfirmationPromoFragmentBinding) {
        binding.btnChangePromo.setOnClickListener {
            onChangePromoClicked()
            dismissBottomSheetWidget()
        }

        binding.btnContinueOrder.setOnClickListener {
            onContinueOrder()
            dismissBottomSheetWidget()
        }
    }
}
