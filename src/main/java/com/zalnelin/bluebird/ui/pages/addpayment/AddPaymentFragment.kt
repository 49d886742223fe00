/*
 * Shows the list of supported payment methods and hands the one the user taps back to whoever
 * created the page. newInstance packs its parameters into the arguments bundle through
 * AddPaymentFragmentArgs and keeps the selection callback on the instance. After the view is
 * inflated, mainView wires the list adapter and the live-data observer, then asks the view model
 * to load the list from the arguments. While loading, a shimmer placeholder runs;
 * updatePaymentList stops it and fills the adapter. A "PAYMENT" fragment result with REFRESH true
 * is passed on as "PAYMENT_LIST" with REFRESH_LIST true.
 */
package com.zalnelin.bluebird.ui.pages.addpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import com.zalnelin.bluebird.databinding.AddPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaymentFragment : BasePage() {

    lateinit var binding: AddPaymentFragmentBinding
    val viewModel: AddPaymentViewModel by viewModel()
    val args: AddPaymentFragmentArgs by navArgs()
    /**
     * Kept only in memory, not in the arguments bundle; when it is null, a tap still dismisses the
     * sheet but reports nothing.
     */
    private var onItemSelected: ((SupportedPaymentMethod) -> Unit)? = null

    companion object {
        fun newInstance(
            list: List<PaymentMethod>?,
            productType: String? = null,
            serviceTypeId: Int = 0,
            packageCode: String? = null,
            serviceType: ServiceType? = null,
            onItemSelected: (SupportedPaymentMethod) -> Unit = {},
            isSubscriptionPayment: Boolean = false
        ) : AddPaymentFragment {
            // Parameters are written through the same args class that navArgs reads, so the keys
            // written here are the keys args resolves.
            val args = AddPaymentFragmentArgs(
                list?.toTypedArray(),
                productType,
                serviceTypeId,
                packageCode,
                serviceType,
                isSubscriptionPayment
            )
            val mFragment = AddPaymentFragment()
            mFragment.arguments = args.toBundle()
            mFragment.onItemSelected = onItemSelected

            return mFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, before onViewCreated, because mainView reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_payment_fragment, container, false)
        // Gives the layout's data-binding expressions a lifecycle, so live data bound in the
        // layout updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: AddPaymentFragmentBinding, model: AddPaymentViewModel) {
        this.binding.apply {
            // Each list the view model publishes on supportedPaymentLiveData goes to
            // updatePaymentList.
            observeNonNull(model.supportedPaymentLiveData, this@AddPaymentFragment) { updatePaymentList(it) }
            viewModel = model
            binding.listPayment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter's second callback argument is ignored; a tap forwards the method to the
            // stored callback and then calls dismissBottomSheetWidget.
            binding.listPayment.adapter =
                AddPaymentAdapter(onItemSelectedListener = { paymentMethod, _ ->
                    this@AddPaymentFragment.onItemSelected?.invoke(paymentMethod)
                    dismissBottomSheetWidget()
                }, serviceType = args.serviceType)

            // Loading is driven by the navigation arguments; the shimmer started next runs until
            // updatePaymentList stops it.
            model.initialPage(args)
            (binding.listPayment.adapter as? AddPaymentAdapter)?.startShimmer()
            binding.tvTitle.text = getString(R.string.add_payment_title)
        }

        // Relays a refresh request onward; a missing or false REFRESH sends nothing.
        setFragmentResultListener("PAYMENT") { _, bundle ->
            val refreshList = bundle.getBoolean("REFRESH", false)
            if (refreshList) {
                setFragmentResult("PAYMENT_LIST", bundleOf("REFRESH_LIST" to true))
            }
        }
    }

    /**
     * Does nothing if the list's adapter is not an AddPaymentAdapter.
     */
    fun updatePaymentList(data: List<SupportedPaymentMethod>) {
        (binding.listPayment.adapter as? AddPaymentAdapter)?.apply {
            stopShimmer()
            setData(data)
        }
    }
}
