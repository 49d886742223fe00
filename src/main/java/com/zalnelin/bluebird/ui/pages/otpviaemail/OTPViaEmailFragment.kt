/*
 * Screen where the user enters an email address, which is checked by the view model, and then
 * sends a check request built from the phone number, country code and region in the navigation
 * args plus that email. initObserver subscribes to the view model's LiveData, and initPage sets up
 * the toolbar, the email field and the continue button. When the response marks the number as not
 * registered, the screen shows a snackbar and moves to the OTP screen with the OTP type set to
 * email. emailValue is shared state: the text listener writes it, and the button and the
 * navigation step read it.
 */
package com.zalnelin.bluebird.ui.pages.otpviaemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.databinding.OtpViaEmailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragment
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showOtpReachedLimit
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class OTPViaEmailFragment : BasePage() {

  val viewModel: OTPViaEmailViewModel by viewModel()

  lateinit var binding: OtpViaEmailFragmentBinding

  val args: OTPViaEmailFragmentArgs by navArgs()

  private lateinit var emailColumn: InputTextViewWidget
  /**
   * Null until the first text change; initPage puts it back into the field, or "" when null.
   */
  private var emailValue: String? = null
  private val STATE_EMAIL = "emailvalue"
  private val STATE_PHONE_NUMBER = "phoneNumbervalue"

  companion object {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.otp_via_email_fragment, container, false)
    // Lets LiveData expressions in the layout update with this fragment's lifecycle.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    binding.apply {
      val fragmentViewModel = this@OTPViaEmailFragment.viewModel
      fragmentViewModel.emailFieldValidationLiveData.observe(viewLifecycleOwner, Observer {
        handleEmailFieldValidation(it)
      })
      fragmentViewModel.showReachedOTPLimitLiveData.observeAction(viewLifecycleOwner) {
        handleReachedOTPLimit()
      }
      fragmentViewModel.onCheckPhoneNumberLiveData.observeNonNull(viewLifecycleOwner) {
        handleCheckPhoneNumber(it)
      }
      fragmentViewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
        handleGenericError(it)
      }
      fragmentViewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
        handleNetworkError(it)
      }
      fragmentViewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
        handleLoadingWidget(it)
      }
      // The helper is handed over before the landing event is tracked.
      fragmentViewModel.setTrackingEventHelper(this@OTPViaEmailFragment.trackingEventHelper)
      fragmentViewModel.trackInputEmailLandingEvent()
      // The continue handler reads binding.viewModel with a safe call, so a click does nothing
      // until this assignment has run.
      viewModel = fragmentViewModel
    }
  }

  override fun initPage() {
    useContext {
      super.initPage()
      binding.toolbar.apply {
        initialize(this@OTPViaEmailFragment)
          .setActionButtonEnable(true)
          .setDivider(false)
          .setNavigationOnClickListener {
            this@OTPViaEmailFragment.onBackPressed()
          }
      }

      emailColumn = InputTextViewWidget(it, binding.itvEmail).apply {
        title().text = getString(R.string.otp_via_email_field_title)
        title().setTextColor(ContextCompat.getColor(context, R.color.greySolidDisabled))
      }

      emailColumn.value().apply {
        setText(emailValue ?: "")
        hint = getString(R.string.otp_via_email_hint)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        EditTextUtils.disableCopyPasteOperations(this)

        setOnFocusChangeListener { _, hasFocus ->
          if (hasFocus) {
            emailColumn.showFocusedStatePrimaryLine()
          } else {
            // Switches to the unfocused look only for non-empty, valid text; otherwise the field
            // keeps its current state.
            if (this.text.isNotEmpty() && isValidEmailField()) {
              emailColumn.showUnfocusedState()
            }
          }
        }
      }

      // Every keystroke validates twice, once for the checkmark and once for the continue button,
      // and stores the text. Typing a valid address shows the checkmark and enables the button
      // together.
      emailColumn.setTextBehaviour(
        onTextChanged = {
          emailColumn.imgChecklist().visibility = if (isValidEmailField()) View.VISIBLE else View.GONE
          binding.btnContinue.isEnabled = isValidEmailField()
          emailValue = emailColumn.value().text.toString()
        },
        onAfterTextChanged = {  },
        onPastePhoneNumber = {  }
      )

      binding.apply {
        btnContinue.setOnClickListener {
          // Any navigation argument that is missing is sent as an empty string, as is the email
          // when nothing was typed.
          binding.viewModel?.onCheckPhoneNumber(
            args.param?.phoneNumber ?: "",
            args.param?.countryNumberCode ?: "",
            trackingEventHelper,
            "email".lowercase(Locale.ROOT),
            emailValue ?: "",
            args.param?.regionCode ?: ""
          )
          binding.viewModel?.trackInputEmailClickNextEvent(emailValue ?: "")
        }
      }
    }
  }

  private fun isValidEmailField(): Boolean {
    // Validates the widget's current text, not emailValue, so the result matches what is on
    // screen.
    return viewModel.validateEmailField(emailColumn.value().text.toString())
  }

  private fun handleEmailFieldValidation(id: Int?) {
    // A null resource id gives a null message, which showErrorState receives unchanged.
    val message = id?.let { getString(it) }
    emailColumn.showErrorState(message)
  }

  private fun handleReachedOTPLimit() {
    // Both dialog callbacks are empty, so the buttons only close the dialog's own flow.
    showOtpReachedLimit(
      onPrimaryClicked = {},
      onSecondaryClicked = {}
    )
  }

  private fun handleCheckPhoneNumber(checkInResponse: CheckInResponse) {
    useContext {
      // Comparing with false means both a null value and true skip navigation; only an explicit
      // false continues.
      if (checkInResponse.isRegistered == false) {
        hideKeyboard()
        showSuccessSnackbar(R.string.otp_fragment_resend_otp_success)
        // srcClassName names PhoneNumberFragment rather than this class, and a null resendOtpTime
        // becomes 0.
        val otpParam = OtpParam(
          srcClassName = PhoneNumberFragment::class.java.simpleName,
          phoneNumber = args.param?.phoneNumber,
          countryNumberCode = args.param?.countryNumberCode,
          countryCode = args.param?.countryCode ?: "",
          verificationToken = checkInResponse.verificationToken,
          otpType = "email",
          email = emailValue ?: "",
          resendOtpTime = checkInResponse.resendOtpTime ?: 0,
          regionCode = args.param?.regionCode ?: ""
        )
        val action = OTPViaEmailFragmentDirections.actionToOtpFragment(otpParam)
        // Carries the built OtpParam to the OTP screen with a horizontal slide transition.
        findNavController().navigateSlideHorizontal(action)
      }
    }
  }
}
