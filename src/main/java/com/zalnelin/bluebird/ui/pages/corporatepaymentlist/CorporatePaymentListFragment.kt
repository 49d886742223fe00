package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.CorporatePaymentListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.modalpaymentaccount.ModalPaymentAccountFragment
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.launchUrl
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.setDefaultCash
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDeletePayment
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentClickCompleteOs
import com.zalnelin.bluebird.utils.library.trackingevent.event.choosePaymentViewOutstanding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import kotlin.collections.firstOrNull
import kotlin.collections.toMutableList

/**
 * Payment list whose behaviour is keyed on corporatePaymentListParam.fromPage:
 * "ARG_FROM_ACCOUNT_PAGE" shows the toolbar and opens the account modal, the
 * SubscriptionDetailFragment class name hides the add button and changes back handling, and
 * "ARG_FROM_EASY_RIDE_PAGE" changes the fallback when a default is unset.
 */
class CorporatePaymentListFragment(override val fitToSystemBar: Boolean = true) : BasePage(fitToSystemBar = fitToSystemBar) {

    val args: CorporatePaymentListFragmentArgs by navArgs()
    val viewModel: CorporatePaymentListViewModel by viewModel()
    /**
     * Set to true before leaving for another page from the detail modal, so onResume reopens the
     * modal for selectedPayment; openDetailPayment clears both, so the modal reopens only once per
     * trip.
     */
    private var openAnotherPage: Boolean = false
    private var selectedPayment: PaymentMethod? = null

