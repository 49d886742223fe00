/*
 * Shows the outstanding balance of an order and lets the user pay it with the order's card or
 * switch to another one, reporting the outcome through callbacks carried in the navigation param.
 * initPage fills the amounts from args.param.orderDetail, wires the buttons and asks the view
 * model to load. The observers in initObserver redraw the screen as LiveData arrives. Each
 * payment-method list drives the chooser chevron and the expired-card styling, and each selection
 * update redraws the payment row. The cached list in getPaymentMethod and the reopenChoosePayment
 * flag are shared between the chooser and the list handler, so the chooser can reopen after a
 * refresh.
 */
package com.zalnelin.bluebird.ui.pages.outstandingpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentTypeWithIdentifierModel
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.databinding.OutstandingPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentFragment
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentFragment
import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.isExpired
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class OutstandingPaymentFragment : BaseFragment() {


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : OutstandingPaymentFragmentBinding
    val viewModel: OutstandingPaymentViewModel by viewModel()
    val args: OutstandingPaymentFragmentArgs by navArgs()
    /**
     * Set when the chooser's update action triggers a refresh; read and cleared by
     * reOpenChoosePaymentCheck when the next payment list arrives.
     */
    var reopenChoosePayment = false
    /**
     * Last list received from paymentMethods, handed to the chooser; it stays empty until the
     * first emission, so a chooser opened earlier gets no methods.
     */
    var getPaymentMethod: List<PaymentMethod> = mutableListOf()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container attaches the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.outstanding_payment_fragment, container, false
        )
        // Needed for binding expressions in the layout to observe LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.getWalletLiveData.observe(this, Observer { wallet ->
            handleWallet(wallet)
        })

        viewModel.paymentMethods.observe(this, Observer {
            handleGetPaymentMethod(it)
        })

        // On a successful retry the caller gets the thank-you text, then this sheet closes.
        viewModel.onRetryPaymentInfoLiveData.observeAction(viewLifecycleOwner, {
            args.param.onActionInfoSuccess(getString(R.string.outstanding_payment_thank_you_message))
            dismissBottomSheetWidget()
        })

        viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, {
            handleGenericError(it)
        })

        // The connection modal offers retrying through refreshPage or leaving the page.
        viewModel.networkErrorLiveData.observeNonNull(this, {
            showConnectionNotAvailableModal(
                { viewModel.refreshPage() },
                { back() }
            )
        })

        // The user's chosen method; unlike getSelectedPaymentMethod, this path also re-enables
        // paying and restyles the row.
        viewModel.updateSelectedPaymentMethod.observe(this, Observer {
            updateDataPaymentMethodSelected(it)
        })

        viewModel.getSelectedPaymentMethod.observe(this, Observer {
            getDataPaymentMethodSelected(it)
        })

        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, {
            handleLoadingWidget(it)
        })

        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        val orderDetail = args.param.orderDetail
        // Null amounts are shown as zero through orZero before formatting as rupiah.
        binding.btnPayNow.text = getString(
            R.string.outstanding_payment_button_pay,
            orderDetail.outstanding.orZero().toRupiah()
        )
        binding.tvTotalFareValue.text = orderDetail.finalFare.orZero().toRupiah()
        binding.tvPaidValue.text = orderDetail.paidAmount.orZero().toRupiah()
        binding.textTotalPaid.text = orderDetail.outstanding.orZero().toRupiah()
        // The whole row gets its own click handler in handleGetPaymentMethod, gated by the same
        // visibility rule as the chevron.
        binding.icChevron.setOnClickListener {
            showModalChoosePaymentCC(orderDetail)
        }

        binding.btnPayNow.setOnClickListener {
            viewModel.checkBeforeRetryPayment()
        }

        binding.btnUpdate.setOnClickListener {
            // updateData refreshes the page after the card screen finishes, so the payment list is
            // fetched again.
            val param = AddCCPaymentParam(true)
            param.updateData = { viewModel.refreshPage() }
            showDialogWidget(AddCCPaymentFragment.newInstance(param))
        }

        // Runs after all listeners are wired, so the loaded data lands on a ready screen.
        viewModel.initPage(args)
    }

    /**
     * The chooser gets the order's current method, the cached list and PaymentUtil.selected, and a
     * pick goes to updatePaymentMethod. Its customer-service action calls the caller's callback
     * and closes this sheet. Its update action sets reopenChoosePayment and refreshes, so the
     * chooser reopens once the new list arrives.
     */
    fun showModalChoosePaymentCC(data : OrderDetail) {
        val dataSelect = PaymentUtil.selected
        ModalChooseRepaymentParam(
            data.paymentMethod_2,
            getPaymentMethod,
            dataSelect
        ) { viewModel.updatePaymentMethod(it) }.apply {
            onButtonClicked = {
                args.param.onButtonCSClicked()
                dismissBottomSheetWidget()
            }

            onUpdateClicked = {
                reopenChoosePayment = true
                viewModel.refreshPage()
            }
        }.let { showBottomSheetWidget(ModalChooseRepaymentFragment.newInstance(it)) }
    }

    /**
     * Redraws the row and pushes the choice to the view model with postValue. The retry banner
     * shows only when the method has no info. Neutral styling is applied only for an unexpired
     * method whose identifier differs from the order's. For example, if the order used card A and
     * the user picks valid card B, the row turns white with black text; picking A again keeps
     * whatever updateExpiredCC drew. Paying is re-enabled either way.
     */
    fun updateDataPaymentMethodSelected(data : PaymentTypeWithIdentifierModel?) {
        binding.tvPaymentName.text = data?.display
        // An empty URL is passed when there is no logo, with an icon resource resolved from the
        // method's type and display name.
        binding.imvPaymentMethod.loadImageNoCache(
            data?.paymentMethod?.logoUrl?.small ?: "",
            PaymentMethodUtils.getPaymentIconResId(
                data?.paymentMethod?.type ?: "",
                data?.paymentMethod?.display ?: ""
            )
        )

        viewModel.updatePaymentSelected.postValue(data)
        viewModel.isUpdatePaymentMethod.postValue(true)

        binding.containerBannerRetryPayment.isVisible = data?.paymentMethod?.info == null


        if (!data?.paymentMethod?.isExpired().orFalse() && data?.paymentMethod?.identifier
                .orEmpty() != args.param.orderDetail.paymentIdentifier) {

            binding.llPaymentMethod.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_all_corner_white_8dp)
            binding.icChevron.setImageResource(R.drawable.ic_chevron_black_right)
            binding.tvPaymentName.setTextColor(resources.getColor(R.color.blackCardNew, null))
        }

        binding.btnPayNow.isEnabled = true
        binding.ivWarningCcExpired.isVisible = false
    }

    /**
     * Only redraws the name and icon, taking the icon from paymentMethodType and displayName; the
     * button state and row styling are left as they are.
     */
    fun getDataPaymentMethodSelected(data : PaymentTypeWithIdentifierModel?) {
        binding.tvPaymentName.text = data?.display
        binding.imvPaymentMethod.loadImageNoCache(
            data?.paymentMethod?.logoUrl?.small ?: "",
            PaymentMethodUtils.getPaymentIconResId(
                data?.paymentMethodType?.type ?: "",
                data?.displayName ?: ""
            )
        )

    }

    /**
     * English is used when the stored app language is "en", with "in" as the default; any other
     * language takes the id text. A missing message becomes a dash, then the sheet closes.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        useContext {
            args.param.onActionInfoError((if (LocaleHelper.retrieveAppLanguage(it, "in") == "en") {
                response.localizedMessage?.en
            } else {
                response.localizedMessage?.id
            }).orDash())
            dismissBottomSheetWidget()
        }
    }

    /**
     * A null list is ignored and the previous cache is kept. The chevron shows only when the order
     * was paid by CC and the list holds more than one CC. For example, two cards plus a wallet
     * gives a count of 2, so the chevron shows; with one card it is hidden. Expired styling is
     * applied before the chooser is reopened.
     */
    fun handleGetPaymentMethod(paymentMethod: List<PaymentMethod>?) {
        val orderDetail = args.param.orderDetail
        paymentMethod?.let {
            getPaymentMethod = it
            val listCC = it.filter { data -> data.type == PaymentMethodEnum.CC.type }
            val countCC = listCC.size
            val isIconShow = if(orderDetail.paymentMethod_2.type == PaymentMethodEnum.CC.type) countCC.orZero() > 1 else false
            binding.icChevron.isVisible = isIconShow

            binding.llPaymentMethod.setOnClickListener {
                if(isIconShow) showModalChoosePaymentCC(orderDetail)
            }

            updateExpiredCC(it,orderDetail)
            reOpenChoosePaymentCheck(orderDetail)
        }


    }

    /**
     * The flag is cleared after every list, so later refreshes don't reopen the chooser.
     */
    fun reOpenChoosePaymentCheck(data : OrderDetail) {
        if (reopenChoosePayment) showModalChoosePaymentCC(data)
        reopenChoosePayment = false
    }

    /**
     * Looks up the list entry with the order's payment identifier; when there is no match, the row
     * is left untouched. A null expiry flag counts as not expired, so paying stays enabled.
     */
    fun updateExpiredCC(paymentMethod: List<PaymentMethod>? , data : OrderDetail) {
        var expiredCC = paymentMethod?.firstOrNull { data.paymentIdentifier == it.identifier }

        expiredCC?.let {cc ->
            binding.btnUpdate.isVisible = false
            binding.btnPayNow.isEnabled = !cc.isPaymentExpired.orFalse()
            if (cc.isPaymentExpired == true) {
                // With fewer than three payment methods the card is offered for update instead of a chooser
                if((paymentMethod?.size ?: 0) < 3) {
                    binding.llPaymentMethod.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_all_corner_white_8dp)
                    binding.icChevron.setImageResource(R.drawable.ic_chevron_black_right)
                    binding.icChevron.isVisible = false
                    binding.btnUpdate.isVisible = true
                    binding.tvPaymentName.setText(R.string.payment_list_info_card_expired)
                    binding.tvPaymentName.setTextColor(binding.tvPaymentName.resources.getColor(R.color.redColorOrange,
                        null))
                } else {
                    binding.ivWarningCcExpired.isVisible = cc.isPaymentExpired.orFalse()
                    binding.llPaymentMethod.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_radius_8dp_orange)
                    binding.icChevron.setImageResource(R.drawable.cevron_orange)

                    binding.tvPaymentName.setText(R.string.payment_list_info_card_expired)
                    binding.tvPaymentName.setTextColor(
                        binding.tvPaymentName.resources.getColor(R.color.redColorOrange,
                        null)
                    )
                }

            } else {
                // For a valid card, the neutral styling and its display name replace any expired
                // look.
                binding.llPaymentMethod.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rounded_all_corner_white_8dp)
                binding.icChevron.setImageResource(R.drawable.ic_chevron_black_right)
                binding.tvPaymentName.text = cc.display
                binding.tvPaymentName.setTextColor(binding.tvPaymentName.resources.getColor(R.color.blackCardNew,
                    null))
            }
        }
    }

    companion object {

        /**
         * Packs the param into the Safe Args bundle that navArgs() reads back in args.
         */
        fun newInstance(
            param: OutstandingPaymentParam
        ): OutstandingPaymentFragment {
            return OutstandingPaymentFragment().apply {
                arguments = OutstandingPaymentFragmentArgs(param).toBundle()
            }
        }
    }

    fun handleWallet(wallet : Wallet) {

    }

}
