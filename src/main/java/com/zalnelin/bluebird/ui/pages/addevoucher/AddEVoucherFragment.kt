/*
 * Lets the user enter an e-voucher code, checks it with the view model as they type, and submits
 * it for verification. onCreateView inflates the data-bound layout, and onViewCreated then runs
 * mainView. mainView connects the view model's LiveData to the handler methods, sets up the
 * toolbar and the code field, and attaches the button listeners. ecvCodeColumn is assigned only
 * inside mainView, so isValidateEcv and handleECVFieldValidation must not run before it. After a
 * successful add, the selected payment method is tracked and two back-stack entries are popped.
 */
package com.zalnelin.bluebird.ui.pages.addevoucher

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
import com.zalnelin.bluebird.databinding.AddEvoucherFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.AlphanumericInputFilter
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showWhatIseVoucher
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEVoucherFragment : BasePage() {

    companion object

    val viewModel: AddEVoucherViewModel by viewModel()

    lateinit var binding: AddEvoucherFragmentBinding
    /**
     * Reading this before mainView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var ecvCodeColumn: InputTextViewWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_evoucher_fragment,
            container,
            false
        )

        // Lets LiveData used in the layout's binding expressions refresh the views while this
        // fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainView(viewModel)
    }

    fun AddEvoucherFragmentBinding.mainView(model: AddEVoucherViewModel) {
        useContext {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed rather than piling up across view recreations.
            model.ecvValidationLiveData.observe(viewLifecycleOwner, Observer{
                handleECVFieldValidation(it)
            })

            model.addECVLiveData.observeAction(viewLifecycleOwner,::handleAddECVSuccess)
            model.genericErrorLiveData.observeNonNull(viewLifecycleOwner,::handleGenericError)
            model.networkErrorLiveData.observeNonNull(viewLifecycleOwner,::handleNetworkError)
            model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner){handleLoadingWidget(it)}

            // Gives the layout's binding expressions access to the view model.
            viewModel = model
            toolbar.initialize(this@AddEVoucherFragment)
                .setTitle(getString(R.string.add_ecv_payment_title))
                .setActionButtonEnable(true).setDivider(true)
                .setNavigationOnClickListener {
                    onBackPressed()
                }

            ecvCodeColumn = InputTextViewWidget(it,itvEcvCode).apply {
                title().setText(getString(R.string.add_ecv_payment_field_title))
                message().setText(getString(R.string.add_ecv_payment_instruction_label))
                value().apply {
                    hint = getString(R.string.add_ecv_payment_field_hint)
                    imeOptions = EditorInfo.IME_ACTION_DONE

                    // Input is capped at a length taken from resources and limited to alphanumeric
                    // characters before it reaches the text.
                    val maxEcvCodeLength = resources.getInteger(R.integer.max_ecv_code_length)
                    filters = arrayOf(
                        InputFilter.LengthFilter(maxEcvCodeLength),
                        AlphanumericInputFilter()
                    )

                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) showFocusedStateWithMessage(getString(R.string.add_ecv_payment_instruction_label))
                        else {
                            // On losing focus, the instruction message comes back only for a
                            // non-empty valid code, so an empty or invalid field keeps its current
                            // state.
                            if (value().text.isNotEmpty() && isValidateEcv()) showUnfocusedStateWithMessage(getString(R.string.add_ecv_payment_instruction_label))
                        }
                    }
                }

                // The first callback sets the submit button's enabled state from isValidateEcv,
                // and the second callback does nothing.
                setTextBehaviour({
                    btnSubmit.isEnabled = isValidateEcv()
                }, {

                })

                // Starts the button disabled for an empty field, before any text callback has run.
                if (value().text.isEmpty()) {
                    btnSubmit.isEnabled = false
                }
            }

            tvWhatIsEcv.setOnClickListener {
                showWhatIseVoucher({})
            }

            btnSubmit.setOnClickListener {
                // Sends the field's current text, and the outcome arrives through the observers
                // registered above.
                model.verifyEcv(ecvCodeColumn.value().text.toString())
            }
        }
    }

    /**
     * The validation rule itself is in the view model, and this only passes it the field's current
     * text.
     */
    fun isValidateEcv() = viewModel.isValidateEcv(ecvCodeColumn.value().text.toString())

    fun handleECVFieldValidation(message: Int?) {
        // A null message id sends null as the error text, so the instruction label is given as the
        // default message.
        ecvCodeColumn.showErrorStateWithDefaultMessage(message?.let { getString(it) },getString(R.string.add_ecv_payment_instruction_label))
    }

    fun handleAddECVSuccess() {
        PaymentUtil.selected?.let {
            // first six digits of the card number, only for credit cards
            val binModel = if (PaymentMethodUtils.isCC(it.type)) (it.display ?: "").take(6) else ""
            trackingEventHelper.paymentSaveEvent(
                TrackerTypeEnum.CLEVERTAP.value,
                TrackingEventHelper.Params(
                    binCode = binModel,
                    paymentMethod = it.type ?: ""
                )
            )
        }

        showSuccessSnackbar(getString(R.string.add_ecv_payment_success_message))
        findNavController().popBackStack() // pop add evoucher fragment
        // The second pop also removes the entry beneath this fragment.
        findNavController().popBackStack()
    }
}
