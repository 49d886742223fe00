/*
 * Shows a balance screen for one e-wallet payment: the title names the payment, the view model
 * loads the balance from the passed parameter, and the balance is shown as rupiah while a shimmer
 * covers the content during loading. The payment is supplied as navigation arguments through
 * newInstance or navArgs. binding is only assigned in onCreateView, so initObserver and initPage
 * must run after it or the lateinit access throws. The primary button closes the screen and opens
 * the app mapped from the payment type; the secondary button only closes it.
 */
package com.zalnelin.bluebird.ui.pages.ewallettocash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.EwalletToCashFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

class EwalletToCashFragment : BaseFragment() {

    val viewModel: EwalletToCashViewModel by viewModel()

    val args: EwalletToCashFragmentArgs by navArgs()

    lateinit var binding: EwalletToCashFragmentBinding

    companion object {
        /**
         * Wraps the parameter in the args class so navArgs can read it back from the same bundle
         * key.
         */
        fun newInstance(param: EwalletToCashParam): EwalletToCashFragment {
            val fragment = EwalletToCashFragment()
            fragment.arguments = EwalletToCashFragmentArgs(param).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ewallet_to_cash_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            with(viewModel) {
                balance.observeNonNull(viewLifecycleOwner, ::handleBalance)
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)
                // Hands the view model to the layout's binding variable so layout expressions can
                // read it directly.
                viewModelBinding = viewModel
            }
        }
    }

    override fun initPage() {
        super.initPage()

        binding.apply {
            // The string resource is formatted with paymentDisplay, so the title names the
            // selected payment.
            title.text = getString(R.string.e2c_modal_title, args.param.paymentDisplay)
            secondaryButton.setOnClickListener { onBackPressed() }
            primaryButton.setOnClickListener {
                // The screen is closed before the external app is launched.
                onBackPressed()
                // paymentType is converted to a payment method enum and then to an app package
                // enum, which launchApp uses to pick the app to open.
                launchApp(args.param.paymentType.toPaymentMethodEnum().toAppPackageEnum())
            }
        }

        // Starts the balance request; the result arrives through the balance observer, which calls
        // handleBalance.
        viewModel.getBalance(args.param)
    }

    fun handleBalance(balance: Double) {
        binding.remainingBudget.text = getString(R.string.e2c_modal_balance, balance.toRupiah())
    }

    private fun handleLoadingShimmer(isLoading: Boolean) {
        // The loading container is visible only while loading is true.
        binding.loadingContainer.isGone = isLoading.not()

        if (isLoading) {
            // While loading, the shimmer animates and every child is disabled so nothing can be
            // tapped.
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
        } else {
            // Once loading ends, the shimmer is stopped, its overlay is hidden, and input is
            // enabled again.
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
        }
    }
}
