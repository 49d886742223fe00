/*
 * Shows a fund fee, formatted with toRupiah, next to a switch that reads and saves the
 * subscription status through ModalSustainabilityFundViewModel. The param from the navigation
 * arguments supplies the fee and the close and how-to callbacks. onViewCreated first sets the
 * starting state from the saved status, then calls setClickListeners. The switch listener is
 * attached after isChecked is first assigned, so that assignment does not save anything or show a
 * snackbar.
 */
package com.zalnelin.bluebird.ui.pages.modalsustainabilityfund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalSustainabilityFundBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalSustainabilityFundFragment : BaseFragment() {

    private val viewModel: ModalSustainabilityFundViewModel by viewModel()
    private var _binding: ModalSustainabilityFundBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: ModalSustainabilityFundFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModalSustainabilityFundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            switchFund.isChecked = viewModel.getSustainabilityFundStatus()
            tvFundAmountTrip.text =
                String.format(getString(R.string.modal_sustainability_fund_trip), args.param.fundFee.toRupiah())
            tvFundAmount.text = String.format("+%s", args.param.fundFee.toRupiah())
            tvFundAmount.isVisible = viewModel.getSustainabilityFundStatus()
            // Only the subscribed case is handled here, so when unchecked, layoutInfo keeps the
            // visibility set in the layout.
            if (switchFund.isChecked) {
                layoutInfo.isVisible = true
                // A trailing asterisk on the trip text marks an active subscription, so "X"
                // becomes "X*".
                tvFundAmountTrip.text = String.format("%s%s", tvFundAmountTrip.text, "*")
            }
        }

        setClickListeners()
    }

    private fun setClickListeners() {
        binding.apply {
            switchFund.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateSubscribeSustainabilityFund(isChecked)
                if (isChecked) {
                    showSuccessSnackbar(getString(R.string.sustainability_activation_message))
                    layoutInfo.isVisible = true
                    tvFundAmountTrip.text = String.format("%s%s", tvFundAmountTrip.text, "*")
                } else {
                    showNeutralSnackbar(getString(R.string.sustainability_deactivation_message))
                    layoutInfo.isVisible = false
                    // Removes just one trailing asterisk, so "X*" goes back to "X", undoing what
                    // the checked branch added.
                    tvFundAmountTrip.text = tvFundAmountTrip.text.removeSuffix("*")
                }
                tvFundAmount.isVisible = isChecked
            }

            btnClose.setOnClickListener {
                // The caller's callback runs before the sheet is dismissed.
                args.param.onButtonClose()
                dismissBottomSheetWidget()
            }

            lyHowToWork.setOnClickListener {
                args.param.onHowToWorckClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    companion object {

        /**
         * Stores the param under the "param" key so that navArgs can rebuild it inside the
         * fragment.
         */
        fun newInstance(param: ModalSustainabilityFundParam) =
            ModalSustainabilityFundFragment().apply {
                arguments = ModalSustainabilityFundFragmentArgs(
                    param = param
                ).toBundle()
            }
    }
}
