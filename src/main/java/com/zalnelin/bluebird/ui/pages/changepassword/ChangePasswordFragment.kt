/*
 * Runs the change-password screen for the signed-in user: three input fields (current password,
 * new password, confirmation) are validated through the view model, and the save button is enabled
 * only when all three pass and no soft-ban countdown is running. Server errors come back through
 * LiveData and are sorted by wrong-password flags into a snackbar, a warning banner or a soft-ban
 * banner; the banner data and ban expiry are stored in StateUtil and read back later. A
 * CountDownTimer built from the stored expiry starts in onResume and on dismissing the leave
 * sheet, and stops in onPause, onDestroy and on back. While it runs it disables saving and shows
 * the remaining time in the banner. The forgot-password link checks the user's phone number and
 * opens the OTP page, and a window-insets listener pads the form so the focused field stays above
 * the keyboard.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.BannerInfo
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.databinding.ChangePasswordFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationParam
import com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailFragmentDirections
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isNegative
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showModalCancelChangePasswordConfirmation
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.ErrorDataResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Field widgets and the timer are created in mainView, so the validation and toggle methods below
 * must only run after onViewCreated has called it.
 */
class ChangePasswordFragment : BasePage() {

    /**
     * Assigned in onCreateView; every view-touching method here reads it and assumes inflation has
     * happened.
     */
    lateinit var binding: ChangePasswordFragmentBinding
    /**
     * Milliseconds left at the most recent tick, set back to 0 in onFinish;
     * handleTimeIntervalFinished reads it to choose the banner style.
     */
    var lastCountDownTimer: Long = 0
    /**
     * Tick interval and the divisor that turns milliseconds into seconds; with 1000, a remaining
     * 65,400 ms renders as 65 seconds.
     */
    private var START_MILLI_SECONDS: Long = 1000

    val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Navigation arguments; only param.sessionToken is read, when saving.
     */
    val args: ChangePasswordFragmentArgs by navArgs()

