/*
 * Shows the payment methods offered for a subscription and passes the user's choice back through
 * callbacks. newInstance packs the data into the arguments bundle and keeps the callbacks on the
 * instance. Lazy properties read that bundle, onViewCreated asks the view model to load methods
 * from the initial list and subscription code, and each LiveData emission reaches
 * updatePaymentList, which fills the adapter. Picking a method, opening its detail or adding a
 * payment runs the matching callback and closes the bottom sheet; updating a payment leaves the
 * sheet open.
 */
package com.zalnelin.bluebird.ui.pages.choosepaymentsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.ChoosePaymentSubscriptionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.getTextFromHtml
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins

class ChoosePaymentSubscriptionFragment : BaseFragment() {

    /**
     * Preselected method read from the arguments. The adapter uses it to mark the current choice,
     * and updatePaymentList uses its availability to decide on the eligibility warning.
     */
    private val selectedPaymentMethod: PaymentMethod? by lazy {
        requireArguments().getParcelable(ARG_SELECTED_PAYMENT_METHOD)
    }

    private val isCorporateMode: Boolean by lazy { requireArguments().getBoolean(IS_CORPORATE_MODE, false) }

    /**
     * Held as a mutable copy and is empty when the bundle has no list. newInstance has already
     * dropped corporate payments from it unless corporate mode was on.
     */
    private val initialPaymentMethods: MutableList<PaymentMethod> by lazy {
        requireArguments().getParcelableArrayList<PaymentMethod>(ARG_PAYMENT_METHODS).orEmpty().toMutableList()
    }

    private val isCashVisible: Boolean by lazy { requireArguments().getBoolean(IS_CASH_VISIBLE, false) }

    /**
     * The String and Double arguments below fall back to an empty string or 0.0 when the key is
     * missing.
     */
    val subscriptionCode: String by lazy { requireArguments().getString(SUBSCRIPTION_CODE, "") }

    val minimumBalance: Double by lazy { requireArguments().getDouble(MINIMUM_BALANCE, 0.0) }

    val paymentEligible: String by lazy { requireArguments().getString(PAYMENT_ELIGIBLE, "") }

    val subscriptionTitle: String by lazy { requireArguments().getString(SUBSCRIPTION_TITLE, "") }