    lateinit var binding: CorporatePaymentListFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.corporate_payment_list_fragment, container, false
        )

        return binding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Opened from subscription detail, this page runs as a dialog, so back closes the dialog
        // and returns before the nav graph check below.
        if (args.corporatePaymentListParam?.fromPage.orEmpty().let {
                    it.isNotEmpty() && it == SubscriptionDetailFragment::class.java.simpleName
                }) {

            this.dismissDialogWidget()

            return
        }

        (activity as MainActivity).run {
            // Requires a MainActivity host, otherwise the cast throws. With nothing left on the
            // activity back stack, the graph is set again so the app restarts at its start
            // destination.
            if (backStackCount == 0) findNavController().setGraph(R.navigation.app_navigation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            with(this@CorporatePaymentListFragment.viewModel) {
                paymentMethodsLiveData.observe(viewLifecycleOwner, Observer(::updateCorporatePaymentList))

                deletePaymentLiveData.observeNonNull(viewLifecycleOwner, ::handleDeletePayment)

                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)

                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, { isShowing ->
                    handleLoadingShimmer(isShowing)
                })

                binding.viewModel = this

                // The first callback runs when there is an outstanding-payment banner and logs a
                // view event every time it is shown; the second hides the banner.
                showBannerOutstandingPayment({ bannerData ->
                    bannerOutstandingChoosePayment.isVisible = true

                    tvWaringOutstanding.text = bannerData.title

                    trackingEventHelper.choosePaymentViewOutstanding(
                            TrackerTypeEnum.GOOGLEANALYTICS,
                            TrackingParams(
                                    userId = UserUtil.getUser()?.takeUserId(),
                                    deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                            )
                    )
                }, {
                    bannerOutstandingChoosePayment.isVisible = false
                })
            }

            swiperefresh.setOnRefreshListener {
                getPaymentMethods()

                // The pull indicator is cleared at once; loadingWidgetLiveData drives the shimmer
                // while the reload runs.
                swiperefresh.isRefreshing = false
            }

            // The close action and the toolbar itself appear only from the account page; on other
            // pages tvTitle is shown instead, so the next line must run after this visibility is
            // set.
            toolbar.initialize(this@CorporatePaymentListFragment).setTitle(
                    getString(this@CorporatePaymentListFragment.viewModel.getTitleToolbar(args.corporatePaymentListParam?.fromPage.orEmpty())),
                    3
            )
                    .setActionButtonEnable(
                            args.corporatePaymentListParam?.fromPage == "ARG_FROM_ACCOUNT_PAGE",
                            R.drawable.ic_24dp_close
                    )
                    .setDivider(true)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }.isVisible = args.corporatePaymentListParam?.fromPage == "ARG_FROM_ACCOUNT_PAGE"
            tvTitle.isVisible = !toolbar.isVisible

            val serviceType = args.corporatePaymentListParam?.serviceType
            // Banner text follows the first service type that matches; if none matches, it falls
            // back to the empty-string resource.
            bannerTopInfoWidget.isVisible = false
            bannerTopInfoWidget.run {
                bind(
                        null,
                        icons = R.drawable.ic_banner_warning_info,
                        messageId = when {
                            serviceType?.isSilverBirdRental().orFalse() -> R.string.choose_payment_text_banner_from_silverbird_rent
                            serviceType?.isGoldenBirdRental().orFalse() -> R.string.choose_payment_text_banner_from_goldenbird_rent
                            serviceType?.isGoldenBirdOnDemand().orFalse() -> R.string.choose_payment_text_banner_from_goldenbird_demand
                            serviceType?.isGoldenBirdAirportTransfer().orFalse() -> R.string.choose_payment_text_banner_from_goldenbird_airport
                            serviceType?.isBlueBirdRental().orFalse() -> R.string.choose_payment_text_banner_from_bluebird_rent
                            else -> R.string.general_empty_string
                        }
                ).closeButtonVisibility(true).onCloseBanner {
                    bannerTopInfoWidget.isVisible = false
                }
            }

            // Creates the adapter so the shimmer started below has an adapter to act on.
            refreshAdapter()

            btnAddPayment.setOnClickListener {
                toAddPayment()
            }

            tvActionToPayment.setOnClickListener {
                trackingEventHelper.choosePaymentClickCompleteOs(
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                                userId = UserUtil.getUser()?.takeUserId(),
                                deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                        ))

                navigateToOutstandingPayment()

            }

            (listPayment.adapter as? CorporatePaymentListAdapter)?.startShimmer()

            if (args.corporatePaymentListParam?.fromPage.orEmpty().let {
                        it.isNotEmpty() && it == SubscriptionDetailFragment::class.java.simpleName
                    }) {
                btnAddPayment.isVisible = false
            }

            // A "PAYMENT_LIST" result with "REFRESH_LIST" true reloads the list through
            // viewModel.delayed2Second; a missing or false flag does nothing.
            setFragmentResultListener("PAYMENT_LIST") { _, bundle ->
                val updated = bundle.getBoolean("REFRESH_LIST", false)
                if (updated) {
                    this@CorporatePaymentListFragment.viewModel.delayed2Second { getPaymentMethods() }
                }
            }

            getPaymentMethods()
        }
    }

    /**
     * Builds a fresh adapter from the current args. updateCorporatePaymentList calls this on every
     * update, so the selection and minimum balance are always read again from args, which the
     * set-default callbacks change.
     */
    fun refreshAdapter() {
        with(binding) {
            listPayment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            listPayment.run {
                adapter = CorporatePaymentListAdapter(
                        from = args.corporatePaymentListParam?.fromPage.orEmpty(),
                        serviceType = args.corporatePaymentListParam?.serviceType,
                        selectedPaymentMethod = args.corporatePaymentListParam?.selectedPaymentMethod,
                        onItemSelectedListener = { item, i ->
                            when {
                                (args.corporatePaymentListParam?.fromPage == "ARG_FROM_ACCOUNT_PAGE") -> openDetailPayment(item, i)
                                // An e-wallet whose remaining budget is below the minimum balance
                                // cannot be picked. The modal shows the shortfall, e.g. minimum
                                // 50000 and budget 20000 give balanceMin 30000. A null minimum
                                // counts as 0, so such a wallet passes.
                                item.isEWallet() && (args.corporatePaymentListParam?.minimumBalance?.toDouble().orZero() > item.remainingBudget.orZero()) -> {
                                    val param = ModalInsufficientBalanceParam(
                                            insufficientAmount = (args.corporatePaymentListParam?.minimumBalance?.toDouble().orZero() - item.remainingBudget.orZero())
                                    ).also {
                                        it.onTopUp = {
                                            launchApp(item.toPaymentMethodEnum().toAppPackageEnum())
                                        }
                                    }
                                    showBottomSheetWidget(ModalInsufficientBalanceFragment.newInstance(param))
                                }
                                // binding's view model, which may not be set yet
                                else -> viewModel?.run {
                                    // The item is refreshed before it goes back to the caller, so
                                    // onItemSelected gets the updated item, not the tapped one.
                                    refreshPaymentBeforeServe(
                                            item,
                                            args.corporatePaymentListParam?.productType,
                                            args.corporatePaymentListParam?.serviceTypeId,
                                            args.corporatePaymentListParam?.packageCode,
                                            args.corporatePaymentListParam?.pickUpTime
                                    ) { updatedItem ->
                                        args.corporatePaymentListParam?.onItemSelected?.invoke(updatedItem)
                                        // Leaves the page after a pick; from subscription detail
                                        // this closes the dialog.
                                        onBackPressed()
                                    }
                                }
                            }
                        },
                        onUpdatePaymentClicked = { item, i ->
                            openUpdatePayment(item, i)
                        },
                        onDetailPaymentClicked = { paymentMethod, textView ->

                        }
                ).also { adapter ->
                    adapter.setMinimumBalance(args.corporatePaymentListParam?.minimumBalance?.toDouble().orZero())
                }

            }
        }
    }

    /**
     * Passes the item to the caller's onUpdatePayment; does nothing when the param has none.
     */
    fun openUpdatePayment(item: PaymentMethod, position: Int) {
        args.corporatePaymentListParam?.onUpdatePayment?.invoke(item)
    }

    override fun onResume() {
        super.onResume()

        // Set by the TnC, contact, update and complete-payment paths, so returning from them shows
        // the detail modal again.
        if (openAnotherPage) {
            selectedPayment?.let {
                openDetailPayment(it, 0)
            }
        }
    }

    /**
     * While loading, everything in the shimmer container is disabled so items can't be tapped
     * during a reload.
     */
    fun handleLoadingShimmer(isLoading: Boolean) {
        binding.loadingContainer.isVisible = isLoading
        binding.run {
            if (isLoading) {
                shimmerContainer.showShimmer(isLoading)
                shimmerContainer.setAllEnabled(false)
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()

                shimmerContainer.setAllEnabled(true)
            }
        }
    }

    /**
     * The adapter is rebuilt first so shimmer and data go to the adapter that stays. An empty list
     * hides the list and action area and shows the empty view, whose action leads to adding a
     * payment.
     */
    fun updateCorporatePaymentList(data: List<PaymentMethod>) {
        with(binding) {
            refreshAdapter()

            (listPayment.adapter as? CorporatePaymentListAdapter)?.let {
                it.stopShimmer()
                it.setData(data)
            }

            listPayment.isVisible = data.isNotEmpty()

            actionContainer.isVisible = data.isNotEmpty()

            genericEmptyView.isVisible = data.isEmpty()
            genericEmptyView.setOnActionTapListener {
                toAddPayment()
            }

            trackingEventHelper.paymentOpenEvent(TrackerTypeEnum.CLEVERTAP.value, data)
        }
    }

    /**
     * Clears the reopen flags first, so this call is not repeated on the next onResume.
     */
    fun openDetailPayment(item: PaymentMethod, position: Int) {
        openAnotherPage = false
        selectedPayment = null

        if (args.corporatePaymentListParam?.fromPage == "ARG_FROM_ACCOUNT_PAGE") {
            openDetailPaymentAccount(item)
        } else {
            // Whether the item counts as the selected one is checked against the selection held in
            // args, which the callbacks below may change.
            val isSelected = PaymentMethodUtils.isSelectedPayment(item, args.corporatePaymentListParam?.selectedPaymentMethod)

            val paymentParam = ModalPaymentParam(
                    paymentMethod = item,
                    productType = args.corporatePaymentListParam?.productType,
                    serviceTypeId = args.corporatePaymentListParam?.serviceTypeId,
                    packageCode = args.corporatePaymentListParam?.packageCode,
                    isSelectedPayment = isSelected,
                    pickupTime = args.corporatePaymentListParam?.pickUpTime,
                    fromPage = args.corporatePaymentListParam?.fromPage.orEmpty()
            ).also {
                // Checked makes the item the selection and tells the caller. Unchecked picks a
                // replacement, then deletes through the view model.
                it.onSetDefaultPayment = { isChecked ->
                    val modalParam = it
                    var message = ""
                    if (isChecked) {
                        args.corporatePaymentListParam?.selectedPaymentMethod = item
                        args.corporatePaymentListParam?.onItemSelected?.invoke(item)

                        // The payment is named by the enum's nameRes; the modal stays open in this
                        // variant.
                        message = getString(R.string.payment_list_set_default_success, modalParam.paymentMethod?.toPaymentMethodEnum()?.nameRes?.let { res -> getString(res) })

                        this@CorporatePaymentListFragment.showSuccessSnackbar(message)
                    } else {
                        // From easy ride, the replacement is the first available payment other
                        // than this one, matched by type and identifier. If there is none, the
                        // selection stays as it is and nothing is deleted. Other pages fall back
                        // to default cash.
                        if (args.corporatePaymentListParam?.fromPage == "ARG_FROM_EASY_RIDE_PAGE") {
                            // Null until the first load arrives, which leaves an empty list of
                            // candidates.
                            val payment = (viewModel.paymentMethodsLiveData.value as List<PaymentMethod>?)
                            val validPayment = ArrayList(payment?.filter { data ->
                                data.available.orFalse()
                            } ?: arrayListOf())
                            validPayment.run {
                                // every available payment except the one being unset
                                val listNonDeletedPayment = arrayListOf<PaymentMethod>()
                                for (data in this) {
                                    if (!(item.type == data.type && item.identifier == data.identifier)) {
                                        listNonDeletedPayment.add(data)
                                    }
                                }
                                listNonDeletedPayment.firstOrNull()?.let { next ->
                                    args.corporatePaymentListParam?.selectedPaymentMethod = next
                                    args.corporatePaymentListParam?.onItemSelected?.invoke(next)
                                    viewModel.deletePaymentMethod()
                                }
                            }
                        } else {
                            args.corporatePaymentListParam?.selectedPaymentMethod = setDefaultCash(PaymentMethod())
                            args.corporatePaymentListParam?.onItemSelected?.invoke(setDefaultCash(PaymentMethod()))
                            viewModel.deletePaymentMethod()
                        }

                        message = getString(R.string.payment_list_set_non_default)
                        this@CorporatePaymentListFragment.showErrorSnackbar(message)
                    }
                    (binding.listPayment.adapter as? CorporatePaymentListAdapter)?.setSelectedPaymentMethod(args.corporatePaymentListParam?.selectedPaymentMethod)
                    // Reloads with the selection just written to args; the adapter selection is
                    // updated on the line above.
                    getPaymentMethods()
                }

                it.onTopUpPayment = {
                    handleOnTopUpPayment(item)

                }

                // After confirming, only credit cards and e-wallets are deleted; other types do
                // nothing.
                it.onDeletePayment = {
                    showDeletePayment {
                        when {
                            item.isCC() -> {
                                viewModel.deleteCreditCard(item)
                            }
                            item.isEWallet() -> {
                                viewModel.deleteWallet(item)
                            }
                            else -> {
                            }
                        }
                    }

                }

                it.onTermsConditionClicked = {
                    selectedPayment = item
                    openTnc()
                }

                it.onContactCs = {
                    selectedPayment = item
                    toContactCs()
                }

                // The caller handles the update; the flags make the modal come back when this page
                // resumes.
                it.onUpdateClicked = {
                    selectedPayment = item
                    openAnotherPage = true
                    args.corporatePaymentListParam?.onUpdatePayment?.invoke(item)
                    dismissModal("ModalPaymentFragment")
                }

                it.onCompletePayment = {
                    selectedPayment = item
                    toCompletePayment()
                }

                it.navigateToOutstandingPayment = {
                    navigateToOutstandingPayment()
                }
            }

            // The "ModalPaymentFragment" tag must match every dismissModal call in this class.
            showBottomSheetWidget(ModalPaymentFragment.newInstance(paymentParam), false, true, tag = "ModalPaymentFragment")
        }
    }

    /**
     * Account-page variant of openDetailPayment with the same callbacks. It closes the modal
     * before handling set-default and launches the wallet app for top-up without the GoPay web
     * branch.
     */
    fun openDetailPaymentAccount(item: PaymentMethod) {
        val isSelected = PaymentMethodUtils.isSelectedPayment(item, args.corporatePaymentListParam?.selectedPaymentMethod)
        val paymentParam = ModalPaymentParam(
                paymentMethod = item,
                productType = args.corporatePaymentListParam?.productType,
                serviceTypeId = args.corporatePaymentListParam?.serviceTypeId,
                packageCode = args.corporatePaymentListParam?.packageCode,
                isSelectedPayment = isSelected,
                pickupTime = args.corporatePaymentListParam?.pickUpTime,
                fromPage = args.corporatePaymentListParam?.fromPage.orEmpty()
        ).also {
            it.onSetDefaultPayment = { isChecked ->
                val modalParam = it
                // Closed first here, unlike openDetailPayment, where the modal stays open.
                this@CorporatePaymentListFragment.dismissModal("ModalPaymentFragment")

                var message = ""

                if (isChecked) {
                    args.corporatePaymentListParam?.selectedPaymentMethod = item
                    args.corporatePaymentListParam?.onItemSelected?.invoke(item)
                    var paymentName = modalParam.paymentMethod?.toPaymentMethodEnum()?.nameRes?.let { res -> getString(res) }
                    // A corporate payment gets its display text appended, e.g. name "Corporate"
                    // and display "Acme" give "Corporate - Acme".
                    if (modalParam.paymentMethod?.isCorporatePayment().orFalse())
                        paymentName += " - ${modalParam.paymentMethod?.display.orEmpty()}"
                    message = getString(R.string.payment_list_set_default_success, paymentName)

                    this@CorporatePaymentListFragment.showSuccessSnackbar(message)
                } else {
                    // Unlike openDetailPayment, this variant also takes unavailable payments as
                    // the replacement.
                    if (args.corporatePaymentListParam?.fromPage == "ARG_FROM_EASY_RIDE_PAGE") {
                        (viewModel.paymentMethodsLiveData.value as List<PaymentMethod>?)?.run {
                            // every payment except the one being unset
                            val listNonDeletedPayment = arrayListOf<PaymentMethod>()
                            for (data in this) {
                                if (!(item.type == data.type && item.identifier == data.identifier)) {
                                    listNonDeletedPayment.add(data)
                                }
                            }
                            listNonDeletedPayment.firstOrNull()?.let { next ->
                                args.corporatePaymentListParam?.selectedPaymentMethod = next
                                args.corporatePaymentListParam?.onItemSelected?.invoke(next)
                                viewModel.deletePaymentMethod()
                            }
                        }
                    } else {
                        args.corporatePaymentListParam?.selectedPaymentMethod = setDefaultCash(PaymentMethod())
                        args.corporatePaymentListParam?.onItemSelected?.invoke(setDefaultCash(PaymentMethod()))
                        viewModel.deletePaymentMethod()
                    }

                    message = getString(R.string.payment_list_set_non_default)
                    this@CorporatePaymentListFragment.showErrorSnackbar(message)
                }
                (binding.listPayment.adapter as? CorporatePaymentListAdapter)?.setSelectedPaymentMethod(args.corporatePaymentListParam?.selectedPaymentMethod)
                getPaymentMethods()
            }

            it.onTopUpPayment = {
                launchApp(item.toPaymentMethodEnum().toAppPackageEnum())
            }

            it.onDeletePayment = {
                showDeletePayment {
                    when {
                        item.isCC() -> {
                            viewModel.deleteCreditCard(item)
                        }
                        item.isEWallet() -> {
                            viewModel.deleteWallet(item)
                        }
                        else -> {
                        }
                    }
                }
            }

            it.onTermsConditionClicked = {
                selectedPayment = item
                openTnc()
            }

            it.onContactCs = {
                selectedPayment = item
                toContactCs()
            }

            it.onUpdateClicked = {
                selectedPayment = item
                openAnotherPage = true
                args.corporatePaymentListParam?.onUpdatePayment?.invoke(item)
                dismissModal("ModalPaymentFragment")
            }

            it.onCompletePayment = {
                selectedPayment = item
                toCompletePayment()
            }

            it.navigateToOutstandingPayment = {
                navigateToOutstandingPayment()
            }
        }

        // Shares the tag with ModalPaymentFragment, so the same dismissModal calls close either
        // modal.
        showBottomSheetWidget(ModalPaymentAccountFragment.newInstance(paymentParam), false, true, tag = "ModalPaymentFragment")
    }

    fun toCompletePayment() {
        // Leaving for the order tab sets the reopen flag for when this page resumes.
        openAnotherPage = true
        val navDirections = CorporatePaymentListFragmentDirections.actionToMainFragment(
                MainParam(navigation = NavigationEnum.ORDER)
        )

        findNavController().navigateSlideHorizontal(navDirections)
    }

    fun toContactCs() {
        openAnotherPage = true
        dismissModal("ModalPaymentFragment")

        val navDirections = CorporatePaymentListFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam(false, false)
        )
        // A caller hook takes precedence over navigation; the directions built above are used only
        // without it.
        if (args.corporatePaymentListParam?.onOpenContactCenter != null) {
            args.corporatePaymentListParam?.onOpenContactCenter?.invoke()
        } else {
            findNavController().navigateSlideHorizontal(navDirections)
        }
    }

    fun openTnc() {
        useContext {
            openAnotherPage = true
            dismissModal("ModalPaymentFragment")
            // The app language defaults to "in". Only "en" picks the English TnC; any other value
            // uses the Indonesian file.
            val language = LocaleHelper.retrieveAppLanguage(it, "in")
            val tncFileName = if (language == "en") {
                FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
            } else {
                FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
            }
            val navDirection = CorporatePaymentListFragmentDirections.actionToWebViewFragment(
                    getString(R.string.terms_and_condition_title),
                    R.drawable.ic_24dp_close,
                    tncFileName
            )
            // A caller hook takes precedence over opening the web view.
            if (args.corporatePaymentListParam?.onOpenTnC != null) {
                args.corporatePaymentListParam?.onOpenTnC?.invoke()
            } else {
                findNavController().navigateSlideHorizontal(navDirection)
            }
        }
    }

    fun handleOnTopUpPayment(item: PaymentMethod) {
        when (item.toPaymentMethodEnum()) {
            // GoPay top-up opens a web page; every other method launches its app.
            PaymentMethodEnum.GOPAY -> launchUrl("https://gopay.co.id/app/topup")
            else -> launchApp(item.toPaymentMethodEnum().toAppPackageEnum())
        }
    }

    /**
     * initialPaymentMethods is copied into a new mutable list, so the view model's changes don't
     * reach the list in args. The selection sent is whatever args holds at call time.
     */
    fun getPaymentMethods() {
        viewModel.getPaymentMethods(
                initialPaymentMethods = args.corporatePaymentListParam?.initialPaymentMethods.orEmpty().toMutableList(),
                selectedPaymentMethod = args.corporatePaymentListParam?.selectedPaymentMethod,
                isCashVisible = args.corporatePaymentListParam?.isCashVisible.orFalse(),
                productType = args.corporatePaymentListParam?.productType,
                serviceType = args.corporatePaymentListParam?.serviceTypeId,
                packageCode = args.corporatePaymentListParam?.packageCode,
                pickupTime = args.corporatePaymentListParam?.pickUpTime
        )
    }

    fun toAddPayment() {
        // Null until the first load; while it is null a tap does nothing, not even dismiss.
        val currentPaymentMethodList = viewModel.paymentMethodsLiveData.value as List<PaymentMethod>?
        currentPaymentMethodList?.let {

            // Without an onAddPayment hook, the sheet is still dismissed.
            if (args.corporatePaymentListParam?.onAddPayment != null) {
                args.corporatePaymentListParam?.onAddPayment?.invoke(
                        it,
                        args.corporatePaymentListParam?.productType,
                        args.corporatePaymentListParam?.serviceTypeId.orZero()
                )
            }

            dismissBottomSheetWidget()
        }
    }

    fun handleDeletePayment(paymentMethod: PaymentMethod) {
        // The loading widget is hidden before the success message, then the list reloads with the
        // same arguments as getPaymentMethods.
        hideLoadingWidget()

        val messageSnackbar = getString(R.string.payment_list_delete_success, paymentMethod.getDisplayName())
        this@CorporatePaymentListFragment.showSuccessSnackbar(messageSnackbar)
        viewModel.apply {
            getPaymentMethods(
                    initialPaymentMethods = args.corporatePaymentListParam?.initialPaymentMethods.orEmpty().toMutableList(),
                    selectedPaymentMethod = args.corporatePaymentListParam?.selectedPaymentMethod,
                    isCashVisible = args.corporatePaymentListParam?.isCashVisible.orFalse(),
                    productType = args.corporatePaymentListParam?.productType,
                    serviceType = args.corporatePaymentListParam?.serviceTypeId,
                    packageCode = args.corporatePaymentListParam?.packageCode,
                    pickupTime = args.corporatePaymentListParam?.pickUpTime
            )
        }
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // Any push notification reloads the list, since a payment's state may have changed.
        if (event?.data is EventBusData.PushNotification) {
            getPaymentMethods()
        }
    }

    fun navigateToOutstandingPayment() {
        // A caller hook takes precedence; otherwise the page goes to recharge with a null param
        // and false.
        if (args.corporatePaymentListParam?.navigateToOutstandingPayment != null) {
            args.corporatePaymentListParam?.navigateToOutstandingPayment?.invoke()
        } else {
            val outstandingPaymentParam = RechargeOutstandingPaymentParam(null, false)
            val navDirection =
                    CorporatePaymentListFragmentDirections.actionToRechargeOutstandingPaymentFragment(outstandingPaymentParam)

            findNavController().navigateSlideHorizontal(navDirection)
        }
    }

    companion object {
        /**
         * Built this way when shown outside the nav graph: fitToSystemBar is off and the param is
         * stored in the same bundle navArgs reads.
         */
        fun newInstance(corporatePaymentListParam: CorporatePaymentListParam): CorporatePaymentListFragment {
            return CorporatePaymentListFragment(
                    fitToSystemBar = false
            ).apply {
                arguments = CorporatePaymentListFragmentArgs(corporatePaymentListParam).toBundle()
            }
        }
    }
}
