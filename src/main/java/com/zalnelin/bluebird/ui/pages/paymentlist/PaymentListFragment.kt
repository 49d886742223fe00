/*
 * Shows the user's payment methods and lets them either pick one for a booking or manage them from
 * the account page, depending on the navigation arguments. onViewCreated binds the view model's
 * LiveData to handlers, builds the list adapter and requests the list, and updatePaymentList then
 * fills the adapter and switches between the list and the empty view. A tap opens a detail sheet,
 * an insufficient-balance sheet, or refreshes the method and returns it to the caller through
 * onItemSelected. The navigation param is shared mutable state: the detail sheet writes
 * selectedPaymentMethod back into it, and the adapter reads it again to redraw.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.PaymentListFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListAdapter
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.navigateOnly
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDeletePayment
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentListFragment : BaseFragment() {

    /**
     * Set in onCreateView; any access before that throws, so every use here happens at or after
     * view creation.
     */
    lateinit var binding: PaymentListFragmentBinding
    private val paymentViewModel: PaymentListViewModel by viewModel()
    /**
     * The param inside these args is nullable, so each read below falls back to a default such as
     * an empty list, false or 0.
     */
    private val navArgs: PaymentListArgs by navArgs()

    companion object {}

    /**
     * Builds the detail sheet's param, attaches three callbacks that run only later when the user
     * acts in the sheet, and then shows the sheet.
     */
    private fun openDetailPayment(paymentMethod: PaymentMethod, position: Int) {
        // Tells the sheet whether this method is the one currently selected in the navigation
        // param, so it can offer to set or unset the default.
        val setDefaultPayment =
            PaymentMethodUtils.isSelectedPayment(paymentMethod, navArgs.param?.selectedPaymentMethod)
        val param = ModalPaymentParam(
            paymentMethod = paymentMethod,
            isSelectedPayment = setDefaultPayment,
            pickupTime = navArgs.param?.pickUpTime
        )

        // A true argument makes this method the selection; false clears the selection.
        param.onSetDefaultPayment = {
            if (it) {
                navArgs.param?.selectedPaymentMethod = paymentMethod
                navArgs.param?.onItemSelected?.invoke(paymentMethod)

                showSuccessSnackbar(
                    getString(
                        R.string.payment_list_set_default_success,
                        param.paymentMethod?.getDisplayName()
                    )
                )
            } else {
                // An empty PaymentMethod stands for "nothing selected" and is also what the caller
                // receives through onItemSelected.
                navArgs.param?.selectedPaymentMethod = PaymentMethod()
                navArgs.param?.onItemSelected?.invoke(PaymentMethod())

                // Forget the stored default payment
                PaymentUtil.delete()
                showNeutralSnackbar(getString(R.string.payment_list_set_non_default))
            }

            val adapter = binding.listPayment.adapter
            if (adapter is CorporatePaymentListAdapter) {
                // The selection marker can move between any two rows, so the adapter gets the new
                // value and then redraws every row.
                adapter.setSelectedPaymentMethod(navArgs.param?.selectedPaymentMethod)
                adapter.notifyDataSetChanged()
            }
        }

        // Opens the external app that matches this payment method so the user can top it up there.
        param.onTopUpPayment = {
            activity?.launchApp(paymentMethod.toPaymentMethodEnum().toAppPackageEnum())
        }

        // Deletion waits for the confirmation dialog. On confirm, credit cards and e-wallets go to
        // their own view model calls, and any other type does nothing. A successful delete comes
        // back through removedPaymentMethod to handleDeletePayment.
        param.onDeletePayment = {
            showDeletePayment {
                if (paymentMethod.isCC()) {
                    paymentViewModel.deleteCreditCard(paymentMethod)
                } else if (paymentMethod.isEWallet()) {
                    paymentViewModel.deleteWallet(paymentMethod)
                }
            }
        }

        showBottomSheetWidget(ModalPaymentFragment.newInstance(param))
    }

    private fun refreshPaymentList() {
        // Sends a new mutable list holding the initial methods from the arguments. Without a param
        // this is an empty list with cash hidden and no product, service or pickup filters.
        paymentViewModel.loadPaymentMethods(
            mutableListOf<PaymentMethod>().apply {
                addAll(navArgs.param?.initialPaymentMethods ?: emptyList())
            },
            isCashVisible = navArgs.param?.isCashVisible ?: false,
            productType = navArgs.param?.productType,
            serviceType = navArgs.param?.serviceTypeId,
            pickUpTime = navArgs.param?.pickUpTime
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_list_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(paymentViewModel) {
            // All observers use the view's lifecycle owner, so they stop when the view is
            // destroyed and are not stacked again if the view is recreated.
            paymentMethodsLiveData.observe(viewLifecycleOwner, ::updatePaymentList)
            removedPaymentMethod.observeNonNull(viewLifecycleOwner, ::handleDeletePayment)
            errorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            networkErrorMessage.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            loadingShimmerInvoke.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)

            with(binding) {
                // Exposes the view model to the layout bindings; the item-selection lambda below
                // also reaches it through binding.viewModel.
                viewModel = paymentViewModel
                refreshPaymentList()

                swipeRefreshLayout.setOnRefreshListener {
                    refreshPaymentList()
                    // The pull-to-refresh spinner is hidden at once rather than after loading
                    // ends; loading progress is shown through loadingShimmerInvoke instead.
                    swipeRefreshLayout.isRefreshing = false
                }

                // Only the account page gets the wallet title; every other or missing fromPage
                // gets the generic payment list title.
                val toolbarTitle = when (navArgs.param?.fromPage) {
                    "ARG_FROM_ACCOUNT_PAGE" -> R.string.account_content_wallet
                    else -> R.string.payment_list_title
                }

                toolbar.run {
                    initialize(this@PaymentListFragment)
                    setTitle(getString(toolbarTitle), 3)
                    setActionButtonEnable(true, R.drawable.ic_action_back)
                    setDivider(true)
                    setNavigationOnClickListener { onBackPressed() }
                }

                bannerTopInfoWidget.visibility =
                    if (navArgs.param?.fromPage == "ARG_FROM_RENT_CONFIRMATION")
                        View.VISIBLE
                    else View.GONE

                val param = navArgs.param
                // Silver bird and golden bird rentals get plain strings, golden bird airport
                // transfer gets bold-formatted text, and any other service type gets the general
                // empty string. The result is null only in the airport case when no context is
                // attached, and then the banner is not bound.
                val bannerText: CharSequence? = when {
                    param?.serviceType?.isSilverBirdRental() == true ->
                        getString(R.string.choose_payment_text_banner_from_silverbird_rent)
                    param?.serviceType?.isGoldenBirdRental() == true ->
                        getString(R.string.choose_payment_text_banner_from_goldenbird_rent)
                    param?.serviceType?.isGoldenBirdAirportTransfer() == true ->
                        context?.let {
                            StringFormatUtils.setStringBold(
                                it,
                                R.string.choose_payment_text_banner_from_goldenbird_airport
                            )
                        }
                    else -> getString(R.string.general_empty_string)
                }

                bannerText?.let { text ->
                    bannerTopInfoWidget.run {
                        bind(
                            text,
                            icons = R.drawable.ic_banner_warning_info
                        )
                        // The close button is hidden only for the airport transfer banner, so that
                        // message cannot be dismissed.
                        closeButtonVisibility(param?.serviceType?.isGoldenBirdAirportTransfer() != true)
                        onCloseBanner { bannerTopInfoWidget.visibility = View.GONE }
                    }
                }

                listPayment.layoutManager = LinearLayoutManager(context)

                // An empty string stands in for a missing fromPage, so such a list is treated like
                // any non-account entry point.
                val adapter = CorporatePaymentListAdapter(
                    from = navArgs.param?.fromPage ?: "",
                    serviceType = navArgs.param?.serviceType,
                    selectedPaymentMethod = navArgs.param?.selectedPaymentMethod,
                    onItemSelectedListener = { paymentMethod, position ->
                        if (navArgs.param?.fromPage == "ARG_FROM_ACCOUNT_PAGE") {
                            openDetailPayment(paymentMethod, position)
                        } else {
                            // A wallet below the minimum balance has to be topped up first
                            if (paymentMethod.isEWallet() && navArgs.param?.minimumBalance.orZero() > paymentMethod.remainingBudget.orZero()) {
                                // The shortfall is the minimum balance minus the wallet's
                                // remaining budget. For example, a minimum of 50000 and a
                                // remaining budget of 20000 gives a sheet asking for 30000.
                                val param = ModalInsufficientBalanceParam(
                                    navArgs.param?.minimumBalance.orZero() - paymentMethod.remainingBudget.orZero()
                                )

                                param.onTopUp = {
                                    activity?.launchApp(paymentMethod.toPaymentMethodEnum().toAppPackageEnum())
                                }

                                showBottomSheetWidget(ModalInsufficientBalanceFragment.newInstance(param))

                                // Leaves only this lambda, so a wallet that is too low is neither
                                // refreshed nor handed back to the caller.
                                return@CorporatePaymentListAdapter
                            }
                            // The caller receives the method delivered by the view model's
                            // callback rather than the tapped item, and only then is the page
                            // closed.
                            binding.viewModel?.refreshPaymentBeforeServe(paymentMethod, navArgs.param?.pickUpTime) {
                                navArgs.param?.onItemSelected?.invoke(it)
                                onBackPressed()
                            }
                        }
                    },
                    onDetailPaymentClicked = ::openDetailPayment,
                    onUpdatePaymentClicked = { _, _ -> }
                )
                // The adapter gets the same minimum balance used in the tap check above.
                adapter.setMinimumBalance(navArgs.param?.minimumBalance.orZero())
                listPayment.adapter = adapter

                icClose.setOnClickListener { onBackPressed() }

                // Placeholder item while the list is loading
                (listPayment.adapter as? CorporatePaymentListAdapter)?.run {
                    // Placeholder rows stay until updatePaymentList stops the shimmer on the first
                    // list emission.
                    startShimmer()
                }

                // Another screen can post a "PAYMENT_LIST" result to ask for a reload. Only a true
                // REFRESH_LIST value triggers it, and the reload then runs through the view
                // model's delayed2Second.
                setFragmentResultListener("PAYMENT_LIST") { _, bundle ->
                    if (bundle.getBoolean("REFRESH_LIST", false).not()) return@setFragmentResultListener
                    paymentViewModel.delayed2Second {
                        refreshPaymentList()
                    }
                }
            }
        }
    }

    /**
     * Needs the host activity to be MainActivity, because the cast fails otherwise. When the back
     * stack is empty after the pop, the app navigation graph is set again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if ((activity as MainActivity).backStackCount == 0) {
            findNavController().setGraph(R.navigation.app_navigation)
        }
    }

    /**
     * Runs on each list emission. An empty list hides the list and the action container and shows
     * the empty view; a non-empty list does the reverse.
     */
    private fun updatePaymentList(list: List<PaymentMethod>) {
        binding.listPayment.run {
            (adapter as? CorporatePaymentListAdapter)?.run {
                stopShimmer()
                setData(list)
            }

            visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.actionContainer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

        binding.viewEmpty.run {
            visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE

            // The listener is replaced on each emission, so it always carries the latest list.
            // That list goes to the add-credit-card screen, with 0 used when serviceTypeId is
            // missing.
            setOnActionTapListener {
                findNavController().navigateOnly(
                    PaymentListFragmentDirections.toAddCreditCard(
                        list.toTypedArray(),
                        navArgs.param?.productType,
                        navArgs.param?.serviceTypeId ?: 0,
                        navArgs.param?.serviceType
                    ),
                    null,
                    false
                )
            }
        }

        // Fires the tracking event on every emission, including reloads after a refresh, a delete
        // or a fragment result.
        trackingEventHelper.paymentOpenEvent(TrackerTypeEnum.CLEVERTAP.value, list)
    }

    /**
     * Hides the loading widget and confirms the delete by the method's display name, then reloads
     * with the same arguments that refreshPaymentList uses.
     */
    private fun handleDeletePayment(paymentMethod: PaymentMethod) {
        hideLoadingWidget()
        showSuccessSnackbar(getString(R.string.payment_list_delete_success, paymentMethod.getDisplayName()))
        paymentViewModel.loadPaymentMethods(
            mutableListOf<PaymentMethod>().apply {
                addAll(navArgs.param?.initialPaymentMethods ?: emptyList())
            },
            isCashVisible = navArgs.param?.isCashVisible ?: false,
            productType = navArgs.param?.productType,
            serviceType = navArgs.param?.serviceTypeId,
            pickUpTime = navArgs.param?.pickUpTime
        )
    }

    /**
     * Shows the loading container and the shimmer together while loading; when loading ends, it
     * stops and hides the shimmer and the container.
     */
    private fun handleLoadingShimmer(isLoading: Boolean) {
        binding.loadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.isVisible = true
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.isVisible = false
        }
    }
}
