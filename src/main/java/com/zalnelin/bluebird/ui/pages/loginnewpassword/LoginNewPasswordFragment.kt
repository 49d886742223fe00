/*
 * Shows a password screen for a session token passed in navigation arguments, checks the password
 * as it is typed, and signs in through the view model before going to the main screen.
 * onCreateView inflates the binding, and onViewCreated then calls mainView. mainView registers the
 * LiveData observers, sets up the toolbar and password widget, and wires the login and
 * forgot-password buttons. The field passwordColumn is assigned inside mainView and then read by
 * the validation, toggle and error helpers. Sign-in results come back through loginLiveData to
 * gotoMain, which updates tracking profiles and navigates on.
 */
package com.zalnelin.bluebird.ui.pages.loginnewpassword

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.databinding.LoginNewPasswordFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.login.LoginFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginNewPasswordFragment : BasePage() {

    lateinit var binding: LoginNewPasswordFragmentBinding
    /**
     * Set only inside mainView. isValidatePassword, onTogglePasswordVisibility and
     * handlePasswordFieldValidation all read it, so calling any of them before mainView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passwordColumn: InputTextViewWidget
    val viewModel: LoginNewPasswordViewModel by viewModel()
    /**
     * The login button reads sessionToken from these arguments. When it is null, tapping login
     * does nothing.
     */
    val args: LoginNewPasswordFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.login_new_password_fragment, container, false
        )

        // Ties data-bound LiveData in the layout to the view's lifetime rather than the
        // fragment's, so updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding field is passed in as the parameter, so inside mainView both binding names
        // refer to the same object.
        mainView(binding, viewModel)
    }

    /**
     * The whole body runs inside useContext, and usableContext is the only context it uses to
     * build the password widget.
     */
    fun mainView(
            binding: LoginNewPasswordFragmentBinding,
            model: LoginNewPasswordViewModel
    ) = useContext { usableContext ->

        model.trackingEventHelper = trackingEventHelper

        // Uses plain observe rather than observeNonNull, so a null value still reaches the handler
        // and clears the error shown on the field.
        model.passwordValidationLiveData
                .observe(viewLifecycleOwner, ::handlePasswordFieldValidation)

        model.loginLiveData
                .observeNonNull(viewLifecycleOwner, this@LoginNewPasswordFragment::gotoMain)
        model.genericErrorLiveData
                .observeNonNull(viewLifecycleOwner, this@LoginNewPasswordFragment::handleGenericError)
        model.networkErrorLiveData
                .observeNonNull(viewLifecycleOwner, this@LoginNewPasswordFragment::handleNetworkError)
        model.loadingWidgetLiveData
                .observeNonNull(viewLifecycleOwner, this@LoginNewPasswordFragment::handleLoadingWidget)

        // Initialize data binding variables
        this@LoginNewPasswordFragment.binding.viewModel = model

        binding.toolbar
                .initialize(this@LoginNewPasswordFragment)
                .setTitle(" ")
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    onBackPressed()
                }

        // Wraps the itvPassword view of the layout; this wrapper becomes passwordColumn.
        InputTextViewWidget(usableContext, binding.itvPassword).apply {
            title().text = getString(R.string.login_password)

            value().apply {
                hint = getString(R.string.login_min_character_hint)

                inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Set after inputType so the password variation does not leave the field in a
                // different font.
                typeface = Typeface.DEFAULT
                // Starts unmasked on purpose: the toggle call below sees null and switches the
                // field to masked with the ic_invisible icon.
                transformationMethod = null
                imeOptions = EditorInfo.IME_ACTION_DONE

                // Disable copy-paste feature
                EditTextUtils.disableCopyPasteOperations(this)

                // Losing focus restores the unfocused look only when the text is non-empty and
                // valid. Otherwise the current state, such as an error, is left in place.
                this.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                showFocusedState()
                            } else if (value().text.isNotEmpty() && isValidatePassword()) {
                                showUnfocusedState()
                            }
                        }

                // Returns false so the EditText still handles the touch itself (focus, caret). The
                // visibility toggle runs only on ACTION_UP when handleRightDrawableTouch reports a
                // hit on the right drawable.
                this.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (handleRightDrawableTouch(event)) {
                            onTogglePasswordVisibility()
                        }
                    }
                    return@setOnTouchListener false
                }
            }

            showKeyboard(value())
            passwordColumn = this
            // Must come after passwordColumn is assigned, because the toggle reads it.
            onTogglePasswordVisibility()

            // In the first callback the checklist icon is shown only for a valid password. The
            // login button's enabled state is copied from that icon's visibility, so the two never
            // disagree.
            setTextBehaviour({
                imgChecklist().visibility = if (isValidatePassword()) View.VISIBLE else View.GONE
                binding.btnLogin.isEnabled = imgChecklist().visibility == View.VISIBLE
            }, {})
        }

        // Login button action
        binding.btnLogin.setOnClickListener {
            // Hides the keyboard before the sign-in call and sends the current text of the field
            // along with the token.
            args.sessionToken?.let {
                hideKeyboard()

                model.getFirebaseTokenBeforeSignIn(it, passwordColumn.value().text.toString())
            }
        }

        // Forgot password button action
        binding.tvForgotPassword.setOnClickListener {
            // Uses the action generated for the login fragment rather than this fragment's
            // directions.
            val action = LoginFragmentDirections.actionToForgotPasswordEmailFragment()
            findNavController().navigateSlideHorizontal(action)
        }
    }

    /**
     * Function to validate form
     */
    private fun isValidatePassword(): Boolean {
        // Delegates to the view model with the field's current text, so the result always reflects
        // what is on screen now.
        return viewModel.isValidatePassword(passwordColumn.value().text.toString())
    }

    /**
     * Function to handle password field validation
     */
    private fun handlePasswordFieldValidation(error: Int?) {
        // A null error is passed through as null. A non-null value is treated as a string resource
        // id and resolved first.
        passwordColumn.showErrorState(error?.let { getString(error) })
    }

    /**
     * Function to toggle password visibility
     */
    fun onTogglePasswordVisibility() = with(passwordColumn.value()) {
        // A non-null transformation means the text is masked. For example, when masked, visible is
        // true, the icon becomes ic_visible and the transformation is cleared so the text shows;
        // the next call reverses this.
        val visible = transformationMethod != null
        val drawable = if (visible) R.drawable.ic_visible else R.drawable.ic_invisible
        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

        // Saves the selection because replacing the transformation method can move the caret, and
        // setSelection puts it back where the user left it.
        val start = selectionStart
        val end = selectionEnd
        transformationMethod = if (visible) null else PasswordTransformationMethod()
        setSelection(start, end)
    }

    /**
     * Function to goto Main
     */
    private fun gotoMain(user: User?) {

        // A null user still goes to the main screen, but the profile updates and login tracking
        // are skipped.
        if (user != null) {
            // set CleverTap profile parameters
            trackingEventHelper.setUserProfile(
                    TrackerTypeEnum.CLEVERTAP.value,
                    param = TrackingEventHelper.Params(
                            user = user,
                            language = getString(R.string.general_language)
                    )
            )

            // set Smartech profile parameters
            trackingEventHelper.setUserProfile(
                    TrackerTypeEnum.SMARTECH.value,
                    param = TrackingEventHelper.Params(
                            user = user,
                            language = getString(R.string.general_language)
                    )
            )

            // Runs after both profile updates, so the login event is recorded once those profiles
            // are set.
            viewModel.trackLoginSuccessEvent(user)
        }

        val action = LoginNewPasswordFragmentDirections.actionToMainFragment(MainParam())
        findNavController().navigateSlideHorizontal(action, navigateBackId = R.id.mainFragment, includeNavigateBackId = true)
    }

    companion object
}
