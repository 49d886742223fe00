/*
 * Shows a breakdown of a cancelled order: the order cost, the cancellation fee, an optional admin
 * fee and the refund. onViewCreated passes the data binding and the Koin-provided view model to
 * mainView. mainView reads the navigation argument and fills the text views, taking captions and
 * refund arithmetic from the view model and fee amounts from the CancellationFee inside the
 * argument. newInstance packs that argument through ModalCancellationDetailsFragmentArgs so
 * navArgs can read it back.
 */
package com.zalnelin.bluebird.ui.pages.modalcancellationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCancellationDetailsFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCancellationDetailsFragment : BaseFragment() {
    lateinit var binding: ModalCancellationDetailsFragmentBinding
    val viewModel: ModalCancellationDetailsViewModel by viewModel()

    /**
     * Lazily parsed from the fragment arguments under the key "param", so arguments must be set
     * before first access, as newInstance does.
     */
    val args: ModalCancellationDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_cancellation_details_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ModalCancellationDetailsFragmentBinding, model: ModalCancellationDetailsViewModel) {
        this.binding.setViewModel(model)
        // When the argument carries no param, no amounts are filled, but the back button below is
        // still wired.
        args.param?.let { param ->
            binding.run {
                textCostOrder.text = param.orderDetail.run {
                    // A positive finalFare wins over tripFare; e.g. finalFare 0 and tripFare 50000
                    // shows 50000. The refund below repeats this choice, so both must change
                    // together.
                    if (finalFare.orZero() > 0) finalFare.orZero().toRupiah() else tripFare.orZero().toRupiah()
                }
                textCancelationFee.text =
                    model.getCancellationFeeCaption(
                        getString(
                            R.string.general_rupiah_format,
                            CurrencyUtils.toCurrencyFormat(param.cancellationFee.takeCancellationFee())
                        )
                    )

                // Label and value share one flag so the admin fee row shows or hides as a whole.
                adminFeeLabel.isVisible = param.cancellationFee.showAdminFee()
                textAdminFee.isVisible = param.cancellationFee.showAdminFee()
                textAdminFee.text =
                    model.getAdminFeeCaption(
                        getString(
                            R.string.general_rupiah_format,
                            CurrencyUtils.toCurrencyFormat(param.cancellationFee.takeAdminFee())
                        )
                    )

                // The refund is the same chosen fare minus the fee total from the view model,
                // wrapped in the rupiah format string.
                textTotalRefund.text = getString(
                    R.string.general_rupiah_format,
                    model.getTotalRefund(
                        param.orderDetail.run {
                            if (finalFare.orZero() > 0) finalFare.orZero() else tripFare.orZero()
                        },
                        param.cancellationFee
                    )
                )

                totalRefundLabel.text = getString(R.string.modal_cancelation_detail_total_refund)
                totalRefundLabel.setTextColor(requireContext().getColor(R.color.brownishGrey))
                containerTotalRefund.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_radius_8dp_green, null)
            }
        }

        binding.btnBack.setOnClickListener {
            this@ModalCancellationDetailsFragment.dismissBottomSheetWidget()
        }
    }

    companion object {
        /**
         * Builds the fragment with the same bundle shape that navArgs parses back into args.
         */
        fun newInstance(param: ModalCancellationFeeDetailsParam) =
            ModalCancellationDetailsFragment().apply {
                arguments = ModalCancellationDetailsFragmentArgs(
                    param
                ).toBundle()
            }
    }
}
