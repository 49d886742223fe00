/*
 * Shows the user's saved payment methods for a city shuttle booking inside a bottom sheet and
 * hands the chosen one back to whoever opened it. The initObserver and initPage overrides connect
 * the view model's loading state and payment list to handleListPayment, which builds a new adapter
 * for each list it receives. The adapter reports taps, detail, update and top-up requests back
 * through callbacks. This fragment then returns the selection and closes the sheet, opens a nested
 * modal, or navigates using the confirm-payment screen's directions. Balance, selection and
 * callback live only in constructor fields.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.databinding.ShuttlePaymentListFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentFragmentDirections
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * minimumBalance is handed to the adapter and is also the base of the top-up shortfall, and
 * selectedPayment is passed to the adapter as the current choice.
 */
class ShuttlePaymentListFragment(
        private val minimumBalance: Double = 0.0,
        private val selectedPayment: PaymentMethod? = null,
        private val onItemSelected: (PaymentMethod) -> Unit = {}
) : BaseFragment() {

    // Koin supplies the view model, scoped to this fragment.
    val viewModel: ShuttlePaymentListViewModel by viewModel()
    private lateinit var binding: ShuttlePaymentListFragmentBinding
    // Replaced on every list emission, so it holds a value only after the first handleListPayment
    // call.
    private lateinit var paymentListAdapter: ShuttlePaymentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its balance, selection and callback: close the sheet; the caller reopens it.
        if (savedInstanceState != null) (parentFragment as? BottomSheetDialogWidget)?.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShuttlePaymentListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Both observers are tied to viewLifecycleOwner, so they stop delivering once the view is
    // destroyed.
    override fun initObserver() = with(viewModel) {
        loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingWidget(it) }
        paymentList.observe(viewLifecycleOwner) { handleListPayment(it) }
    }

    override fun initPage() = with(binding) {
        // Loads the list as soon as the page is set up, and swipe-to-refresh repeats the same call
        // with the same flag.
        viewModel.getPaymentList(true)
        swiperefresh.setOnRefreshListener {
            viewModel.getPaymentList(true)
        }

        btnAddPayment.setOnClickListener { openAddPayment() }
    }

    // The spinner is stopped even for an empty result, but an empty list changes neither the list
    // nor the banner visibility, so they keep their previous state. With exactly one method the
    // payment-rule warning banner is shown, and with two or more it is hidden.
    fun handleListPayment(result: List<PaymentMethod>) = with(binding) {
        initAdapter(result)
        swiperefresh.isRefreshing = false
        if (result.isNotEmpty()) {
            listPayment.isVisible = true
            if (result.size == 1) {
                bannerTopInfoWidget.isVisible = true
                bannerTopInfoWidget.bind(
                    icons = R.drawable.ic_banner_warning_info,
                    messageId = R.string.shuttle_payment_list_payment_rule,
                    isWarningInfo = true
                )
            } else {
                bannerTopInfoWidget.isVisible = false
            }
        }
    }

    // Builds a fresh adapter over a mutable copy of the list, so changes the adapter makes do not
    // reach the view model's list, and minimumBalance and selectedPayment are applied again each
    // time.
    fun initAdapter(paymentList: List<PaymentMethod>) {
        paymentListAdapter = ShuttlePaymentListAdapter(
            minimumBalance = this.minimumBalance,
            items = paymentList.toMutableList(),
            selectedPayment = this.selectedPayment,
            onItemClick = ::onItemClicked,
            openDetail = { openDetailPayment(it) },
            onUpdatePayment = { onUpdatePayment() },
            onTopUpPayment = { onTopUpPayment(it) }
        )

        binding.listPayment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentListAdapter
        }
    }

    // The caller's callback runs before the sheet is dismissed, so it still sees this fragment
    // attached.
    fun onItemClicked(payment: PaymentMethod) {
        onItemSelected(payment)
        dismissBottomSheetWidget()
    }

    // The detail modal is shown under the tag "ModalPaymentFragment", and its terms, contact and
    // update callbacks close it by that same tag, so the strings must stay identical.
    fun openDetailPayment(payment: PaymentMethod) {
        showBottomSheetWidget(
            fragment = ModalPaymentFragment.newInstance(
                ModalPaymentParam(
                    paymentMethod = payment,
                    pickupTime = null
                ).apply {
                    onTermsConditionClicked = { openTnc() }
                    onContactCs = { toContactCs() }
                    onUpdateClicked = { dismissModal("ModalPaymentFragment") }
                }
            ),
            isUseMaxSize = false,
            tag = "ModalPaymentFragment"
        )
    }

    fun onUpdatePayment() {
        // Navigates through the parent's navigation controller to the add-card screen, unlike
        // toContactCs and openTnc, which use this fragment's own controller.
        findParentNavController()?.navigateSlideHorizontal(CityShuttleConfirmPaymentFragmentDirections.actionToAddCCPaymentFragment())
    }

    fun onTopUpPayment(payment: PaymentMethod) {
        // Shortfall is the minimum minus what the method still holds, for example 50000 minus
        // 20000 gives 30000 shown as the insufficient amount.
        val minBudget = minimumBalance - payment.remainingBudget.orZero()
        showBottomSheetWidget(
            fragment = ModalInsufficientBalanceFragment.newInstance(
                param = ModalInsufficientBalanceParam(
                    insufficientAmount = minBudget,
                    isShuttle = true
                ).apply {
                    // Top-up opens the external app matching this payment method's type instead of
                    // navigating within this app.
                    onTopUp = {
                        launchApp(payment.toPaymentMethodEnum().toAppPackageEnum())
                    }
                }
            )
        )
    }

    private fun toContactCs() {
        // Closes the detail modal first so it does not stay over the contact screen.
        dismissModal("ModalPaymentFragment")
        findNavController().navigateSlideHorizontal(
            CityShuttleConfirmPaymentFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam()
            )
        )
    }

    private fun openTnc() {
        dismissModal("ModalPaymentFragment")
        // Only an app language of "en" selects the English terms resource, and any other value
        // falls to the _ID resource.
        val tncUrl = if (LocaleHelper.retrieveAppLanguage(requireContext(), "in") == "en")
            FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
        else
            FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
        findNavController().navigateSlideHorizontal(CityShuttleConfirmPaymentFragmentDirections.actionToWebViewFragment(
            title = getString(R.string.terms_and_condition_title),
            isTnC = true,
            dismissButtonRes = R.drawable.ic_24dp_close,
            fileResourceIdentifier = tncUrl))
    }

    // Passes the list currently held by the view model, which may be null before the first load,
    // together with goToAddPayment as the selection callback.
    fun openAddPayment() {
        showBottomSheetWidget(
            AddPaymentFragment.newInstance(
                list = viewModel.paymentList.value,
                onItemSelected = ::goToAddPayment
            ),
            tag = "OPEN_ADD_PAYMENT_MODAL"
        )

    }

    fun goToAddPayment(item: SupportedPaymentMethod) {
        // Compares the chosen item's type string against each supported enum's type to pick the
        // add-payment screen; credit card uses the same action as onUpdatePayment.
        val direction = when (item.type) {
            PaymentMethodEnum.CC.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddCCPaymentFragment()
            PaymentMethodEnum.ECV.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddEVoucherFragment()
            PaymentMethodEnum.TRIP_VOUCHER.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddTripVoucherPaymentFragment()
            PaymentMethodEnum.ISAKU.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddPaymentIsakuFragment()
            PaymentMethodEnum.LINK_AJA.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddPaymentLinkajaFragment()
            PaymentMethodEnum.DANA.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddPaymentDanaFragment()
            PaymentMethodEnum.GOPAY.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddPaymentGopayFragment()
            PaymentMethodEnum.SHOPEE_PAY.type ->
                CityShuttleConfirmPaymentFragmentDirections.actionToAddPaymentShopeepayFragment()
            else -> {
                // Unrecognised types produce no direction, so the tap does nothing.
                null
            }
        }
        if(direction != null) {
            // Navigation goes through the parent controller, and if no parent controller is found,
            // nothing happens.
            findParentNavController()?.navigateSlideHorizontal(direction)
        }
    }


    companion object {
        /**
         * The arguments go straight to the constructor and are held as fields, not in a Bundle, so
         * a system-recreated instance has only the defaults and onCreate closes its sheet.
         */
        fun newInstance(
            minimumBalance: Double,
            selectedPayment: PaymentMethod?,
            onItemSelected: (PaymentMethod) -> Unit
        ): ShuttlePaymentListFragment {
            return ShuttlePaymentListFragment(
                minimumBalance,
                selectedPayment,
                onItemSelected
            )
        }
    }
}