    /**
     * The three field widgets wrap the layout's include views and are the source of all validation
     * input.
     */
    private lateinit var passwordColumn: InputTextViewWidget
    private lateinit var newPasswordColumn: InputTextViewWidget
    private lateinit var newPasswordConfirmationColumn: InputTextViewWidget
    /**
     * False while the countdown ticks. Each field's after-text callback ANDs it into the save
     * button state, so typing cannot re-enable saving during a ban.
     */
    private var isEnabled: Boolean = true
    /**
     * Set by handleForgotPassword and read later by handleCheckPhoneNumber; stays null when no
     * known dial code prefixes the user's phone.
     */
    private var dialCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false)

        // Lets layout data-binding expressions observe LiveData scoped to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs the insets listener on the freshly inflated root before the fields are built.
        setupKeyboardVisibilityListener()
        mainView(
            binding = binding,
            model = viewModel
        )
    }

    /**
     * Holds the single active countdown; startCountDown cancels the previous one before creating
     * another, so two timers never tick at once.
     */
    private var timer: CountDownTimer? = null

    /**
     * Registers every observer against viewLifecycleOwner, so they are dropped with the view and
     * re-registered when the view is recreated. It then builds the toolbar, banner and three
     * fields.
     */
    fun mainView(binding: ChangePasswordFragmentBinding, model: ChangePasswordViewModel) = useContext { context ->
        binding.run {
            model.run {
                // Validation messages use observe rather than observeNonNull, so a null message
                // also reaches the handler and is passed on as null text.
                passwordValidationLiveData.apply { observe(viewLifecycleOwner, ::handlePasswordFieldValidation) }
                newPasswordValidationLiveData.apply { observe(viewLifecycleOwner, ::handleNewPasswordFieldValidation) }
                newPasswordConfirmValidationLiveData.apply { observe(viewLifecycleOwner, ::handleNewPasswordConfirmFieldValidation) }
                // A non-null emission after a successful change navigates to the confirmation
                // page.
                changePasswordLiveData.apply { observeNonNull(viewLifecycleOwner, ::goToConfirmationChangePassword) }
                genericErrorLiveData.apply { observeNonNull(viewLifecycleOwner, ::handleGenericError) }
                networkErrorLiveData.apply { observeNonNull(viewLifecycleOwner, ::handleNetworkError) }
                loadingWidgetLiveData.apply { observeNonNull(viewLifecycleOwner, ::handleLoadingWidget) }
                // A forgot-password response navigates only when its success flag is true.
                forgotPasswordLiveData.apply { observeNonNull(viewLifecycleOwner, ::forgotPasswordEmail) }
                requestDataSentEventLiveData.apply { observeNonNull(viewLifecycleOwner, ::handleForgotPasswordEmailEvent) }
                // The phone-check result started by the forgot-password link leads on to the OTP
                // page.
                onCheckPhoneNumberLiveData.apply { observeNonNull(viewLifecycleOwner, ::handleCheckPhoneNumber) }

                // Inside model.run, this is the view model; it is handed to the layout's binding
                // variable.
                this@ChangePasswordFragment.binding.viewModel = this
            }

            // The toolbar's back arrow goes through onBackPressed, so it also pauses the timer and
            // asks for confirmation.
            toolbar.initialize(this@ChangePasswordFragment)
                .setTitle(getString(R.string.change_password_title_page))
                .setActionButtonEnable(true)
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }

            // The user's email fills the description's format argument; a missing user passes
            // null.
            tvDescPage.text = getString(R.string.change_password_desc_page, UserUtil.getUser()?.email)

            tvNewPasswordDesc.text = getString(R.string.change_password_new_password_desc, UserUtil.getUser()?.email)

            // A soft ban still running shows the soft-ban banner style
            val timeDifference = getDiffSoftBanTimeWithNow(StateUtil.getWrongChangePasswordSoftBanTime())
            // The same test picks both the warning palette and the icon. An expiry 30 s ahead
            // gives 30,000, which shows the soft-ban icon on the orange palette; an expiry in the
            // past gives a negative value, which shows the info icon on the blue palette.
            setMessage(getString(R.string.change_password_notif_banner), (!timeDifference.toInt().isNegative() && timeDifference > 1), if (!timeDifference.toInt().isNegative() && timeDifference > 1) R.drawable.ic_banner_softban else R.drawable.ic_info_banner)

            tvForgotPassword.setOnClickListener {
                handleForgotPassword()
            }

            // Wraps the included itvPassword layout in a widget that exposes its title, edit text,
            // checklist and clear icon.
            passwordColumn = itvPassword.run {
                InputTextViewWidget(context, this).apply {
                    title().text = getString(R.string.change_password_old_password_title)

                    value().apply {
                        hint = getString(R.string.change_password_old_password_hint)
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // The typeface is reset after inputType, because the password variation
                        // otherwise switches the field to a monospace font.
                        typeface = Typeface.DEFAULT
                        // Starts unmasked; the toggle call after this block flips it to masked.
                        transformationMethod = null
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        // Copy and paste are turned off for this field, so whitespace can only
                        // arrive by typing.
                        EditTextUtils.disableCopyPasteOperations(this)

                        // On focus the widget shows its focused state. On blur it shows the
                        // unfocused state only when the text is non-empty and valid, so an empty
                        // or invalid field keeps its previous state.
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                showFocusedState()
                            } else {
                                if (text.isNotEmpty() && isValidatePassword()) {
                                    showUnfocusedState()
                                }
                            }
                        }

                        // Each text change recolours the title via onPasswordChangeListener.
                        doOnTextChanged { text, _, _, _ -> onPasswordChangeListener(text) }

                        // Strips any whitespace from typed or inserted text
                        filters = arrayOf(InputFilter { source: CharSequence, _, _, _, _, _ ->
                            val finalString = StringBuilder()
                            // Assigning a new array replaces any filters the widget had set on
                            // this field.
                            source.forEach {
                                if (!it.isWhitespace()) {
                                    finalString.append(it)
                                }
                            }
                            // The filtered text always replaces the inserted source; typing "ab c"
                            // yields "abc".
                            return@InputFilter finalString.toString()
                        })

                        // On finger-up, a touch on the right drawable toggles masking. Both
                        // branches return false, so the edit text still handles the touch for
                        // focus and cursor placement.
                        setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                if (this@apply.handleRightDrawableTouch(event)) onTogglePasswordVisibility()

                                return@setOnTouchListener false
                            }
                            false
                        }

                        // Only the current-password field requests the keyboard when the screen
                        // opens.
                        showKeyboard(this)
                    }
                }
            }

            // Transformation is null at this point, so the icon is set to ic_invisible and the
            // field becomes masked.
            onTogglePasswordVisibility()

            passwordColumn.apply {
                // After each edit the checklist shows only when valid and the clear icon only when
                // non-empty and invalid, so the two never show together. Save is recomputed across
                // all three fields.
                setTextBehaviour(
                    onAfterTextChanged = {
                        imgChecklist().visibility = if (isValidatePassword()) View.VISIBLE else View.GONE
                        binding.btnSavePassword.isEnabled = checkingIsValid() && this@ChangePasswordFragment.isEnabled
                        clearIcon().visibility = if (value().text.isNotEmpty() && !isValidatePassword()) View.VISIBLE else View.GONE
                    },
                    onPastePhoneNumber = {
                    }
                )

                clearIcon().setOnClickListener {
                    // Clearing the text fires the same listeners, which hide the clear icon and
                    // disable saving.
                    passwordColumn.value().setText("")
                }
            }

            // Built the same way as the current-password field, but validated with
            // isValidateNewPassword.
            newPasswordColumn = itvNewPassword.run {
                InputTextViewWidget(context, this).apply {
                    title().text = getString(R.string.change_password_new_password_title)

                    value().apply {
                        hint = getString(R.string.login_min_character_hint)
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        typeface = Typeface.DEFAULT
                        transformationMethod = null
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        EditTextUtils.disableCopyPasteOperations(this)

                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                showFocusedState()
                            } else {
                                // Blur keeps the unfocused state only for a non-empty, valid new
                                // password.
                                if (text.isNotEmpty() && isValidateNewPassword()) {
                                    showUnfocusedState()
                                }
                            }
                        }

                        doOnTextChanged { text, _, _, _ -> onNewPasswordChangeListener(text) }

                        filters = arrayOf(InputFilter { source: CharSequence, _, _, _, _, _ ->
                            val finalString = StringBuilder()
                            source.forEach {
                                if (!it.isWhitespace()) {
                                    finalString.append(it)
                                }
                            }
                            return@InputFilter finalString.toString()
                        })

                        setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                if (this@apply.handleRightDrawableTouch(event)) onToggleNewPasswordVisibility()

                                return@setOnTouchListener false
                            }
                            false
                        }
                    }
                }
            }

            // Masks the new-password field and sets its icon, as for the first field.
            onToggleNewPasswordVisibility()

            newPasswordColumn.apply {
                setTextBehaviour(
                    onAfterTextChanged = {
                        imgChecklist().visibility = if (isValidateNewPassword()) View.VISIBLE else View.GONE
                        binding.btnSavePassword.isEnabled = checkingIsValid() && this@ChangePasswordFragment.isEnabled
                        clearIcon().visibility = if (value().text.isNotEmpty() && !isValidateNewPassword()) View.VISIBLE else View.GONE
                    },
                    onPastePhoneNumber = {
                    }
                )

                clearIcon().setOnClickListener {
                    newPasswordColumn.value().setText("")
                }
            }

            // Built like the other two fields; its validity depends on both its own text and the
            // new-password text.
            newPasswordConfirmationColumn = itvNewPasswordConfirmation.run {
                InputTextViewWidget(context, this).apply {
                    title().text = getString(R.string.change_password_new_password_confirmation_hint)

                    value().apply {
                        hint = getString(R.string.login_min_character_hint)
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        typeface = Typeface.DEFAULT
                        transformationMethod = null
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        EditTextUtils.disableCopyPasteOperations(this)

                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                showFocusedState()
                            } else {
                                // Valid here means the view model accepts the confirmation against
                                // the current new-password text.
                                if (text.isNotEmpty() && isValidateNewPasswordConfirmation()) {
                                    showUnfocusedState()
                                }
                            }
                        }

                        doOnTextChanged { text, _, _, _ -> onNewPasswordConfirmationChangeListener(text) }

                        filters = arrayOf(InputFilter { source: CharSequence, _, _, _, _, _ ->
                            val finalString = StringBuilder()
                            source.forEach {
                                if (!it.isWhitespace()) {
                                    finalString.append(it)
                                }
                            }
                            return@InputFilter finalString.toString()
                        })

                        setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                if (this@apply.handleRightDrawableTouch(event)) onToggleNewPasswordConfirmVisibility()

                                return@setOnTouchListener false
                            }
                            false
                        }
                    }
                }
            }

            // Masks the confirmation field and sets its icon.
            onToggleNewPasswordConfirmVisibility()

            newPasswordConfirmationColumn.apply {
                setTextBehaviour(
                    onAfterTextChanged = {
                        imgChecklist().visibility = if (isValidateNewPasswordConfirmation()) View.VISIBLE else View.GONE
                        binding.btnSavePassword.isEnabled = checkingIsValid() && this@ChangePasswordFragment.isEnabled
                        clearIcon().visibility = if (value().text.isNotEmpty() && !isValidateNewPasswordConfirmation()) View.VISIBLE else View.GONE
                    },
                    onPastePhoneNumber = {
                    }
                )

                clearIcon().setOnClickListener {
                    newPasswordConfirmationColumn.value().setText("")
                }
            }

            // Hides the keyboard, then passes the session token (empty when absent) with the
            // current and new passwords. The confirmation is not sent; it only gates the button.
            btnSavePassword.setOnClickListener {
                hideKeyboard()
                model.getFirebaseTokenBeforeChangePassword(args.param.sessionToken.orEmpty(), passwordColumn.value().text.toString(), newPasswordColumn.value().text.toString())
            }
        }
    }

    /**
     * Finds a dial code for the user's phone, remembers it, and asks the view model to check the
     * number; the result arrives through onCheckPhoneNumberLiveData.
     */
    fun handleForgotPassword() = useContext { context ->
        val user = UserUtil.getUser()
        val phoneNumber = user?.phone.orEmpty()
        val dialCodeList = CountryCodeUtils.getCountryCodes(context)
        // Takes the first code in list order that prefixes the phone, so a shorter code listed
        // earlier wins over a longer one listed later.
        val matchingDialCode = dialCodeList.firstOrNull { phoneNumber.startsWith(it.dialCode) }

        // Kept in a field because the OTP parameters are built later, in handleCheckPhoneNumber.
        dialCode = matchingDialCode?.dialCode

        // When no prefix matches, the country and region codes are sent as empty strings.
        viewModel.onCheckPhoneNumber(
            phoneNumber = phoneNumber,
            countryCode = matchingDialCode?.dialCode.orEmpty(),
            regionCode = matchingDialCode?.regionCode?.toString().orEmpty()
        )
    }

    /**
     * Opens the OTP page for the forgot-password flow with this class's simple name as the source,
     * the stored dial code, the verification token and the resend time, which is 0 when absent.
     */
    fun handleCheckPhoneNumber(response: CheckInResponse) {
        val user = UserUtil.getUser()
        val phoneNumber = user?.phone.orEmpty()

        val action = ChangePasswordFragmentDirections.actionToOtpFragment(
            OtpParam(
                ChangePasswordFragment::class.java.simpleName,
                phoneNumber = phoneNumber,
                dialCode,
                verificationToken = response.verificationToken.orEmpty(),
                resendOtpTime = response.resendOtpTime.orZero(),
                otpType = "WhatsApp",
                isFromPage = "forgot_password_flow"
            )
        )
        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * A false or null success flag leaves the user on this page with no feedback from this method.
     */
    fun forgotPasswordEmail(forgotPasswordResponse: ForgotPasswordResponse) {
        if (forgotPasswordResponse.success == true) {
            val user = UserUtil.getUser()

            val action = ForgotPasswordEmailFragmentDirections.actionToForgotPasswordSuccessFragment(
                email = user?.email
            )
            findNavController().navigateSlideHorizontal(action)
        }
    }

    /**
     * Splits seconds into minutes and seconds for the banner text; 125 seconds gives "2" and "5".
     */
    fun renderTimer(remainingSeconds: Long) {
        val minute = remainingSeconds / 60
        val second = remainingSeconds % 60

        // takeLast(2) keeps at most the last two digits, so 6,000 seconds (100 minutes) shows
        // "00"; seconds are always below 60 and never cut.
        val minuteString = minute.toString().takeLast(2)
        val secondString = second.toString().takeLast(2)

        // If the fragment is detached, context is null and the banner text is set to null.
        binding.textBanner.text = context?.let {
            StringFormatUtils.setStringBoldWithMultipleData(it, R.string.login_banner_error_password, minuteString, secondString)
        }
    }

    /**
     * Restarts the soft-ban countdown. A zero or negative duration only re-enables saving and
     * starts no timer, and leaves the banner unchanged.
     */
    private fun startCountDown(milis: Long) {
        timer?.cancel()

        if (milis <= 0) {
            isEnabled = true
            return
        } else {
            // Ticks every second. Each tick stores the remaining milliseconds, keeps saving
            // disabled and renders whole seconds; 59,500 ms renders as 59.
            timer = object : CountDownTimer(milis, START_MILLI_SECONDS) {
                override fun onTick(millisUntilFinished: Long) {
                    lastCountDownTimer = millisUntilFinished
                    handleTimeIntervalStarted()
                    renderTimer(millisUntilFinished / START_MILLI_SECONDS)
                }

                // lastCountDownTimer is zeroed before handleTimeIntervalFinished runs, which then
                // switches the banner back to the info style.
                override fun onFinish() {
                    lastCountDownTimer = 0
                    handleTimeIntervalFinished()
                }
            }
            timer?.start()
        }
    }

    /**
     * Re-applied on every tick, so save stays disabled even if a field callback enabled it between
     * ticks.
     */
    fun handleTimeIntervalStarted() = runSafe {
        binding.btnSavePassword.isEnabled = false
        isEnabled = false
    }

    /**
     * Save depends only on field validity once the ban ends.
     */
    fun handleTimeIntervalFinished() = runSafe {
        binding.btnSavePassword.isEnabled = checkingIsValid()
        isEnabled = true

        // Called from onFinish with lastCountDownTimer at 0, so this branch runs and both derived
        // flags are false, which gives the blue palette with the info icon.
        if (lastCountDownTimer.isNullOrZero()) {
            setMessage(getString(R.string.change_password_notif_banner), lastCountDownTimer.isNullOrZero().not(), if (lastCountDownTimer.isNullOrZero().not()) R.drawable.ic_banner_softban else R.drawable.ic_info_banner)
        }
    }

    /**
     * Recomputes from the stored expiry on each resume, so time spent paused still counts against
     * the ban.
     */
    override fun onResume() {
        val timeDifference = getDiffSoftBanTimeWithNow(StateUtil.getWrongChangePasswordSoftBanTime())
        // Round the remaining soft-ban time down to whole seconds
        startCountDown(timeDifference / START_MILLI_SECONDS * START_MILLI_SECONDS)
        super.onResume()
    }

    /**
     * Stops ticking while paused; isEnabled keeps its last value until onResume starts a new
     * countdown.
     */
    override fun onPause() {
        timer?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Save needs the current password, the new password and a matching confirmation all valid.
     */
    fun checkingIsValid(): Boolean = isValidatePassword() && isValidateNewPassword() && isValidateNewPasswordConfirmation()

    /**
     * Rules live in the view model; this reads the current field text.
     */
    fun isValidatePassword(): Boolean {
        val value = passwordColumn.value().text
        return viewModel.isValidatePassword(value.toString())
    }

    fun isValidateNewPassword(): Boolean {
        val value = newPasswordColumn.value().text
        return viewModel.isValidateNewPassword(value.toString())
    }

    /**
     * The confirmation check receives both texts so the view model can compare them.
     */
    fun isValidateNewPasswordConfirmation(): Boolean {
        val confirmValue = newPasswordConfirmationColumn.value().text
        val value = newPasswordColumn.value().text

        return viewModel.isValidateNewPasswordConfirm(confirmValue.toString(), value.toString())
    }

    /**
     * Turns the message resource id into text; a null id stays null for the widget.
     */
    fun handleNewPasswordConfirmFieldValidation(message: Int?) {
        newPasswordConfirmationColumn.showErrorStateLogin(message?.let { getString(it) })
    }

    fun handleNewPasswordFieldValidation(message: Int?) {
        newPasswordColumn.showErrorStateLogin(message?.let { getString(it) })
    }

    fun handlePasswordFieldValidation(message: Int?) {
        passwordColumn.showErrorStateLogin(message?.let { getString(it) })
    }

    /**
     * A non-empty invalid value turns the title tomato, and a valid one turns it bluey grey; empty
     * text leaves the colour unchanged.
     */
    fun onPasswordChangeListener(text: CharSequence?) = passwordColumn.value().context.let {
        val isNotEmpty = text?.isNotEmpty()

        if (isNotEmpty!!) {
            if (isValidatePassword().not()) {
                passwordColumn.title().setTextColor(ContextCompat.getColor(it, R.color.tomato))
            } else {
                passwordColumn.title().setTextColor(ContextCompat.getColor(it, R.color.blueyGrey))
            }
        }
    }

    /**
     * Same colouring rule for the new-password title.
     */
    fun onNewPasswordChangeListener(text: CharSequence?) = newPasswordColumn.value().context.let {
        val isNotEmpty = text?.isNotEmpty()

        if (isNotEmpty!!) {
            if (isValidateNewPassword().not()) {
                newPasswordColumn.title().setTextColor(ContextCompat.getColor(it, R.color.tomato))
            } else {
                newPasswordColumn.title().setTextColor(ContextCompat.getColor(it, R.color.blueyGrey))
            }
        }
    }

    /**
     * Same colouring rule for the confirmation title.
     */
    fun onNewPasswordConfirmationChangeListener(text: CharSequence?) = newPasswordConfirmationColumn.value().context.let {
        val isNotEmpty = text?.isNotEmpty()

        if (isNotEmpty!!) {
            if (isValidateNewPasswordConfirmation().not()) {
                newPasswordConfirmationColumn.title().setTextColor(ContextCompat.getColor(it, R.color.tomato))
            } else {
                newPasswordConfirmationColumn.title().setTextColor(ContextCompat.getColor(it, R.color.blueyGrey))
            }
        }
    }

    /**
     * Flips masking on the current-password field. The icon is chosen from the state before the
     * flip, so a masked field shows ic_visible, meaning tapping it will reveal the text.
     */
    private fun onTogglePasswordVisibility() {
        val value = passwordColumn.value()

        value.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (this.transformationMethod != null) R.drawable.ic_visible else R.drawable.ic_invisible, 0)
        }

        // Saved so the cursor and selection stay in place after the transformation method changes.
        val start = value.selectionStart
        val end = value.selectionEnd
        value.transformationMethod = if (value.transformationMethod != null) null else PasswordTransformationMethod()
        value.setSelection(start, end)
    }

    /**
     * Same flip for the new-password field.
     */
    fun onToggleNewPasswordVisibility() {
        newPasswordColumn.value().apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (this.transformationMethod != null) R.drawable.ic_visible else R.drawable.ic_invisible, 0)
            val start = this.selectionStart
            val end = this.selectionEnd
            this@ChangePasswordFragment.newPasswordColumn.value().transformationMethod =
                if (this@ChangePasswordFragment.newPasswordColumn.value().transformationMethod != null) null else PasswordTransformationMethod()
            this@ChangePasswordFragment.newPasswordColumn.value().setSelection(start, end)
        }
    }

    /**
     * Same flip for the confirmation field.
     */
    fun onToggleNewPasswordConfirmVisibility() {
        newPasswordConfirmationColumn.value().apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (this.transformationMethod != null) R.drawable.ic_visible else R.drawable.ic_invisible, 0)
            val start = newPasswordConfirmationColumn.value().selectionStart
            val end = newPasswordConfirmationColumn.value().selectionEnd
            this@ChangePasswordFragment.newPasswordConfirmationColumn.value().transformationMethod =
                if (this@ChangePasswordFragment.newPasswordConfirmationColumn.value().transformationMethod != null) null else PasswordTransformationMethod()
            this@ChangePasswordFragment.newPasswordConfirmationColumn.value().setSelection(
                start,
                end
            )
        }
    }

    /**
     * Picks English or Indonesian strings by comparing the app language with "en", then handles
     * the first wrong-password flag that is true. Plain wrong password gives a red title and a
     * snackbar; the 3-to-4 case also shows a stored warning banner; the 5X case disables save and
     * shows the soft-ban banner without a snackbar. A response with none of the flags set changes
     * nothing.
     */
    override fun handleGenericError(response: GenericErrorResponse) = useContext { context ->
        val informationText = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
            response.localizedMessage?.en
        } else {
            response.localizedMessage?.id
        }

        val errorText = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
            response.errorData?.localizedMessage?.en
        } else {
            response.errorData?.localizedMessage?.id
        }

        when {
            response.isWrongPasswordLogin == true -> {
                passwordColumn.title().setTextColor(ContextCompat.getColor(context, R.color.tomato))
                showErrorSnackbar(informationText.orDash())
            }
            response.isWrongPasswordLogin3until4 == true -> {
                passwordColumn.title().setTextColor(ContextCompat.getColor(context, R.color.tomato))
                showErrorSnackbar(informationText.orDash())
                setMessage(errorText.toString(), true, R.drawable.ic_banner_warning_info)
                // Stores the banner and ban expiry before showBannerInfo, which reads them back
                // from StateUtil; reversing the two calls would show stale data.
                updateShowBanner(R.drawable.ic_banner_warning_info, response.errorCode, response.errorData)
                showBannerInfo()
            }
            response.isWrongPasswordLogin5X == true -> {
                passwordColumn.title().setTextColor(ContextCompat.getColor(context, R.color.tomato))
                // Disabled at once; showBannerInfo then starts the countdown when the error data
                // marks a soft ban.
                binding.btnSavePassword.isEnabled = false
                setMessage(errorText.toString(), true, R.drawable.ic_banner_softban)
                updateShowBanner(R.drawable.ic_banner_softban, response.errorCode, response.errorData)
                showBannerInfo()
            }
        }
    }


    /**
     * Writes text, colours and icon into the top banner: isWarningInfo selects the orange palette,
     * otherwise blue. isShowWarningCarousel hides only the text. The container's visibility is
     * left as it is.
     */
    fun setMessage(
        message: CharSequence,
        isWarningInfo: Boolean,
        icons: Int = R.drawable.ic_info_banner,
        isShowWarningCarousel: Boolean = false
    ) = useContext { context ->
        binding.textBanner.text = message

        binding.textBanner.visibility =
            if (isShowWarningCarousel) View.GONE else View.VISIBLE

        if (isWarningInfo) {
            binding.bannerTopInfoContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorOrangeWhite
                )
            )
            binding.textBanner.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.redColorOrange
                )
            )
            binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_orange)
            // Any exception from setting the icon is swallowed, leaving the previous icon in
            // place.
            try {
                binding.icBanner.setImageResource(icons)
            } catch (e: Exception) {
            }
        } else {
            binding.bannerTopInfoContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorBlueWhite
                )
            )
            binding.textBanner.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primary
                )
            )
            binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_blue)
            try {
                binding.icBanner.setImageResource(icons)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Rebuilds the banner from the stored BannerInfo. The container is shown only for the listed
     * codes, a soft ban starts the countdown from the stored expiry, and otherwise a non-zero
     * attempt count replaces the text.
     */
    fun showBannerInfo() = useContext { context ->
        val currentError = StateUtil.getShowInfoBanner()

        val informationInfoText =
            if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                currentError.errorData?.localizedMessage?.en
            } else {
                currentError.errorData?.localizedMessage?.id
            }

        if (informationInfoText != null) {
            // The stored icon is reapplied only when localized text exists; without an icon the
            // banner keeps its current style.
            currentError.icons?.let { icons -> setMessage(informationInfoText, true, icons.toInt()) }
        }

        // The banner is only shown for the wrong-password error codes
        binding.bannerTopInfoContainer.visibility =
            if (currentError.errorCode == "API-0126" || currentError.errorCode == "API-0127") View.VISIBLE else View.GONE

        // Rounded down to whole seconds, the same way as in onResume.
        if (currentError.errorData?.softBan?.orFalse() == true) {
            startCountDown(getDiffSoftBanTimeWithNow(StateUtil.getWrongChangePasswordSoftBanTime()) / START_MILLI_SECONDS * START_MILLI_SECONDS)
        }

        // Runs after setMessage, so the remaining-attempts sentence overwrites the localized text.
        if (currentError.errorData?.softBan.orFalse().not() && currentError.errorData?.remainingAttempt.isNullOrZero().not()) {
            setTextBanner(data = currentError)
        }
    }

    /**
     * Puts the remaining attempt count into the wrong-password string with bold formatting.
     */
    fun setTextBanner(data: BannerInfo) {
       binding.textBanner.text = context?.let {
           StringFormatUtils.setStringBoldWithData(it, R.string.login_banner_wrong_password, data.errorData?.remainingAttempt.toString())
       }
    }

    /**
     * Saves the banner for later display and the soft-ban expiry; a missing expiry stores null,
     * which later gives a difference near 0 and no countdown.
     */
    fun updateShowBanner(icons: Int, errorCode: String?, errorData: ErrorDataResponse?) {
        val showBanner = BannerInfo(icons = icons, errorCode = errorCode, errorData = errorData)
        StateUtil.setShowInfoBanner(showBanner)
        StateUtil.setWrongChangePasswordSoftBanTime(errorData?.softBannedExpiredAt)
    }

    /**
     * Opens the confirmation page with a default parameter object.
     */
    fun goToConfirmationChangePassword(isSuccess: Boolean) {
        val action = ChangePasswordFragmentDirections.actionToChangePasswordConfirmationFragment(
            param = ChangePasswordConfirmationParam()
        )
        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * Sends the forgot-password email page event with the Google Analytics tracker type.
     */
    fun handleForgotPasswordEmailEvent(params: TrackingEventHelper.Params) =
        trackingEventHelper.forgotPasswordEmailPageEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, params)

    override fun onBackPressed() {
        // The timer stops before the leave-confirmation sheet appears. The positive action leaves
        // through the base behaviour, and the negative action dismisses the sheet and restarts the
        // countdown from the stored expiry.
        timer?.cancel()
        hideKeyboard()
        showModalCancelChangePasswordConfirmation(
            onPrimaryClicked = {
                super.onBackPressed()
            },
            onSecondaryClicked = {
                dismissBottomSheetWidget()
                startCountDown(getDiffSoftBanTimeWithNow(StateUtil.getWrongChangePasswordSoftBanTime()) / START_MILLI_SECONDS * START_MILLI_SECONDS)
            }
        )
    }

    // Pads the form for the keyboard and keeps the focused field visible
    fun setupKeyboardVisibilityListener() {
        // Pads the toolbar by the status bar and sets the button's bottom margin to the navigation
        // bar plus 20 dp. Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.setPadding(0, systemBarInsets.top, 0, 0)

            val btnLayoutParams = binding.btnSavePassword.layoutParams as ViewGroup.MarginLayoutParams
            btnLayoutParams.bottomMargin = systemBarInsets.bottom + 20.dpToPx()
            binding.btnSavePassword.layoutParams = btnLayoutParams

            if (imeInsets.bottom > 0) {
                // The keyboard inset includes the navigation bar, so it is subtracted; an IME
                // bottom of 900 with a bar of 100 pads the form by 800.
                val keyboardHeight = imeInsets.bottom - systemBarInsets.bottom
                binding.llForm.setPadding(0, 0, 0, keyboardHeight)

                activity?.currentFocus?.let { focusedView ->
                    binding.scrollView.post {
                        scrollToViewAboveKeyboard(focusedView, keyboardHeight)
                    }
                }
            } else {
                binding.llForm.setPadding(0, 0, 0, 0)
            }

            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Scrolls just enough to lift the focused view's bottom 50 px above the keyboard top. With the
     * view's bottom at 1500, the scroll view's bottom at 1800 and an 800 keyboard, the visible
     * bottom is 1000, so it scrolls by 550.
     */
    fun scrollToViewAboveKeyboard(focusedView: View, keyboardHeight: Int) {
        val scrollViewLocation = IntArray(2)
        val focusedViewLocation = IntArray(2)

        binding.scrollView.getLocationInWindow(scrollViewLocation)
        focusedView.getLocationInWindow(focusedViewLocation)

        val focusedViewBottom = focusedViewLocation[1] + focusedView.height
        val scrollViewBottom = scrollViewLocation[1] + binding.scrollView.height
        val visibleBottom = scrollViewBottom - keyboardHeight

        if (focusedViewBottom > visibleBottom) {
            val scrollAmount = focusedViewBottom - visibleBottom + 50
            binding.scrollView.smoothScrollBy(0, scrollAmount)
        }
    }

    /**
     * Converts dp to pixels, truncating; 20 dp at density 2.75 gives 55.
     */
    fun Int.dpToPx(): Int {
        val density = resources.displayMetrics.density
        return (this * density).toInt()
    }

    /**
     * Returns milliseconds from now until the given UTC timestamp, which is negative once it has
     * passed. Null input, or a parse that returns null, compares two nearly simultaneous Calendar
     * instances and gives about 0; a parse exception gives 0.
     */
    fun getDiffSoftBanTimeWithNow(date: String?): Long {
        var diffTime: Long
        var diffInMillis: Long = 0
        try {
            val dateBefore = if (date != null) {
                DateUtils.stringToDate(
                    date,
                    DateUtils.DATE_FORMAT_UTC
                )
            } else {
                null
            }

            val dateAfter: Calendar = Calendar.getInstance()
            // Created after dateAfter, so with no date this difference is zero or a few
            // milliseconds, never negative.
            val dateBe: Calendar = Calendar.getInstance()

            if (dateBefore != null) {
                dateBe.time = dateBefore
            }

            val timeAfter: Long = dateBe.timeInMillis
            val timeBefore: Long = dateAfter.timeInMillis

            // Positive while the ban expiry is still in the future.
            diffInMillis = timeAfter - timeBefore
            diffTime = diffInMillis
        } catch (e: Exception) {
            diffInMillis = 0
            diffTime = diffInMillis
        }

        return diffTime
    }

    companion object

}
