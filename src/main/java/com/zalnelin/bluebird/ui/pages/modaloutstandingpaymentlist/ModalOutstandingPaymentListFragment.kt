/*
 * Shows the outstanding payment list in a modal page and sends taps back through the param object.
 * newInstance builds the page with fitToSystemBar false and stores the param. onCreateView
 * inflates the layout into binding, and initPage then uses that binding to set up a vertical list
 * and the add button. Picking a row calls onItemSelected first and then dismisses the sheet. The
 * add button only calls onAddPayment and leaves the sheet open.
 */
package com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalOutstandingPaymentListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ModalOutstandingPaymentListFragment(override val fitToSystemBar: Boolean = true) :
    BasePage(fitToSystemBar = fitToSystemBar) {

    companion object {
        fun newInstance(param: ModalOutstandingPaymentListParam): ModalOutstandingPaymentListFragment {
            val f = ModalOutstandingPaymentListFragment(false)
            f.param = param
            return f
        }
    }

    lateinit var binding: ModalOutstandingPaymentListFragmentBinding
    /**
     * Only newInstance assigns this, and reading it before assignment throws
     * UninitializedPropertyAccessException, so the page must be created through newInstance.
     */
    lateinit var param: ModalOutstandingPaymentListParam
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_outstanding_payment_list_fragment,
            container, false
        )
        return binding.root
    }

    /**
     * Reads binding, so onCreateView must have assigned it before this runs.
     */
    override fun initPage() {
        super.initPage()
        with(binding) {
            listPayment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            listPayment.adapter = ModalOutstandingPaymentListAdapter(
                param.paymentList
            ) {
                param.onItemSelected(it)
                this@ModalOutstandingPaymentListFragment.dismissBottomSheetWidget()
            }
            btnAddPayment.setOnClickListener {
                param.onAddPayment()
            }
        }
    }
}
