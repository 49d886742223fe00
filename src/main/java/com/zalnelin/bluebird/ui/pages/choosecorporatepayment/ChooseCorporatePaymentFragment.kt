/*
 * Shows a list of payment methods for the user to pick from, along with an outstanding-payment
 * banner and add and reload actions. newInstance filters the methods to corporate ones when in
 * corporate mode, puts them and the flags into the fragment arguments, and keeps the three
 * callbacks as plain fields. onViewCreated observes the view model's payment list and wallet
 * balance, asks it to load methods and check for outstanding payments, and builds the adapter from
 * the argument list. Picking a row refreshes home services, runs the selection callback, notifies
 * a grandparent HomeFragment and dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.pages.choosecorporatepayment

import com.zalnelin.bluebird.utils.LocationUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.databinding.ChooseCorporatePaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListAdapter
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentClickCompleteOs
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentViewOutstanding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseCorporatePaymentFragment : BaseFragment() {
    lateinit var binding: ChooseCorporatePaymentFragmentBinding
    /**
     * Each lazy argument field calls requireArguments(), which throws if no arguments were set, so
     * read them only on an instance built by newInstance.
     */
    private val selectedPaymentMethod: PaymentMethod? by lazy {
        requireArguments().getParcelable<PaymentMethod>("ARG_SELECTED_PAYMENT_METHOD")
    }
    val isCorporateMode: Boolean by lazy {
        requireArguments().getBoolean("IS_CORPORATE_MODE", false)
    }

    /**
     * A missing list becomes empty, so later code never has to handle null here.
     */
    val initialPaymentMethods: List<PaymentMethod> by lazy {
        (requireArguments().getParcelableArrayList<PaymentMethod>(
            "ARG_PAYMENT_METHODS"
        ) ?: emptyList<PaymentMethod>()).toMutableList()
    }

    val isCashVisible: Boolean by lazy {
        requireArguments().getBoolean("IS_CASH_VISIBLE", false)
    }

    val viewModel: ChooseCorporatePaymentViewModel by viewModel()

    /**
     * These callbacks are set only by newInstance and are not part of the arguments. After the
     * system recreates the fragment they start as null, and each ?.invoke call then does nothing.
     */
    private var onItemSelected: ((PaymentMethod) -> Unit)? = null

    private var onAddPayment: ((List<PaymentMethod>) -> Unit)? = null

    private var navigateToOutstandingPaymentPage: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.choose_corporate_payment_fragment, container, false
        )
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        val viewFragment = binding.root

        return viewFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        // They are registered before the load request below, so its results reach
        // updatePaymentList.
        viewModel.paymentMethodsLiveData.observe(viewLifecycleOwner, {
            updatePaymentList(it)
        })
        viewModel.walletBalanceLiveData.observe(viewLifecycleOwner, {
            updateBalance(it)
        })
        binding.viewModel = viewModel

        viewModel.getPaymentMethods(
            initialPaymentMethods,
            isCashVisible,
            isCorporateMode,
            selectedPaymentMethod
        )

        viewModel.showBannerOutstandingPayment(
            onDisplayWidget = { showOutstandingPaymentBanner(it) },
            onHideWidget = { binding.bannerOutstandingChoosePayment.visibility = View.GONE }
        )

        trackingEventHelper.paymentOpenEvent(TrackerTypeEnum.CLEVERTAP.value, initialPaymentMethods)

        binding.listPayment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With a selection, the rows are reordered by PaymentUtil.sortByPaymentRules before they
        // are shown. Without one, a copy of the argument list is shown in its original order.
        val adapterCorporatePayment = CorporatePaymentListAdapter(
            selectedPaymentMethod?.let {
                PaymentUtil.sortByPaymentRules(initialPaymentMethods, it).toMutableList()
            } ?: initialPaymentMethods.toMutableList(),
            "",
            selectedPaymentMethod = selectedPaymentMethod,
            onItemSelectedListener = { paymentMethod, _ ->
                binding.viewModel?.getHomeServices(
                    getLanguage(),
                    LocationUtil.getLastPosition()
                )
                onItemSelected?.invoke(paymentMethod)
                val home = parentFragment?.parentFragment as? HomeFragment
                home?.getNavigationUserForCorporateHasActive()
                dismissBottomSheetWidget()
            },
            onDetailPaymentClicked = { payment, _ ->
                openDetailPayment(payment)
            },
            onUpdatePaymentClicked = { _, _ -> }
        ).apply {
            this.showCorporateTitle = false
        }

        binding.listPayment.adapter = adapterCorporatePayment
        binding.btnAddPayment.setOnClickListener {
            // The button passes the view model's current list rather than the initial arguments.
            // Until that LiveData holds a value, a tap does nothing.
            binding.viewModel?.paymentMethodsLiveData?.value?.let { paymentMethods ->
                onAddPayment?.invoke(paymentMethods)
            }
        }
        binding.listPayment.adapter
        binding.tvActionToPayment.setOnClickListener {
            // The click event is logged before navigating, so it is recorded even if the callback
            // is null.
            trackingEventHelper.choosePaymentClickCompleteOs(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                        ?: ""
                )
            )
            navigateToOutstandingPaymentPage?.invoke()
        }
    }

    /**
     * Runs on every emission. It stops the loading shimmer, replaces the adapter data and resets
     * the reload button. It does nothing if the adapter is not a CorporatePaymentListAdapter.
     */
    private fun updatePaymentList(data: List<PaymentMethod>) {
        data.map { it.type }
        val adapterCorporatePayment = binding.listPayment.adapter as? CorporatePaymentListAdapter
        adapterCorporatePayment?.apply {
            stopShimmer()
            setData(data)
            // The button is hidden first and shown again only if some method still fails. A list
            // with no failing e-wallet therefore leaves it hidden.
            binding.btnReloadPayment.visibility = View.GONE
            data.forEach { paymentMethod ->
                if (paymentMethod.isEWallet() && paymentMethod.info?.type.equals("error", false)) {
                    binding.btnReloadPayment.visibility = View.VISIBLE
                    viewModel.getWallet(paymentMethod.type.toString())
                }
            }
            // The listener is set again on every update. A reload repeats the first request with
            // the same argument list and flags.
            binding.btnReloadPayment.setOnClickListener {
                viewModel.getPaymentMethods(
                    initialPaymentMethods,
                    isCashVisible,
                    isCorporateMode,
                    selectedPaymentMethod
                )
            }
        }
    }

    fun updateBalance(wallet: Wallet?) {
    }

    /**
     * Opens the detail sheet for one method. Of the modal's actions, only outstanding-payment
     * navigation is passed on to this fragment's own callback.
     */
    fun openDetailPayment(item: PaymentMethod) {
        val paymentModalParam = ModalPaymentParam(
            paymentMethod = item,
            pickupTime = null,
            fromPage = "ARG_FROM_HOME_PAGE"
        ).apply {
            onSetDefaultPayment = { }

            onTopUpPayment = { }

            onDeletePayment = { }

            navigateToOutstandingPayment = { navigateToOutstandingPaymentPage?.invoke() }
        }
        showBottomSheetWidget(
            fragment = ModalPaymentFragment.newInstance(paymentModalParam),
            mode = DialogModeEnum.SINGLE,
            tag = "OPEN_CORPORATE_PAYMENT_MODAL_DETAIL"
        )
    }

    /**
     * Called by the view model's banner check. It shows the banner with the result title and logs
     * a view event each time it is shown.
     */
    fun showOutstandingPaymentBanner(result: MORCheckOutstandingDisplay) {
        with(binding) {
            bannerOutstandingChoosePayment.visibility = View.VISIBLE
            tvWaringOutstanding.text = result.title

            trackingEventHelper.choosePaymentViewOutstanding(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate(
                        "yyyy:MM:dd HH:mm:ss"
                    )
                        ?: ""
                )
            )
        }
    }

    companion object {
        /**
         * isCorporateMode and navigateToOutstandingPaymentPage have no defaults and must be given.
         * A null paymentMethods is treated as empty.
         */
        fun newInstance(
            paymentMethods: List<PaymentMethod>?,
            selectedPaymentMethod: PaymentMethod? = null,
            isCashVisible: Boolean = false,
            isCorporateMode: Boolean,
            onItemSelected: (PaymentMethod) -> Unit = {},
            onAddPayment: (List<PaymentMethod>) -> Unit = {},
            navigateToOutstandingPaymentPage: () -> Unit
        ) =
            ChooseCorporatePaymentFragment().apply {
                val paymentMethodList =
                    if (isCorporateMode) {
                        // In corporate mode, only methods passing isCorporatePayment are kept. For
                        // example, a list of four with one corporate method stores a single item.
                        // ArrayList is used because the bundle stores parcelable lists as
                        // ArrayList.
                        ArrayList(paymentMethods.orEmpty().filter { it.isCorporatePayment() })
                    } else {
                        ArrayList(paymentMethods.orEmpty())
                    }
                // The keys here must match the ones read by the lazy fields above. A renamed key
                // would be read back as null or false.
                arguments = bundleOf(
                    "ARG_SELECTED_PAYMENT_METHOD" to selectedPaymentMethod,
                    "ARG_PAYMENT_METHODS" to paymentMethodList,
                    "IS_CASH_VISIBLE" to isCashVisible,
                    "IS_CORPORATE_MODE" to isCorporateMode
                )

                this.onItemSelected = onItemSelected
                this.onAddPayment = onAddPayment
                this.navigateToOutstandingPaymentPage = navigateToOutstandingPaymentPage
            }
    }
}
