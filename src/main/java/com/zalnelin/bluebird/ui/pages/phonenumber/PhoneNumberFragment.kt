/*
 * Runs the phone-number entry step: it validates a dial code plus local number, asks
 * PhoneNumberViewModel to check it, and then opens login, the OTP screen or a choose-OTP sheet
 * based on the response. onCreateView restores saved values, onViewCreated sets up insets and the
 * country-code result listener, and mainView then wires the view-model observers, the input widget
 * and the click handlers. Pressing Next calls onCheckCountryCode, and its signal leads to
 * handleCheckCountryCode. Results from onCheckPhoneNumberLiveData and
 * onCheckPhoneNumberInternationalLiveData both reach handleCheckPhoneNumber. phoneNumberValue,
 * countryCodeValue and regionCodeValue are filled in along this path and saved in
 * onSaveInstanceState.
 */
package com.zalnelin.bluebird.ui.pages.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.databinding.PhoneNumberFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterFragment
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterParam
import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPFragment
import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPParam
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeFragment
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeParam
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.widgets.PhoneNumberInputTextViewWidget
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showOtpReachedLimit
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneNumberFragment : BasePage() {
    /**
     * Resolved through Koin's viewModel delegate, so it is created on first access and shared by
     * every handler in this fragment.
     */
    val viewModel: PhoneNumberViewModel by viewModel()

    /**
     * Country entry picked in mainView from the restored codes or the resource defaults. It is
     * null when no entry matches both dial and region code, and gotoSelectCountryCode then depends
     * on the view model's selection alone.
     */
    private var defaultCountryCode: CountryCodeModel? = null

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView; both places must
     * use the same keys or the restore silently yields nulls.
     */
    private val STATE_COUNTRY_CODE = "countryCodeValue"
    private val STATE_REGION_CODE = "regionCodeValue"
    private val STATE_PHONE_NUMBER = "phoneNumberValue"

    lateinit var binding: PhoneNumberFragmentBinding
    private lateinit var phoneNumberColumn: PhoneNumberInputTextViewWidget
    private lateinit var rootView: ViewGroup

    /**
     * Updated on every edit by onAfterTextChanged, so the saved state tracks what is typed even if
     * Next is never pressed.
     */
    private var phoneNumberValue: String? = null
    /**
     * Set only when Next is pressed, so a rotation before that restores the default dial code.
     */
    private var countryCodeValue: String? = null
    /**
     * Set in handleCheckPhoneNumber from the view model's selected country, so mainView can
     * restore the same region after recreation.
     */
    private var regionCodeValue: String? = null
    /**
     * Cleared on every Next press and set to "whatsapp" when WhatsApp is picked in the choose-OTP
     * sheet. For a non-default dial code it decides whether a response opens that sheet or goes
     * straight to the OTP screen. It is not saved, so after recreation the sheet is shown again.
     */
    private var sendViaValue: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.phone_number_fragment,
            container,
            false
        )

        // Restored here, before onViewCreated calls mainView, because mainView reads these fields
        // to choose the default country and prefill the input.
        if(savedInstanceState != null){
            this.countryCodeValue = savedInstanceState.getString(STATE_COUNTRY_CODE)
            this.regionCodeValue = savedInstanceState.getString(STATE_REGION_CODE)
            this.phoneNumberValue = savedInstanceState.getString(STATE_PHONE_NUMBER)
        }


        // Kept for the insets listener in onViewCreated, which pads this view.
        rootView = binding.root as ViewGroup
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneNumberColumn = PhoneNumberInputTextViewWidget(requireContext(), binding.pnitvPhoneNumber)

        // Pad the bottom by the keyboard height, or by the navigation bar while the keyboard is hidden
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Example: with the keyboard open at 800 px and a 48 px navigation bar, the padding is
            // 800. With the keyboard closed, imeHeight is 0 and the padding is 48. The insets are
            // returned unconsumed, so child views still receive them.
            val paddingBottom = if (imeHeight > 0) imeHeight else bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)

            insets
        }

        // The same string is the result key and the bundle key. Tying the listener to
        // viewLifecycleOwner removes it when this view is destroyed, so a result cannot reach a
        // dead binding.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_COUNTRY_CODE_MODEL",
            viewLifecycleOwner
        ) { _, result ->
            val data = result.getParcelable<CountryCodeModel>("RESULT_COUNTRY_CODE_MODEL")

            // When the bundle has no parcel, nothing changes. Otherwise the view model's
            // selection, the widget's dial-code text and its region are all updated together, so
            // later checks see the new country.
            data?.let {
                viewModel.updateCountryCode(it)
                phoneNumberColumn.setCountryCode(it)
                phoneNumberColumn.currentRegionCode = it.regionCode
            }
        }

        mainView(binding, viewModel)
    }


    fun mainView(
        binding: PhoneNumberFragmentBinding,
        model: PhoneNumberViewModel
    ) = useContext { c ->
        defaultCountryCode = CountryCodeUtils.getCountryCodes(c)
            .firstOrNull {
                // An empty or null restored value falls back to the resource default. For example,
                // countryCodeValue "" makes takeIf return null, so the default code is used. Both
                // dial code and region must match, so an entry with the same dial code but a
                // different region is not chosen.
                it.dialCode == (countryCodeValue.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.country_codes_default_code))
                        && it.regionCode == (regionCodeValue.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.region_codes_default_code))
            }

        with(binding) {
            with(model) {
                // Hands the fragment's tracking helper to the view model before the first track
                // call, which may depend on it.
                trackingEventHelper = this@PhoneNumberFragment.trackingEventHelper
                trackInputNumberScreenEvent()

                phoneNumberValidationLiveData.observe(viewLifecycleOwner) {
                    handlePhoneNumberFieldValidation(it)
                }

                onCheckPhoneNumberLiveData.observeNonNull(viewLifecycleOwner) {
                    handleCheckPhoneNumber(it)
                }

                onCheckPhoneNumberInternationalLiveData.observeNonNull(viewLifecycleOwner) {
                    handleCheckPhoneNumber(it)
                }

                // Fires after onCheckCountryCode from the Next button and starts the second,
                // international check in handleCheckCountryCode.
                onCheckCountryCodeLiveData.observeAction(viewLifecycleOwner) {
                    handleCheckCountryCode()
                }

                showReachedOTPLimitLiveData.observeAction(viewLifecycleOwner) {
                    handleReachedOTPLimit()
                }

                genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleGenericError(it)
                }

                networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleNetworkError(it)
                }

                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                    handleLoadingWidget(it)
                }

                requestDataSentEventLiveData.observeNonNull(viewLifecycleOwner) {
                    handlePhoneNumberEvent(it)
                }

                // Seeds the view model's selectedCountry, which gotoSelectCountryCode and
                // handleCheckPhoneNumber read later.
                defaultCountryCode?.let {
                    updateCountryCode(it)
                }
            }

            toolbar.initialize(this@PhoneNumberFragment)
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    // Sends a phone-number event with all three values null before leaving the
                    // page.
                    model.sendPhoneNumberEvent(null, null, null)
                    onBackPressed()
                }

            phoneNumberColumn.title().text = getString(R.string.onboarding_phone_number_hint)

            phoneNumberColumn.value().apply {
                setText(phoneNumberValue ?: "")
                hint = getString(R.string.phone_number_input_hint)
                imeOptions = EditorInfo.IME_ACTION_NEXT
                // On losing focus, the unfocused style is applied only when the text is non-empty
                // and valid; otherwise the current error or focused styling is left as it is.
                setOnFocusChangeListener { _, hasFocus ->
                    val controller = ViewCompat.getWindowInsetsController(requireView())
                    when {
                        hasFocus -> {
                            controller?.show(WindowInsetsCompat.Type.ime())
                            phoneNumberColumn.showFocusedStatePrimaryLine()
                            phoneNumberColumn.title().setTextColor(
                                ContextCompat.getColor(
                                    c,
                                    R.color.primary
                                )
                            )
                        }
                        else -> {
                            controller?.hide(WindowInsetsCompat.Type.ime())

                            if (this.text.isNotEmpty() && isValidatePhoneNumber()){
                                phoneNumberColumn.showUnfocusedState()
                            }


                        }
                    }
                }
            }

        }

        // Shows the matched default dial code in the widget; when no entry matched, the widget
        // keeps whatever code it already had.
        defaultCountryCode?.apply { phoneNumberColumn.setCountryCode(this) }

        // Every edit re-runs validation to enable or disable Next and copies the text into
        // phoneNumberValue for saving. This also re-enables Next after handleGenericError has
        // disabled it.
        phoneNumberColumn.setTextBehaviour(
            onAfterTextChanged = {
                phoneNumberColumn.title().setTextColor(ContextCompat.getColor(c, R.color.primary))
                binding.btnNext.isEnabled = isValidatePhoneNumber()
                phoneNumberValue = phoneNumberColumn.value().text.toString()
            },
            onPastePhoneNumber = { },
            onTextChanged = {
                phoneNumberColumn.title().setTextColor(
                    ContextCompat.getColor(
                        c,
                        R.color.primary
                    )
                )
            }
        )


        // Clearing sendViaValue means a fresh check for a non-default dial code shows the
        // choose-OTP sheet again. The full number is the dial-code text followed by the local
        // number, for example "+1" and "5550100" give "+15550100".
        binding.btnNext.setOnClickListener {
            sendViaValue = null
            hideKeyboard()
            countryCodeValue = phoneNumberColumn.countryCode().text.toString()
            val fullNumber =
                "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
            model.onCheckCountryCode(
                fullNumber,
                phoneNumberColumn.countryCode().text.toString(),
                getString(R.string.country_codes_default_code),
                trackingEventHelper
            )
            model.trackClickContinueEvent()
        }

        phoneNumberColumn.countryCodeContainer().setOnClickListener {
            gotoSelectCountryCode()
        }

        // Tracked once during setup with whatever text is present, which may be a restored number.
        model.trackAddPhoneNumberEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
        phoneNumberColumn.hasClearButton(true)

        binding.tvNeedHelp.setOnClickListener {
            hideKeyboard()
            model.trackClickNeedHelpEvent()
            actionToContactCenterOption()
        }

        // Next's enabled state is computed from the prefilled text here, so a restored valid
        // number does not need an edit before Next can be pressed.
        showKeyboard(binding.pnitvPhoneNumber)
        binding.btnNext.isEnabled = isValidatePhoneNumber()

        this.binding.viewModel = model
    }

    /**
     * Reads the live widget text rather than phoneNumberValue and passes the resource default code
     * to the view model. The result drives the Next button and the unfocused styling.
     */
    private fun isValidatePhoneNumber(): Boolean {

        val value = phoneNumberColumn.value().text.toString()

        val countryCode = phoneNumberColumn.countryCode().text.toString()

        val defaultCode = getString(R.string.country_codes_default_code)

        return viewModel.isValidatePhoneNumber(value, countryCode, defaultCode, true)

    }

    internal fun handlePhoneNumberFieldValidation(failResId: Int?) {
        // A null resource id passes a null message to showErrorState.
        phoneNumberColumn.showErrorState(failResId?.run { getString(this) })
    }


    private fun gotoSelectCountryCode() {
        // Prefers the view model's current selection over the default. When both are null it
        // returns before tracking or showing the sheet.
        val selectedCountry = viewModel.selectedCountry.value ?: defaultCountryCode ?: return
        val param = ModalCountryCodeParam(selectedCountryCode = selectedCountry)

        viewModel.trackChangeCountryCodeEvent()

        showBottomSheetWidget(
            ModalCountryCodeFragment.newInstance(param),
            false, false, false
        )
    }

    /**
     * Builds the full number from the widget's current text and asks the view model for the
     * international check with the dial code. Its response comes back through
     * onCheckPhoneNumberInternationalLiveData to handleCheckPhoneNumber.
     */
    fun handleCheckCountryCode() = useContext { c ->
        CountryCodeUtils.getCountryCodes(c).any {
            it.dialCode == phoneNumberColumn.countryCode().text.toString()
        }.let {
            val fullNumber =
                "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
            viewModel.onCheckPhoneNumberInternational(
                fullNumber,
                phoneNumberColumn.countryCode().text.toString()
            )
        }
    }

    internal fun handleReachedOTPLimit() {
        viewModel.trackRegisterOTPLimitLandingEvent()
        showOtpReachedLimit(
            onPrimaryClicked = {
                viewModel.trackRegisterOTPClickUnderstandEvent()
            },
            onCloseDialog = {
                viewModel.trackRegisterOTPLimitClickCLoseEvent()
            }
        )
    }

    /**
     * Chooses the next screen from the check response. Registered numbers go to login with the
     * session token. Otherwise, the default dial code goes straight to OTP. Any other code first
     * opens the choose-OTP sheet, whose WhatsApp choice re-runs onCheckPhoneNumber and lands here
     * again, now taking the OTP path.
     */
    internal fun handleCheckPhoneNumber(resp: CheckInResponse) = useContext { c ->
        val currentRegionCode = viewModel.selectedCountry.value
        // The region comes from the view model's selection, not the widget, so a country picked in
        // the modal is reflected here.
        regionCodeValue = currentRegionCode?.regionCode
        // Null when no entry has both this dial code and the selected region. Login then receives
        // null codes, and OTP receives a null country code and an empty region.
        val countryCodeModel: CountryCodeModel? = CountryCodeUtils.getCountryCodes(c)
            .firstOrNull {
                it.dialCode == phoneNumberColumn.countryCode().text.toString()
                        && it.regionCode == currentRegionCode?.regionCode
            }

        // isRegistered null is treated like false, so an incomplete response goes down the
        // registration path.
        when (resp.isRegistered == true) {
            true -> {
                findNavController().navigateSlideHorizontal(
                    PhoneNumberFragmentDirections.actionToLoginFragment(
                        sessionToken = resp.sessionToken,
                        phoneNumber = phoneNumberColumn.value().text.toString(),
                        countryCode = countryCodeModel?.code,
                        regionCode = countryCodeModel?.regionCode,
                        countryNumberCode = phoneNumberColumn.countryCode().text.toString()
                    )
                )
            }
            false -> {
                if (phoneNumberColumn.countryCode().text.toString() == getString(R.string.country_codes_default_code)) {
                    viewModel.trackAddPhoneNumberSMEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
                    val fullPhoneNumber =
                        "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
                    findNavController().navigateSlideHorizontal(
                        PhoneNumberFragmentDirections.actionToOtpFragment(
                            OtpParam(
                                srcClassName = PhoneNumberFragment::class.java.simpleName,
                                phoneNumber = fullPhoneNumber,
                                countryCode = countryCodeModel?.code,
                                verificationToken = resp.verificationToken,
                                otpType = "WhatsApp",
                                resendOtpTime = resp.resendOtpTime ?: 0,
                                regionCode = countryCodeModel?.regionCode ?: "",
                                countryNumberCode = phoneNumberColumn.countryCode().text.toString(),
                                isFromPage = "register_flow"
                            )
                        )
                    )
                } else {
                    // Empty only on the first response after Next, so that response opens the
                    // sheet; the repeat check started from the sheet carries sendViaValue and
                    // navigates instead.
                    if (sendViaValue.isNullOrBlank()) {
                        val param = ModalChooseOTPParam(
                            phoneNumber = phoneNumberColumn.value().text.toString(),
                            countryCode = countryCodeModel?.code ?: "",
                            regionCode = countryCodeModel?.regionCode ?: "",
                            countryNumberCode = phoneNumberColumn.countryCode().text.toString()
                        )

                        // Sets sendViaValue before the repeat check so the next response skips the
                        // sheet. It passes sendViaValue as the delivery channel to
                        // onCheckPhoneNumber.
                        param.onWhatsAppSelected = {
                            sendViaValue = "WhatsApp".lowercase()
                            val fullNumber =
                                "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
                            viewModel.onCheckPhoneNumber(
                                fullNumber,
                                phoneNumberColumn.countryCode().text.toString(),
                                trackingEventHelper,
                                sendViaValue
                            )
                        }

                        showBottomSheetWidget(
                            ModalChooseOTPFragment.newInstance(param),
                            false, true, false
                        )

                    } else {
                        viewModel.trackAddPhoneNumberSMEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
                        val fullPhoneNumber =
                            "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
                        findNavController().navigateSlideHorizontal(
                            PhoneNumberFragmentDirections.actionToOtpFragment(
                                OtpParam(
                                    srcClassName = PhoneNumberFragment::class.java.simpleName,
                                    phoneNumber = fullPhoneNumber,
                                    countryCode = countryCodeModel?.code,
                                    verificationToken = resp.verificationToken,
                                    otpType = "WhatsApp",
                                    resendOtpTime = resp.resendOtpTime ?: 0,
                                    regionCode = countryCodeModel?.regionCode ?: "",
                                    countryNumberCode = phoneNumberColumn.countryCode().text.toString(),
                                    isFromPage = "register_flow"
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Always sends an event with the error code and full number first. An invalid-number response
     * then marks the field red and disables Next until the next edit re-enables it; any other
     * error shows a snackbar.
     */
    override fun handleGenericError(response: GenericErrorResponse) = useContext { c ->

        val errorCode = response.errorCode

        viewModel.sendPhoneNumberEvent(
            errorCode,
            null,
            "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}",
        )

        if (response.isPhoneNumberInvalid) {
            phoneNumberColumn.showErrorState(getString(R.string.phone_number_error_format))
            phoneNumberColumn.title().setTextColor(ContextCompat.getColor(c, R.color.tomato))
            binding.btnNext.isEnabled = false
        } else {
            showErrorSnackbar(response)
        }
    }

    /**
     * With no call-center city cached, shows the call-center modal and tracks each button and
     * close action with the current full number. With a cached city, it goes straight to the
     * contact-center page.
     */
    fun actionToContactCenterOption() {
        if (ContactCentersCache.getSelectedCallCenterCity() == null) {
            val param = ModalCallCenterParam()

            viewModel.trackCallCenterLandingEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")

            param.onButtonClicked = { serviceType ->
                when (serviceType) {
                    // The customer-service button sends its event before tracking, and the
                    // WhatsApp button does the reverse. Both pass the service type as the second
                    // event value.
                    ModalCallCenterFragment.CUSTOMER_SERVICE -> {
                        viewModel.sendPhoneNumberEvent(
                            null,
                            ModalCallCenterFragment.CUSTOMER_SERVICE,
                            null,
                        )
                        viewModel.trackCallCenterClickCSEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
                    }
                    ModalCallCenterFragment.WHATSAPP_SERVICE -> {
                        viewModel.trackCallCenterClickWAEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
                        viewModel.sendPhoneNumberEvent(
                            null,
                            ModalCallCenterFragment.WHATSAPP_SERVICE,
                            null,
                        )
                    }
                }
            }

            // Dismissing and closing the modal record the same close event.
            showBottomSheetWidget(
                ModalCallCenterFragment.newInstance(param),
                false,
                onDismissDialog = {
                    viewModel.trackCallCenterClickCloseEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")
                },
                onCloseDialog = {
                    viewModel.trackCallCenterClickCloseEvent("${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}")

                }
            )
        } else actionToContactCenters()
    }

    fun actionToContactCenters() {
        // Built with fixed flags for the contact-center page, opened from this screen without a
        // modal.
        val param = ContactCenterParam(false, false, true)

        findNavController().navigateSlideHorizontal(
            PhoneNumberFragmentDirections.actionToContactCenterFragment(
                param
            )
        )
    }

    /**
     * Saves only the three input values; sendViaValue and the view model's selected country are
     * not written here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putString(STATE_PHONE_NUMBER, phoneNumberValue)
            putString(STATE_COUNTRY_CODE, countryCodeValue)
            putString(STATE_REGION_CODE, regionCodeValue)
        }
    }

    /**
     * Forwards view-model tracking parameters to the helper, tagged with the Google Analytics
     * tracker type.
     */
    fun handlePhoneNumberEvent(params: TrackingEventHelper.Params) {
        trackingEventHelper.phoneNumberPageEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, params)
    }

    /**
     * Re-validates on every resume so Next matches the current text, then shows the clear button.
     */
    override fun onResume() {
        super.onResume()
        binding.btnNext.isEnabled = isValidatePhoneNumber()

        phoneNumberColumn.showClearButton()
    }

    companion object
}
