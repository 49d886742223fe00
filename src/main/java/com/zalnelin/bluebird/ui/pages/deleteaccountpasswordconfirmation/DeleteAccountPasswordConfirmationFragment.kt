/*
 * Shows one password field for confirming account deletion, and reports through callbacks in the
 * navigation argument whether the field is valid and, once it is, what it contains. Each validity
 * check runs in the view model, which posts an error message resource id. The observer set up in
 * mainView turns that id into the widget's error state. The field starts masked, and tapping its
 * right-side icon switches masking on and off.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation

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
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.DeleteAccountPasswordConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountPasswordConfirmationFragment : BasePage() {
    val viewModel: DeleteAccountPasswordConfirmationViewModel by viewModel()
    lateinit var binding: DeleteAccountPasswordConfirmationFragmentBinding
    /**
     * Built in mainView. Any method that reads it before onViewCreated has run fails on the
     * uninitialised lateinit.
     */
    private lateinit var passwordColumn: InputTextViewWidget
    val args: DeleteAccountPasswordConfirmationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.delete_account_password_confirmation_fragment, container, false)
        // Needed so LiveData used by expressions in the layout is observed and pushed into the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: DeleteAccountPasswordConfirmationFragmentBinding, model: DeleteAccountPasswordConfirmationViewModel) {
        useContext { usableContext ->
            model.passwordValidationLiveData.observe(viewLifecycleOwner, ::handlePasswordFieldValidation)
            passwordColumn = InputTextViewWidget(usableContext, binding.itvPassword).apply {
                title().text = getString(R.string.delete_account_step_password)
                value().apply {
                    hint = getString(R.string.login_min_character_hint)
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Password input types can switch the field to a monospace font. Setting the
                    // typeface after inputType keeps the default font, so these two lines must
                    // stay in this order.
                    typeface = Typeface.DEFAULT
                    // Starts unmasked on purpose: the onTogglePasswordVisibility call after the
                    // widget is built flips it to masked and shows ic_invisible.
                    transformationMethod = null
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    EditTextUtils.disableCopyPasteOperations(this)

                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            showFocusedState()
                        } else if (value().text.isNotEmpty() && isValidatePassword()) {
                            showUnfocusedState()
                        }
                    }

                    setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            if (handleRightDrawableTouch(event)) {
                                onTogglePasswordVisibility()
                            }
                        }
                        false
                    }

                    showKeyboard(value())
                }
            }
            // The field is unmasked at this point, so hasTransformation is false: the icon becomes
            // ic_invisible and a PasswordTransformationMethod is applied.
            onTogglePasswordVisibility()

            passwordColumn.setTextBehaviour({
                // isValidatePassword runs up to three times per callback, and each run posts to
                // the LiveData. Because they post the same result, the error shown does not
                // change.
                passwordColumn.imgChecklist().visibility = if (isValidatePassword()) View.VISIBLE else View.GONE
                args.param.isValidatePassword.invoke(isValidatePassword())
                if (isValidatePassword()) {
                    // The password text goes to the callback only while it is valid, so the
                    // receiver never gets an invalid value from here.
                    args.param.passwordValue.invoke(passwordColumn.value().text.toString())
                }
            }, {})
            this.binding.viewModel = model
        }
    }

    /**
     * Has a side effect as well as returning a result: each call posts the matching error message
     * id, or null, to passwordValidationLiveData.
     */
    private fun isValidatePassword(): Boolean = viewModel.isValidatePassword(passwordColumn.value().text.toString())

    private fun handlePasswordFieldValidation(message: Int?) {
        this.passwordColumn.showErrorState(message?.let { getString(it) })
    }

    private fun onTogglePasswordVisibility() {
        val view = passwordColumn.value()
        val hasTransformation = view.transformationMethod != null
        // The icon shows what a tap will do. While masked (hasTransformation true) it shows
        // ic_visible, and masking is then removed.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasTransformation) R.drawable.ic_visible else R.drawable.ic_invisible, 0)
        // Selection is saved before swapping the transformation method and restored after it, so
        // the cursor stays where the user left it.
        val selectionStart = view.selectionStart
        val selectionEnd = view.selectionEnd
        view.transformationMethod = if (hasTransformation) null else PasswordTransformationMethod()
        view.setSelection(selectionStart, selectionEnd)
    }

    companion object {
        /**
         * Stores the param under the "param" key through toBundle, so the navArgs delegate can
         * read it back with fromBundle.
         */
        fun newInstance(param: DeleteAccountPasswordConfirmationParam) = DeleteAccountPasswordConfirmationFragment().apply {
            val args = DeleteAccountPasswordConfirmationFragmentArgs(param)
            arguments = args.toBundle()
        }
    }
}
