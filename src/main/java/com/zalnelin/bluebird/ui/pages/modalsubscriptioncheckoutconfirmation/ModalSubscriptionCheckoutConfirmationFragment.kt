/*
 * Shows a bottom-sheet confirmation for a subscription checkout. The price and the chosen payment
 * method come from the navigation argument. A completed swipe closes the sheet and passes that
 * argument to its own onActionPay callback. onCreateView inflates the data-binding layout,
 * initObserver attaches the view model to it, and initPage fills in the views. newInstance packs
 * the argument into the same bundle form that navArgs reads back.
 */
package com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalSubscriptionCheckoutConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalSubscriptionCheckoutConfirmationFragment: BaseFragment() {
    val viewModel: ModalSubscriptionCheckoutConfirmationViewModel by viewModel()
    val args by navArgs<ModalSubscriptionCheckoutConfirmationFragmentArgs>()

    /**
     * lateinit, so initObserver and initPage must run only after onCreateView has inflated it.
     */
    lateinit var binding: ModalSubscriptionCheckoutConfirmationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_subscription_checkout_confirmation_fragment,container,false)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        mainView()
    }

    private fun mainView(){
        binding.price.text = args.param?.price?.orZero()?.toRupiah()

        // With no payment method, the payment image and name are left as laid out.
        args.param?.paymentMethod?.let {
            // image payment
            binding.imagePayment.loadImageNoCache(
                it.logoUrl?.small.orEmpty(),
                PaymentMethodUtils.getPaymentIconResId(
                    it.type.orEmpty(),
                    it.display.orEmpty()
                ),
                RequestOptions().centerInside()
            )
            binding.textPayment.text = it.getDisplayName()
        }

        binding.btnSwipeToPay.setOnSwipeCompleteListener {
            // The sheet is dismissed first, so the pay action runs after the modal has closed.
            this.dismissBottomSheetWidget()

            // run makes the param this, so onActionPay receives the very param object that holds
            // it.
            args.param?.run {
                args.param?.onActionPay?.invoke(this)
            }
        }
    }

    companion object {
        fun newInstance(param: ModalSubscriptionCheckoutConfirmationParam) : ModalSubscriptionCheckoutConfirmationFragment {
            // The param goes through the generated args class, so args reads it the same way as
            // when the fragment is opened by navigation.
            val args =  ModalSubscriptionCheckoutConfirmationFragmentArgs(param).toBundle()

            return ModalSubscriptionCheckoutConfirmationFragment().apply {
                arguments = args
            }
        }
    }

}
