/*
 * Lets the user type a trip voucher code and submit it as a payment method. onViewCreated calls
 * mainView, which subscribes to the view model's LiveData, binds the model into the layout, and
 * sets up the toolbar, the code field and the submit button. Each edit re-checks the code through
 * the view model to enable or disable submit. Submitting passes the voucher key and the code to
 * the view model. A success emission leads to handleAddTripVoucherSuccess, which tracks the save,
 * shows a snackbar and leaves the page.
 */
package com.zalnelin.bluebird.ui.pages.addtripvoucherpayment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.AddTripVoucherPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.AlphanumericInputFilter
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddTripVoucherPaymentFragment : BasePage() {

    /**
     * Assigned in onCreateView, so it exists before onViewCreated runs mainView.
     */
    lateinit var binding: AddTripVoucherPaymentFragmentBinding
    val viewModel by viewModel<AddTripVoucherPaymentViewModel>()
    /**
     * Set only inside mainView. isValidateTripVoucher and addTripVoucher read it, so calling
     * either before mainView throws.
     */
    private lateinit var tripVoucherCodeColumn: InputTextViewWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_trip_voucher_payment_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so LiveData bound in the layout updates with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        mainView(binding, viewModel)
    }

    fun mainView(binding: AddTripVoucherPaymentFragmentBinding, model: AddTripVoucherPaymentViewModel) = useContext { context ->
        with(model) {
            // Unlike the other observers, this uses plain observe, so a null emission still
            // reaches handleTripVoucherFieldValidation.
            tripVoucherValidationLiveData.observe(viewLifecycleOwner, Observer(this@AddTripVoucherPaymentFragment::handleTripVoucherFieldValidation))
            addTripVoucherLiveData.observeNonNull(viewLifecycleOwner, this@AddTripVoucherPaymentFragment::handleAddTripVoucherSuccess)
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, this@AddTripVoucherPaymentFragment::handleGenericError)
            networkErrorLiveData.observeNonNull(viewLifecycleOwner, this@AddTripVoucherPaymentFragment::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, this@AddTripVoucherPaymentFragment::handleLoadingWidget)
        }
        this@AddTripVoucherPaymentFragment.binding.viewModel = model

        binding.toolbar
            .initialize(this)
            .setTitle(getString(R.string.add_trip_voucher_title))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        tripVoucherCodeColumn = InputTextViewWidget(context, binding.itvVoucherCode).apply {

            title().text = getString(R.string.add_trip_voucher_trip_voucher_code_label)

            with(value()) {
                hint = getString(R.string.add_trip_voucher_trip_voucher_code_hint)
                imeOptions = EditorInfo.IME_ACTION_DONE

                // The length cap comes from an integer resource. Both filters apply as the user
                // types, so the stored text is already limited.
                filters = arrayOf(
                    InputFilter.LengthFilter(resources.getInteger(R.integer.add_trip_voucher_voucher_code_max_length)),
                    AlphanumericInputFilter()
                )

                // Gaining focus always shows the focused state. Losing focus shows the unfocused
                // state only when the field is non-empty and valid, so an empty or invalid field
                // keeps its current look.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    when (hasFocus) {
                        true -> showFocusedState()
                        else -> if (text.isNotEmpty()) if (isValidateTripVoucher()) showUnfocusedState()
                    }
                }
            }


            // The first callback sets btnSubmit's enabled flag from the current code's validity.
            // The second callback does nothing.
            setTextBehaviour({ binding.btnSubmit.isEnabled = isValidateTripVoucher() }, { })
        }

        with(binding) {
            btnSubmit.setOnClickListener {
                addTripVoucher()
            }
        }
    }

    fun isValidateTripVoucher(): Boolean {
        return viewModel.isValidateTripVoucher(tripVoucherCodeColumn.value().text.toString())
    }

    /**
     * stringBuild is a string resource id. Null gives a null message to showErrorState instead of
     * a lookup.
     */
    fun handleTripVoucherFieldValidation(stringBuild: Int?) {
        tripVoucherCodeColumn.showErrorState(stringBuild?.let { getString(stringBuild) })
    }

    fun handleAddTripVoucherSuccess(tripVoucher: PaymentMethod) {

        var paymentNumber = ""

        // The tracking label is filled only for card types. For example, a display of
        // "4111111111111111" gives "411111", and a null display gives "". Every other type sends
        // an empty label.
        if (PaymentMethodUtils.isCC(tripVoucher.type)) {
            paymentNumber = (tripVoucher.display ?: "").take(6)
        }

        trackingEventHelper.paymentSaveEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(
                label = paymentNumber,
                category = tripVoucher.type
                    ?: ""
            )
        )

        showSuccessSnackbar(getString(R.string.add_trip_voucher_success))
        // The add-payment menu is a sheet, not on the back stack: popping this page returns to
        // whatever screen opened payment adding.
        findNavController().popBackStack()
    }

    fun addTripVoucher() {
        // The key comes from a string resource and the code is sent exactly as typed. Nothing here
        // re-validates it, so whether submit is allowed depends on the button's enabled state.
        val tripVoucherKey = resources.getString(R.string.KEY_TRIP_VOUCHER)
        val voucherCode = tripVoucherCodeColumn.value().text.toString()

        viewModel.addTripVoucher(tripVoucherKey, voucherCode)
    }

    companion object
}
