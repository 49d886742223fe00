/*
 * Shows payment methods in a bottom sheet and passes the user's choice back through callbacks that
 * newInstance supplies. newInstance filters the list and stores it, the selected method and two
 * flags in the arguments, then sets the callbacks as fields. onViewCreated reads those arguments,
 * asks the view model to load methods, and builds the adapter; its clicks call the callbacks and
 * most of them close the sheet. The view model's list LiveData drives updatePaymentList, which
 * fills the adapter and shows a reload button when an e-wallet reports an error. A view model
 * check shows or hides the outstanding-payment banner, and opening the screen, viewing the banner
 * and tapping its action each send a tracking event.
 */
package com.zalnelin.bluebird.ui.pages.choosepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.databinding.ChoosePaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentClickCompleteOs
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentViewOutstanding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoosePaymentFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws, so updatePaymentList is only safe once
     * the view exists, which its observer guarantees.
     */
    lateinit var binding : ChoosePaymentFragmentBinding

    /**
     * These callbacks are plain fields set by newInstance and are not kept in the arguments, so a
     * fragment recreated by the system has them all null; onCreate then closes its sheet.
     */
    var onItemSelected : ((PaymentMethod) -> Unit)? = null
    var onAddPayment   : ((List<PaymentMethod>) -> Unit)? = null
    var onAddPaymentCC : ((PaymentMethod) -> Unit)? = null
    var onDetailPayment: ((PaymentMethod) -> Unit)? = null
    var navigateToOutstandingPayment: (() -> Unit)? = null

    /**
     * This and the next lazy values read the arguments on first access, in onViewCreated.
     * requireArguments throws if the fragment was created without arguments, as happens when
     * newInstance is bypassed.
     */
    private val selectedPaymentMethod: PaymentMethod? by lazy {
        requireArguments().getParcelable("ARG_SELECTED_PAYMENT_METHOD")
    }
    private val isCorporateMode: Boolean by lazy {
        requireArguments().getBoolean("IS_CORPORATE_MODE", false)
    }
    /**
     * A missing list key yields an empty mutable list rather than null.
     */
    private val initialPaymentMethods: MutableList<PaymentMethod> by lazy {
        requireArguments().getParcelableArrayList<PaymentMethod>(
            "ARG_PAYMENT_METHODS")?.toMutableList() ?: emptyList<PaymentMethod>().toMutableList()
    }
    private val isCashVisible : Boolean by lazy {
        requireArguments().getBoolean("IS_CASH_VISIBLE", false)
    }

    val viewModel : ChoosePaymentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its callbacks: close the sheet; the caller reopens it.
        if (savedInstanceState != null && onItemSelected == null) (parentFragment as? BottomSheetDialogWidget)?.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.choose_payment_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Bound to viewLifecycleOwner, so observers stop with the view and are not stacked
            // when the view is recreated.
            paymentMethodsLiveData.observe(viewLifecycleOwner, Observer(this@ChoosePaymentFragment::updatePaymentList))
            walletBalanceLiveData.observe(viewLifecycleOwner, Observer(this@ChoosePaymentFragment::updateBalance))
        }

        binding.viewModel = viewModel
        // The reload button passes these same four values again.
        viewModel.getPaymentMethods(initialPaymentMethods, isCashVisible, isCorporateMode ,selectedPaymentMethod)
        // The view model picks which lambda runs: the first gets the banner data, the second hides
        // the banner.
        viewModel.showBannerOutstandingPayment(
            { showOutstandingPaymentBanner(it) }, {
                binding.bannerOutstandingChoosePayment.visibility = View.GONE
            }
        )
        trackingEventHelper.paymentOpenEvent(TrackerTypeEnum.CLEVERTAP.value, initialPaymentMethods )

        binding.listPayment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The position argument is ignored. Selecting or opening details closes the sheet after
        // the callback runs. The update action leaves the sheet open.
        binding.listPayment.adapter = ChoosePaymentAdapter(
            selectedPaymentMethod = selectedPaymentMethod,
            onItemSelectedListener = { pm, pos -> onItemSelected?.invoke(pm); dismissBottomSheetWidget()},
            onUpdatePaymentClicked = { pm, pos -> onAddPaymentCC?.invoke(pm)                    },
            onDetailPaymentClicked = { pm, pos -> onDetailPayment?.invoke(pm); dismissBottomSheetWidget() }
        )

        binding.btnAddPayment.setOnClickListener {
            // If the list has not loaded yet, the value is null and the tap does nothing. The
            // sheet stays open.
            binding.viewModel?.paymentMethodsLiveData?.value?.let {
                onAddPayment?.invoke(it)
                dismissBottomSheetWidget()
            }
        }
        (binding.listPayment.adapter as? ChoosePaymentAdapter)?.startShimmer()

        binding.tvActionToPayment.setOnClickListener {
            trackingEventHelper.choosePaymentClickCompleteOs(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss") ?: ""
                )
            )
            navigateToOutstandingPayment?.invoke()
        }
    }

    /**
     * Shows the banner title and sends a view event each time the view model reports outstanding
     * data.
     */
    private fun showOutstandingPaymentBanner(result: MORCheckOutstandingDisplay) {
        binding.bannerOutstandingChoosePayment.visibility = View.VISIBLE
        binding.tvWaringOutstanding.text = result.title
        trackingEventHelper.choosePaymentViewOutstanding(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss") ?: ""
            )
        )
    }

    /**
     * Each emission hides the reload button first, then shows it if any e-wallet's info type
     * equals "error". A null type compares false. Each failing wallet triggers its own getWallet
     * call with its type string, so two failing wallets mean two calls. The bottom margin below is
     * set even if the adapter cast fails. With 8 items it is 74dp, with 7 it is 16dp, and with no
     * context it is 0.
     */
    fun updatePaymentList(data : List<PaymentMethod>) {
        (binding.listPayment.adapter as? ChoosePaymentAdapter)?.let{
            it.stopShimmer()
            it.setData(data)
            binding.btnReloadPayment.visibility = View.GONE
            data.forEach { paymentMethod ->
                if (paymentMethod.isEWallet()) {
                    if (paymentMethod.info?.type.equals("error")) {
                        binding.btnReloadPayment.visibility = View.VISIBLE
                        viewModel.getWallet(paymentMethod.type.toString())
                    }
                }
            }

            // Re-registered on every update, replacing the previous listener. Reloading asks for
            // the whole list again, not just the failed wallet.
            binding.btnReloadPayment.setOnClickListener {
                viewModel.getPaymentMethods(initialPaymentMethods, isCashVisible, isCorporateMode, selectedPaymentMethod)
            }
        }
        // Long lists get a larger bottom margin under the add button
        binding.btnAddPayment.setMargins(bottom = context?.dp2px(if(data.size >= 8) 74f else 16f).orZero())
    }

    fun updateBalance(wallet: Wallet?) {

    }

    companion object {
        /**
         * A null list is treated as empty. The default callbacks are non-null no-ops, so
         * onCreate's null check only catches a fragment recreated without them.
         * navigateToOutstandingPayment has no default and must be given.
         */
        fun newInstance(
            list            : List<PaymentMethod>?,
            method          : PaymentMethod?        = null,
            isCashVisible   : Boolean               = false,
            isCorporateMode : Boolean,
            onItemSelected  : (PaymentMethod) -> Unit = {},
            onAddPayment    : (List<PaymentMethod>) -> Unit = {},
            onAddPaymentCC  : (PaymentMethod) -> Unit = {},
            onDetailPayment : (PaymentMethod) -> Unit = {},
            navigateToOutstandingPayment : () -> Unit
        ) : ChoosePaymentFragment {
            return ChoosePaymentFragment().also {
                // Corporate payments are only offered in corporate mode
                val paymentMethods = ArrayList<PaymentMethod>()
                // Example: outside corporate mode, a list of cash plus one corporate method is
                // stored as cash alone.
                if (!isCorporateMode) {
                    paymentMethods.addAll((list ?: emptyList()).filterNot { it.isCorporatePayment() })
                } else {
                    paymentMethods.addAll(list ?: emptyList())
                }
                // The method may be null, which leaves the adapter with no selection. The list is
                // stored as an ArrayList of parcelables, so it survives recreation while the
                // callbacks do not.
                it.arguments = bundleOf(
                        "ARG_SELECTED_PAYMENT_METHOD" to method,
                        "ARG_PAYMENT_METHODS"         to paymentMethods,
                        "IS_CASH_VISIBLE"             to isCashVisible,
                        "IS_CORPORATE_MODE"           to isCorporateMode
                )
                it.onItemSelected = onItemSelected
                it.onAddPayment   = onAddPayment
                it.onAddPaymentCC = onAddPaymentCC
                it.onDetailPayment= onDetailPayment
                it.navigateToOutstandingPayment = navigateToOutstandingPayment
            }
        }
    }
}