    val viewModel: ChoosePaymentSubscriptionViewModel by viewModel()
    /**
     * Set only by newInstance and never saved with the fragment, so they are null after the system
     * recreates it.
     */
    private var onItemSelected: ((PaymentMethod, Boolean) -> Unit)? = null
    private var onAddPayment: ((List<PaymentMethod>) -> Unit)? = null
    private var onUpdatePayment: ((PaymentMethod) -> Unit)? = null
    private var onDetailPayment: ((PaymentMethod) -> Unit)? = null
    lateinit var binding: ChoosePaymentSubscriptionFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its callbacks: close the sheet; the caller reopens it.
        if (savedInstanceState != null && onItemSelected == null) (parentFragment as? BottomSheetDialogWidget)?.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here; the fragment manager attaches the
        // returned root view.
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.choose_payment_subscription_fragment,
                container,
                false
            )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.paymentMethodsLiveData.observe(viewLifecycleOwner) { data ->
            updatePaymentList(data)
        }

        binding.viewModel = viewModel

        // Starts loading. Results come back only through the observer registered above.
        viewModel.getPaymentMethods(initialPaymentMethods, subscriptionCode)

        // Logs that the screen opened with the methods passed in, before the view model has loaded
        // anything.
        trackingEventHelper.paymentOpenEvent(
            TrackerTypeEnum.CLEVERTAP.value,
            initialPaymentMethods
        )

        binding.listPayment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Choosing an item or opening its detail also dismisses the sheet. Update only forwards
        // the method, so the user stays on this list. The shimmer started at the end of this
        // method runs until updatePaymentList gets the first data.
        binding.listPayment.adapter = ChoosePaymentSubscriptionAdapter(
            selectedPaymentMethod = selectedPaymentMethod,
            onItemSelectedListener = { item, _, isSelected ->
                onItemSelected?.invoke(item, isSelected)
                dismissBottomSheetWidget()
            },
            onUpdatePaymentClicked = { paymentMethod, _ ->
                onUpdatePayment?.invoke(paymentMethod)
            },
            onDetailPaymentClicked = { paymentMethod, _ ->
                onDetailPayment?.invoke(paymentMethod)
                dismissBottomSheetWidget()
            }
        ).apply {
            // The adapter gets the balance threshold after it is built, so it must be set before
            // any data arrives.
            this.minimumBalance = this@ChoosePaymentSubscriptionFragment.minimumBalance
        }

        // Sends the latest loaded list. Until the view model emits once, the value is null and a
        // tap does nothing.
        binding.btnAddPayment.setOnClickListener {
            binding.viewModel?.paymentMethodsLiveData?.value?.let {
                onAddPayment?.invoke(it)
                dismissBottomSheetWidget()
            }
        }
        (binding.listPayment.adapter as? ChoosePaymentSubscriptionAdapter)?.startShimmer()
    }

    /**
     * Runs on each emission. It stops the shimmer and replaces the adapter's data even when the
     * list is empty.
     */
    private fun updatePaymentList(data: List<PaymentMethod>) {
        if (data.isNotEmpty()) {
            if (paymentEligible.isNotEmpty()) {
                // The warning needs three things: a non-empty list, a non-empty eligibility text,
                // and a preselected method that is not marked available. Its text puts the
                // subscription title and the eligibility text into an HTML string resource.
                if (!(selectedPaymentMethod?.available).orFalse()) {
                    binding.clPaymentNotEligible.visibility = View.VISIBLE
                    binding.tvWarningPaymentNotEligible.text = getString(
                        R.string.choose_payment_text_payment_not_eligible,
                        subscriptionTitle,
                        paymentEligible
                    ).getTextFromHtml()
                }
            }
        }
        (binding.listPayment.adapter as? ChoosePaymentSubscriptionAdapter)?.let {
            it.stopShimmer()
            it.setData(data)
        }

        // Lists of up to 7 items give the button a 16dp bottom margin. Lists of 8 or more give
        // 74dp. For example, 5 items get 16dp and 8 items get 74dp. With no context attached, the
        // margin falls back to 0.
        binding.btnAddPayment.setMargins(bottom = (context?.dp2px(if (data.size < 8) 16.0f else 74.0f)).orZero())
    }

    companion object {
        private const val ARG_SELECTED_PAYMENT_METHOD = "ARG_SELECTED_PAYMENT_METHOD"
        private const val ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS"
        private const val IS_CASH_VISIBLE = "IS_CASH_VISIBLE"
        private const val IS_CORPORATE_MODE = "IS_CORPORATE_MODE"
        private const val SUBSCRIPTION_CODE = "SUBSCRIPTION_CODE"
        private const val MINIMUM_BALANCE = "MINIMUM_BALANCE"
        private const val PAYMENT_ELIGIBLE = "PAYMENT_ELIGIBLE"
        private const val SUBSCRIPTION_TITLE = "SUBSCRIPTION_TITLE"

        /**
         * Only isCorporateMode, subscriptionCode, paymentEligible and subscriptionTitle have no
         * default. Every callback defaults to a no-op, and a null paymentEligible is stored as an
         * empty string, which turns off the eligibility warning.
         */
        fun newInstance(
            paymentMethods: List<PaymentMethod>?,
            selectedPaymentMethod: PaymentMethod? = null,
            isCashVisible: Boolean = false,
            isCorporateMode: Boolean,
            onItemSelected: (PaymentMethod, Boolean) -> Unit = { _, _ -> },
            onAddPayment: (List<PaymentMethod>) -> Unit = { },
            onUpdatePayment: (PaymentMethod) -> Unit = { },
            onDetailPayment: (PaymentMethod) -> Unit = { },
            subscriptionCode: String,
            minimumBalance: Double = 0.0,
            paymentEligible: String?,
            subscriptionTitle: String
        ): ChoosePaymentSubscriptionFragment {
            val fragment = ChoosePaymentSubscriptionFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTED_PAYMENT_METHOD to selectedPaymentMethod,
                    ARG_PAYMENT_METHODS to arrayListOf<PaymentMethod>().apply {
                        // Corporate payments are only offered in corporate mode
                        addAll(
                            if (!isCorporateMode) {
                                // In non-corporate mode, a list of three methods that includes one
                                // corporate payment is stored as two methods.
                                paymentMethods.orEmpty().filterNot { it.isCorporatePayment() }
                            } else {
                                paymentMethods.orEmpty()
                            }
                        )
                    },
                    IS_CASH_VISIBLE to isCashVisible,
                    IS_CORPORATE_MODE to isCorporateMode,
                    SUBSCRIPTION_CODE to subscriptionCode,
                    MINIMUM_BALANCE to minimumBalance,
                    PAYMENT_ELIGIBLE to paymentEligible.orEmpty(),
                    SUBSCRIPTION_TITLE to subscriptionTitle
                )
            }
            // Callbacks are kept only on this instance, not in the arguments bundle. An instance
            // the system rebuilds from its arguments has them all null, so onCreate closes its sheet.
            fragment.onItemSelected = onItemSelected
            fragment.onAddPayment = onAddPayment
            fragment.onUpdatePayment = onUpdatePayment
            fragment.onDetailPayment = onDetailPayment
            return fragment
        }
    }
}
