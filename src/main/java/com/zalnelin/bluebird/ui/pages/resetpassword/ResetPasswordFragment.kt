/*
 * Drives a password-reset screen reached through a deep link whose path is reset_password/{token}.
 * When the view is created, the fragment subscribes to the view model's live data, checks the
 * token taken from the activity intent, and sets up the masked password input; a path that doesn't
 * match sends the user to onboarding. Each tap on the confirmation button reads the token again
 * and passes it, with the typed password, to resetPassword. Results come back through the
 * observers: an invalid token or a generic error returns to onboarding, while a successful reset
 * shows a snackbar and moves on to the phone number screen.
 */
package com.zalnelin.bluebird.ui.pages.resetpassword

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.ResetPasswordResponse
import com.zalnelin.bluebird.databinding.ResetPasswordFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingFragmentDirections
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : BasePage() {

    lateinit var binding: ResetPasswordFragmentBinding

    val viewModel: ResetPasswordViewModel by viewModel()

    private lateinit var passwordColumn: InputTextViewWidget

    /**
     * Turns false on the first text change, so the checklist icon's visibility is updated only
     * from the second change onward.
     */
    private var firstInputPassword: Boolean = true

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.reset_password_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun mainView(binding: ResetPasswordFragmentBinding, model: ResetPasswordViewModel) = useContext { ctx ->

        model.apply {
            // A plain Observer is used here, unlike the others, so a null message id also reaches
            // handlePasswordFieldValidation.
            resetPasswordFieldValidationLiveData.observe(viewLifecycleOwner, Observer { handlePasswordFieldValidation(it) })
            resetPasswordActionLiveData.observeNonNull(viewLifecycleOwner) { handleResetPassword(it) }
            checkForgotPasswordLiveData.observeNonNull(viewLifecycleOwner){ handleCheckForgotPassword(it) }
            genericErrorLiveData.observeNonNull(viewLifecycleOwner) { handleCheckForgotPasswordError(it) }
            networkErrorLiveData.observeNonNull(viewLifecycleOwner) { handleNetworkError(it) }
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingWidget(it) }
        }

        // Deep link path is expected as reset_password/{token}
        val segmens = activity?.intent?.data?.pathSegments
        // The token is the second segment: for the path /reset_password/abc the segments are
        // ["reset_password", "abc"] and the token is "abc". For the path /reset_password alone the
        // token is null, so the else branch navigates away.
        val token = segmens?.getOrNull(1)
        if (segmens?.getOrNull(0) == "reset_password" && token != null) {
            model.checkForgotPassword(token)
        } else {
            findNavController().safeNavigate(ResetPasswordFragmentDirections.actionToOnBoardingFragment())
        }

        binding.toolbar.initialize(this@ResetPasswordFragment).setActionButtonEnable(true).setDivider(false)
            .setNavigationOnClickListener { onBackPressed() }

        passwordColumn = InputTextViewWidget(ctx, binding.itvPassword).apply {
            title().text = getString(R.string.reset_password_new_password_title)

            value().apply {
                hint = getString(R.string.reset_password_new_password_hint)

                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                typeface = Typeface.DEFAULT

                transformationMethod = PasswordTransformationMethod()
                imeOptions = EditorInfo.IME_ACTION_DONE

                EditTextUtils.disableCopyPasteOperations(this)

                // Gaining focus always shows the focused state, but losing it shows the unfocused
                // state only when the password is valid, so an invalid field keeps its current
                // look.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    when {
                        hasFocus -> showFocusedState()
                        isValidPassword() -> showUnfocusedState()
                    }
                }

                doOnTextChanged { text, _, _, _ -> onPasswordChangeListener(text) }

                // Returning false lets the EditText still handle the touch itself; only an
                // ACTION_UP that lands on the right drawable toggles visibility.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP && handleRightDrawableTouch(event)) onTogglePasswordVisibility()
                    false
                }
            }
        }

        val segmen = segmens
        // The token is read from the captured segments on every tap; without a second segment the
        // tap does nothing.
        binding.btnConfirmation.setOnClickListener {
            segmen?.getOrNull(1)?.let { it1 ->
                model.resetPassword(it1, passwordColumn.value().text.toString() )
            }
        }

        // Hands the model to the layout's data binding.
        this.binding.viewModel = model
    }

    fun handleResetPassword(resetPassword: ResetPasswordResponse) {
        if (resetPassword.success == true) {
            showSuccessSnackbar(getString(R.string.forgot_password_success_change))
            // The user is taken to onboarding first, because the next action comes from
            // OnBoardingFragmentDirections and is meant to start from that destination.
            findNavController().safeNavigate(ResetPasswordFragmentDirections.actionToOnBoardingFragment())
            findNavController().navigateSlideHorizontal(OnBoardingFragmentDirections.actionToPhoneNumberFragment())
        }
    }

    fun handleCheckForgotPassword(checkForgotPasswordResponse: CheckForgotPasswordResponse) {
        // A null success counts as failure too, because only an explicit true is accepted.
        if (checkForgotPasswordResponse.success != true) {
            showErrorSnackbar(getString(R.string.reset_password_token_invalid))
            findNavController().safeNavigate(ResetPasswordFragmentDirections.actionToOnBoardingFragment())
        }
    }

    fun handleCheckForgotPasswordError(response: GenericErrorResponse) {
        handleGenericError(response)
        findNavController().safeNavigate(ResetPasswordFragmentDirections.actionToOnBoardingFragment())
    }

    private fun onPasswordChangeListener(text: CharSequence?) {
        passwordColumn.value().apply {
            // On later changes, the checklist icon shows when the password is valid and is hidden
            // (GONE) when it isn't.
            if (!firstInputPassword) passwordColumn.imgChecklist().visibility = if (isValidPassword()) View.VISIBLE else View.GONE
            else firstInputPassword = false
            // The right icon is cleared for empty text; otherwise it is ic_visible while the text
            // is plain (no transformation) and ic_invisible while it is masked. The !! assumes the
            // callback never passes null text.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (text!!.isNotEmpty()) {
                if (transformationMethod == null) R.drawable.ic_visible else R.drawable.ic_invisible
            } else 0, 0)
        }
    }

    private fun onTogglePasswordVisibility() {
        passwordColumn.value().apply {
            // True when the text is currently plain; in that case it is masked again and the icon
            // becomes ic_invisible, otherwise the mask is removed and the icon becomes ic_visible.
            val showPassword = transformationMethod == null
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (showPassword) R.drawable.ic_invisible else R.drawable.ic_visible, 0)
            // The selection is saved before the transformation changes and restored after it, so
            // the cursor stays where it was.
            val selectionStart = selectionStart
            val selectionEnd = selectionEnd
            transformationMethod = if (showPassword) PasswordTransformationMethod() else null
            setSelection(selectionStart, selectionEnd)
        }
    }

    /**
     * The result comes from the view model's validatePasswordField applied to the field's current
     * text.
     */
    fun isValidPassword() = viewModel.validatePasswordField(passwordColumn.value().text.toString())

    private fun handlePasswordFieldValidation(message: Int?) {
        // The message is a string resource id; a null id is passed to showErrorState as null.
        passwordColumn.showErrorState(message?.let { getString(it) })
    }

}
