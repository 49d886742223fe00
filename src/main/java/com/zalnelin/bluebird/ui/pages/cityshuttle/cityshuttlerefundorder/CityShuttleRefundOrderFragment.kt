/*
 * Shows a refund summary for a city shuttle order and lets the user go back or confirm. The view
 * model loads the refund detail when the page starts. The observed LiveData feeds renderPage,
 * which copies every title and value of the MSTRefundDetailBottomSheet into the bound views and
 * sets up both buttons. The confirm action is not done here: it arrives through the navigation
 * param as a callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundDetailBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleRefundOrderFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleRefundOrderFragment : BaseFragment() {

    lateinit var binding: CityShuttleRefundOrderFragmentBinding
    val viewModel: CityShuttleRefundOrderViewModel by viewModel()
    val args: CityShuttleRefundOrderFragmentArgs by navArgs()

    companion object {

        // Puts the param into the same navigation-args bundle that args reads, so a fragment built
        // here and one reached by navigation get the same param.
        fun newInstance(param: CityShuttleRefundOrderParam): CityShuttleRefundOrderFragment {
            return CityShuttleRefundOrderFragment().apply {
                arguments = CityShuttleRefundOrderFragmentArgs(param = param).toBundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.city_shuttle_refund_order_fragment, container, false)
        // Lets the layout's data-binding expressions observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.refundDetailLiveData.observeNonNull(viewLifecycleOwner, ::renderPage)
        // binding is lateinit and is set in onCreateView, so initObserver must run after
        // onCreateView or reading binding throws.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        viewModel.getRefundDetail()
    }

    fun renderPage(page: MSTRefundDetailBottomSheet) {
        with(binding) {
            title.applyUI(page.title)
            tvBankDestinationTitle.applyUI(page.receivingBankTitle)
            tvBankDestinationValue.applyUI(page.receivingBankName)
            tvAccountNumberTitle.applyUI(page.receivingBankAccountNumberTitle)
            tvAccountNumberValue.applyUI(page.receivingBankAccountNumber)
            tvAccountNameTitle.applyUI(page.receivingBankAccountNameTitle)
            tvAccountNameValue.applyUI(page.receivingBankAccountName)
            tvCTFeeTitle.applyUI(page.fareTitle)
            tvCTFeeValue.applyUI(page.fareTotal)
            tvCancelFeeTitle.applyUI(page.cancellationFeeTitle)
            tvCancelFeeValue.applyUI(page.cancellationFee)
            tvRTTitle.applyUI(page.refundTotalTitle)
            tvRTValue.applyUI(page.refundTotal)
            description.applyUI(page.note)
            btnReview.applyUI(page.buttonBack)
            btnConfirm.applyUI(page.buttonNext)

            btnReview.setOnClickListener {
                dismissBottomSheetWidget()
            }

            // Dismisses first, then runs the caller's onConfirmClicked, so the confirm action
            // starts only after the close has been requested.
            btnConfirm.setOnClickListener {
                dismissBottomSheetWidget()
                args.param.onConfirmClicked.invoke()
            }
        }
    }
}
