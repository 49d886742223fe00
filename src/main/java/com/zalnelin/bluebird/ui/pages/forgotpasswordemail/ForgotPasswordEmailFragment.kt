/*
 * Runs the forgot-password email screen: the user types an email, and the send button is enabled
 * only while the view model accepts the text. Tapping the button asks the view model to request a
 * reset. onCreateView must set binding first, because onViewCreated then wires the toolbar,
 * observers and input widget in mainView. A successful response navigates to the success screen
 * with the typed email. Generic errors and the toolbar back action both call
 * sendForgotPasswordEmailEvent, and the view model's event LiveData is forwarded to the tracking
 * helper.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.databinding.ForgotPasswordEmailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.EditTextUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordEmailFragment : BasePage() {

    val viewModel : ForgotPasswordEmailViewModel
            by viewModel()

    lateinit var binding: ForgotPasswordEmailFragmentBinding
    private lateinit var emailColumn: InputTextViewWidget

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.forgot_password_email_fragment,
            container,
            false)
        // Ties data-bound expressions in the layout to the view's lifecycle, so they update only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ForgotPasswordEmailFragmentBinding,
        model: ForgotPasswordEmailViewModel) {
        useContext { context ->
            binding.toolbar
                .initialize(this)
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    // Passes null for both the error code and the email, and does so before
                    // leaving the screen.
                    model.sendForgotPasswordEmailEvent(null, null)
                    onBackPressed()
                }
            binding.run {
                // Observers use viewLifecycleOwner, so they are removed with the view and re-added
                // on each new view. The validation stream uses plain observe, so null values still
                // reach its handler.
                model.forgotPasswordLiveData.observeNonNull(viewLifecycleOwner, ::forgotPasswordEmail)
                model.emailValidationLiveData.observe(viewLifecycleOwner, ::emailValidationLiveData)
                model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
                model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingWidget(it) }
                model.requestDataSentEventLiveData.observeNonNull(viewLifecycleOwner, ::handleForgotPasswordEmailEvent)
                emailColumn = InputTextViewWidget(context, itvEmail).apply {

                    title().text = getString(R.string.forgot_password_email)

                    value().hint = getString(R.string.forgot_password_email_hint)

                    value().imeOptions = EditorInfo.IME_ACTION_NEXT

                    EditTextUtils.disableCopyPasteOperations(value())

                    // Re-checks validity on every edit. Until the first edit, the button keeps
                    // whatever enabled state the layout gives it.
                    value().doOnTextChanged { text, _, _, _ ->
                        btnChangePassword.isEnabled = isValidateEmail(text.toString())
                    }
                }

                // Reads the field's text at click time, so the latest edit is what gets submitted.
                btnChangePassword.setOnClickListener { model.forgotPassword(emailColumn.value().text.toString()) }
                // Sets the layout's viewModel binding variable; inside run, this resolves to
                // binding.viewModel.
                viewModel = model
            }
        }
    }

    private fun forgotPasswordEmail(forgotPasswordResponse: ForgotPasswordResponse){
        // A null success counts as failure, and a failed response does nothing here.
        if (forgotPasswordResponse.success == true){
            val email = emailColumn.value().text.toString()
            val navigation = ForgotPasswordEmailFragmentDirections.actionToForgotPasswordSuccessFragment(email)
            findNavController().navigateSlideHorizontal(navigation)
        }
    }

    fun emailValidationLiveData(it: Int?){
        // A null value is passed on as null rather than being looked up as a string resource.
        emailColumn.showErrorState(it?.let { getString(it) })
    }

    fun isValidateEmail(it: String) = viewModel.isValidateEmail(it)

    override fun handleGenericError(response: GenericErrorResponse) {
        // Reports the error code with the current email before the base class handles the error.
        viewModel.sendForgotPasswordEmailEvent(response.errorCode,emailColumn.value().text.toString())
        super.handleGenericError(response)
    }

    private fun handleForgotPasswordEmailEvent(it: TrackingEventHelper.Params){
        trackingEventHelper.forgotPasswordEmailPageEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, it)
    }

    companion object
}
