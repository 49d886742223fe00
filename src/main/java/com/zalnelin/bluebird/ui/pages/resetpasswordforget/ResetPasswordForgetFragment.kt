/*
 * Lets the user pick a new password after a forgotten-password check. It wraps the password field
 * in an input widget, wires its listeners, and observes view-model LiveData for validation
 * messages, the create result, errors and loading. Each keystroke passes through a
 * whitespace-stripping filter, then onPasswordChangeListener recolours the title, while the
 * widget's after-text callback toggles the clear icon and the confirm button. Confirm calls
 * createNewPassword with the navigation-argument token and the typed text. A successful response
 * or a generic error both lead to onboarding. The isFromClearClicked flag links the clear-icon
 * listener to the text watcher.
 */
package com.zalnelin.bluebird.ui.pages.resetpasswordforget

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CreateNewPasswordResponse
import com.zalnelin.bluebird.databinding.ResetPasswordForgetFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordForgetFragment : BasePage() {

	lateinit var binding : ResetPasswordForgetFragmentBinding
	val viewModel : ResetPasswordForgetViewModel by viewModel()

	private lateinit var passwordColumn : InputTextViewWidget

	/**
	 * Set by the clear icon and read once by the next onTextChanged, so a clear leaves the title
	 * tomato-coloured instead of resetting it to primary.
	 */
	private var isFromClearClicked = false

	val args : ResetPasswordForgetFragmentArgs by navArgs()

	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View? {
		// attachToRoot is false because the fragment framework attaches the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.reset_password_forget_fragment, container, false)
		// Lets LiveData used in layout binding expressions update with this fragment's lifecycle.
		binding.lifecycleOwner  = this
		return binding.root
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?)  {
		super.onViewCreated(view, savedInstanceState)
		// Setup runs here, not in onCreateView, because the observers below need
		// viewLifecycleOwner, which exists only once the view is created.
		mainView(binding, viewModel)
	}

	fun mainView(binding: ResetPasswordForgetFragmentBinding, viewModel: ResetPasswordForgetViewModel) {
		useContext { context ->
			with(binding) {
				with(viewModel) {
					
					//region Observer
					resetPasswordFieldValidationLiveData.observe(viewLifecycleOwner, ::handlePasswordFieldValidation)
					createNewPasswordLiveData.observeNonNull(viewLifecycleOwner, ::handleCreateNewPassword)
					genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleCheckForgotPasswordError)
					networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
					loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, { handleLoadingWidget(it) })
					//endregion
					
					//region Setup toolbar
					trackingEventHelper = this@ResetPasswordForgetFragment.trackingEventHelper
					trackForgotPasswordNewPasswordLandingEvent()
					
					toolbar.initialize(this@ResetPasswordForgetFragment)
						.setActionButtonEnable(true)
						.setDivider(false)
						.setNavigationOnClickListener {
							onBackPressed()
						}
					//endregion

					toolbar.visibility = View.INVISIBLE
					
					//region Setup itv
					passwordColumn = itvPassword.let {
						
						val passwordColumn = InputTextViewWidget(context, it)
						passwordColumn.apply {
							
							title().text = getString(R.string.reset_password_new_password_title)
							
							value().apply {
								hint = getString(R.string.reset_password_new_password_hint)
								// A password variation makes the EditText switch to a monospace
								// typeface, so the next line resets it to the default.
								inputType = InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
								typeface = Typeface.DEFAULT
								// Starts unmasked only briefly: the toggle call after this block
								// sees a null method, treats the field as visible and applies
								// PasswordTransformationMethod, so the field opens masked.
								transformationMethod = null
								imeOptions = EditorInfo.IME_ACTION_DONE
								EditTextUtils.disableCopyPasteOperations(this)
								// Losing focus switches to the unfocused look only for non-empty
								// valid text; empty or invalid input keeps its current state.
								onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
					                if (hasFocus) {
					                    showFocusedStatePrimaryLine()
					                    return@OnFocusChangeListener
					                }
					
					                if (text.isNotEmpty() && isValidPassword()) {
					                    showUnfocusedState()
					                }
					            }
								addTextChangedListener(object: TextWatcher {
									override fun afterTextChanged(s : Editable?){
									}
					
									override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {
									}
									
									override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {
										onPasswordChangeListener(s)
									}
								})
								
								// Replaces the whole filter array. Each inserted chunk is returned
								// without whitespace, so pasting "ab c" inserts "abc".
								filters = arrayOf(
									InputFilter { source : CharSequence, _ : Int, _ : Int, _ : Spanned, _ : Int, _ : Int ->
										source.toString().filterNot(Char::isWhitespace)
									}
								)
								
								setOnTouchListener(View.OnTouchListener { _, event ->
									if(event.action == MotionEvent.ACTION_UP) {
										if (handleRightDrawableTouch(event)) {
											onTogglePasswordVisibility()
										}
									}
									// Returning false lets the EditText still process the touch,
									// so cursor placement keeps working beside the eye-icon
									// handling.
									false
								})
								
								showKeyboard(this)
							}
						}

						passwordColumn
					}
					onTogglePasswordVisibility()
					// After each change the clear icon is shown only for non-empty text, and
					// confirm is enabled only when the text is non-empty and passes
					// validatePasswordField.
					passwordColumn.setTextBehaviour(onAfterTextChanged = {
						with(passwordColumn.clearIcon()) {
							visibility = if (passwordColumn.value().text.isNotEmpty()) View.VISIBLE else View.GONE
						}
						btnConfirmation.isEnabled = isValidPassword() && passwordColumn.value().text.isNotEmpty()
					}, onPastePhoneNumber = {
						return@setTextBehaviour
					})
					
					passwordColumn.clearIcon().setOnClickListener {
						isFromClearClicked = true
						// Setting empty text fires onTextChanged, which sees the flag set just
						// before and takes the clear branch.
						passwordColumn.value().setText("")
					}
					btnConfirmation.setOnClickListener {
						trackForgotPasswordClickConfirmEvent()
						// A missing verificationToken argument is sent as an empty string.
						val verificationToken = args.verificationToken ?: ""
						createNewPassword(verificationToken, passwordColumn.value().text.toString())
					}
					//endregion
					
					this@ResetPasswordForgetFragment.binding.viewModel = viewModel
				}
			}
		}
	}

	//region Observed to this
	fun handleCreateNewPassword(createNewPasswordResponse: CreateNewPasswordResponse) {
		// success is compared with true, so a null success is handled as a failure and shows the
		// error snackbar.
		if (createNewPasswordResponse.success == true) {
			showSuccessSnackbar(createNewPasswordResponse.message)
			navigateSlideHorizontal(true, navDirections = ResetPasswordForgetFragmentDirections.actionToOnBoardingFragment())
		} else {
			showErrorSnackbar(createNewPasswordResponse.message)
		}
	}

	/**
	 * Even after the generic error is shown, the user is sent back to onboarding.
	 */
	private fun handleCheckForgotPasswordError(response: GenericErrorResponse) {
		handleGenericError(response)

		val action = ResetPasswordForgetFragmentDirections.actionToOnBoardingFragment()

		findNavController().safeNavigate(action)
	}

	private fun handlePasswordFieldValidation(resId: Int?) {
		// A null resource id is passed on as a null message rather than being resolved.
		passwordColumn.showErrorStateLogin(resId?.let(this::getString))
	}
	//endregion

	private fun onPasswordChangeListener(changedText: CharSequence?){
		// Colours follow a fixed order: a clear gives tomato and stops; otherwise primary is set
		// first and then replaced by tomato only for non-empty invalid text. Empty text therefore
		// stays primary.
		val ctx = passwordColumn.value().context
		if (isFromClearClicked) {
			isFromClearClicked = false
			passwordColumn.title().setTextColor(ContextCompat.getColor(ctx, R.color.tomato))
			return
		}

		passwordColumn.title().setTextColor(ContextCompat.getColor(ctx, R.color.primary))
		if (changedText?.isNotEmpty()!! && !isValidPassword()) {
			passwordColumn.title().setTextColor(ContextCompat.getColor(ctx, R.color.tomato))
		}

	}
	
	private fun onTogglePasswordVisibility() {
		passwordColumn.value().apply {
			// A non-null transformation means the text is masked. That state picks the eye
			// drawable, then the method is swapped: masked becomes plain, plain becomes masked.
			val isHidden = this.transformationMethod != null
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				if (isHidden) R.drawable.ic_visible_light_grey else R.drawable.ic_invisible_light_grey, 0
			)
			// The selection is captured before the swap and restored afterwards, keeping the
			// cursor where the user left it.
			val start = this.selectionStart
			val end = this.selectionEnd
			val passwordTranform = PasswordTransformationMethod()
			this.transformationMethod = if (isHidden) null else passwordTranform
			this.setSelection(start, end)
		}
	}
	
	private fun isValidPassword() : Boolean {
		// Validity is decided entirely by the view model from the field's current text.
		return viewModel.validatePasswordField(passwordColumn.value().text.toString())
	}

	companion object
}
