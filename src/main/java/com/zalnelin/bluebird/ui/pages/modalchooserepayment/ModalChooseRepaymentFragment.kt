/*
 * Shows a modal that lists only the credit-card payment methods handed in through its navigation
 * argument, and lets the user pick one, renew an expired card or contact support. onCreateView
 * inflates the data-binding layout, initObserver attaches the view model, and initPage builds the
 * list and the button from args.param. Results flow back through callbacks stored on that param
 * object. Choosing a card or pressing the contact button first calls the caller's callback and
 * then dismisses the modal.
 */
package com.zalnelin.bluebird.ui.pages.modalchooserepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ModalChooseRepaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentFragment
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalChooseRepaymentFragment : BaseFragment() {

    lateinit var binding: ModalChooseRepaymentFragmentBinding
    val viewModel: ModalChooseRepaymentViewModel by viewModel()
    val args: ModalChooseRepaymentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_choose_repayment_fragment,
            container,
            false
        )
        // Setting a lifecycle owner lets LiveData-backed expressions in the layout refresh views
        // while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)

    }

    override fun initPage() {
        super.initPage()
        with(binding) {
            rvCreditCardList.run {
                layoutManager = LinearLayoutManager(
                    this@ModalChooseRepaymentFragment.context, RecyclerView.VERTICAL, false
                )

                // The adapter gets the current selection so it can mark that item. A tap forwards
                // the item to the caller's optional callback, ignores the second argument, and
                // closes the modal.
                adapter = ModalChooseRepaymentAdapter(
                    selectedPaymentMethod = args.param.selectedPaymentMethod,
                    onUpdateExpiredCC = ::updateExpiredCC,
                    onItemSelectedListener = { data, _ ->
                        args.param.onItemSelected?.invoke(data)
                        dismissBottomSheetWidget()
                    }
                )
            }

            // The list is filled once from the argument data; nothing in this class reloads it
            // later.
            updatePaymentList(args.param.paymentMethod)

            btnContactCS.setOnClickListener {
                args.param.onButtonClicked()
                dismissBottomSheetWidget()
            }
        }
    }

    /**
     * Does nothing if the list's adapter is not a ModalChooseRepaymentAdapter.
     */
    private fun updatePaymentList(data: List<PaymentMethod>?) {
        (binding.rvCreditCardList.adapter as? ModalChooseRepaymentAdapter)?.let {
            val filteredCC = data?.filter { it.isCC() }
            // Only items whose isOutStanding() is exactly true are counted; null counts as not
            // outstanding. For example, 3 cards with 3 outstanding show the button, while 3 cards
            // with 1 outstanding hide it.
            val countOutStanding =
                filteredCC?.count { item -> item.isOutStanding() == true } ?: 0
            // The contact button is shown only when every credit card has an outstanding payment
            val isAllOutstanding = filteredCC?.size == countOutStanding

            // With null data, size is null and never equals 0, so the button is hidden. An empty
            // card list gives 0 == 0, so the button is shown.
            binding.btnContactCS.visibility = if (isAllOutstanding) View.VISIBLE else View.GONE
            // The shimmer placeholder stops before real data arrives; a null list is shown as
            // empty.
            it.stopShimmer()
            it.setData(filteredCC ?: emptyList())
        }

    }

    /**
     * Opens the add-card dialog with AddCCPaymentParam(true). When that dialog reports an update,
     * the caller is notified first and then onBackPressed runs.
     */
    fun updateExpiredCC() {
        showDialogWidget(
            AddCCPaymentFragment.newInstance(
                AddCCPaymentParam(true).apply {
                    updateData = {
                        args.param.onUpdateClicked()
                        onBackPressed()
                    }
                })
        )
    }

    companion object {
        /**
         * Builds the fragment outside navigation by packing param with toBundle, so navArgs can
         * later read it back through fromBundle.
         */
        fun newInstance(param: ModalChooseRepaymentParam): ModalChooseRepaymentFragment {
            return ModalChooseRepaymentFragment().apply {
                arguments = ModalChooseRepaymentFragmentArgs(param).toBundle()
            }
        }
    }
}
