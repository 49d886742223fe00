/*
 * Shows an input sheet configured by a ModalInputTextParam from the navigation arguments, and
 * reports the result through that param's onResult and onCancel callbacks. initObserver connects
 * error and tip-alert LiveData to handlers and hands the view model to the binding. initPage seeds
 * the view model, attaches a text watcher, fills the field and wires Save. Tip input is cut down
 * to digits, checked against the order through the view model and passed back as rupiah text.
 * Errors flagged as custom-tip alerts come back through handleGenericError into
 * alertCustomTipMessage, whose observer switches the warning styling.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtext

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalInputTextFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orEmpty
import com.zalnelin.bluebird.utils.extension.parseIntegerOnly
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalInputTextFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: ModalInputTextFragmentBinding
    val viewModel: ModalInputTextViewModel by viewModel()
    val args: ModalInputTextFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_input_text_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        val binding = this.binding

        viewModel.apply {
            // handleGenericError below sends custom-tip alerts to alertCustomTipMessage instead of
            // the base error handling.
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            alertCustomTipMessage.observe(viewLifecycleOwner, ::onAlertChange)
        }

        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()

        // Runs before the watcher is attached because the watcher calls into the view model.
        viewModel.initPage(args.param)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = binding.input
                // Detached while editing the text so changes made here don't re-trigger this watcher
                input.removeTextChangedListener(this)

                val charText = input.text.toString()

                // Keeps only digits, so "Rp 12.500" becomes "12500".
                val cleanStr = input.text.toString().replace("[^\\d]".toRegex(), "")
                if (args.param.isCurrency) {
                    // For non-tip currency fields a leading zero is dropped, so "05" becomes "5".
                    // The rewrite happens with the listener detached, and the early return skips
                    // the clear-icon update for this pass.
                    if (charText.firstOrNull().orEmpty() == "0" && !args.param.isTip) {
                        input.setText(charText.substring(1))
                        input.addTextChangedListener(this)
                        return
                    }
                }

                if (args.param.isTip) {
                    // Tip text starting with "0" sends empty text to the view model instead of a
                    // value.
                    if (charText.isNotEmpty() && charText.firstOrNull().orEmpty() == "0") {
                        viewModel.doOnTextChanged("")
                    } else if (charText.isNotEmpty() && cleanStr.isNotEmpty()) {
                        // Validation only runs when orderId is present; its result comes back
                        // asynchronously through alertCustomTipMessage.
                        args.param.orderId?.toLong()?.let { viewModel.validateCustomTip(it, cleanStr.toDouble()) }
                        viewModel.doOnTextChanged(cleanStr.toDouble().toRupiah())
                    } else if (charText.isEmpty()) {
                        // Clearing the tip field also clears any warning left from an earlier
                        // validation.
                        onWarningVisible(false)
                    }

                    // Keeps the caret at the end after the tip branches run.
                    input.setSelection(input.text.length)
                } else {
                    viewModel.doOnTextChanged(charText)
                }

                viewModel.enabledClearIcon.value = charText.isNotEmpty()
                input.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }

        binding.apply {
            input.isEnabled = true
            input.addTextChangedListener(textWatcher)
            // Because the watcher is already attached, this initial value goes through the same
            // formatting. For number fields a null or zero parsed value leaves the field empty so
            // the hint shows.
            input.setText(if (args.param.isNumber) {
                args.param.value.parseIntegerOnly().let {
                    if (!it.isNullOrZero()) it.toString() else ""
                }
            } else {
                args.param.value
            })
            input.hint = args.param.hint
            // An empty buttonText falls back to the generic save label.
            btnSave.text = args.param.buttonText.ifEmpty { getString(R.string.general_save) }
            input.requestFocus()
            viewModel.enabledClearIcon.value = input.text.isNotEmpty()

            if (args.param.isNumber) {
                input.inputType = InputType.TYPE_CLASS_NUMBER
            }

            // Selecting the prefilled text lets the first keystroke replace it.
            input.selectAll()

            btnSave.setOnClickListener {
                if (args.param.isTip) {
                    // Tip results are returned as digits only, dropping the rupiah formatting.
                    args.param.onResult.invoke(input.text.toString().replace("[^\\d]".toRegex(), ""))
                } else {
                    args.param.onResult.invoke(input.text.toString())
                }

                // A disabled input tells onCloseBottomSheet that Save already ran, so onCancel is
                // not invoked as well.
                input.isEnabled = false
                dismissBottomSheetWidget()
            }

            bannerInfoWidget.isVisible = args.param.isBannerInfoVisible
            // The banner is bound only when a nonzero message is given, though its visibility
            // follows isBannerInfoVisible either way.
            if (!args.param.bannerInfoMessage.isNullOrZero()) {
                bannerInfoWidget.bind(args.param.bannerInfoMessage.orZero())
            }
        }
    }

    /**
     * Invokes onCancel only while the input is still enabled, meaning Save has not run, then
     * disables it when isSafe allows.
     */
    fun onCloseBottomSheet() {
        binding.apply {
            if (input.isEnabled) {
                args.param.onCancel.invoke()
            }
            if (isSafe()) input.isEnabled = false
        }
    }

    /**
     * For package-type inputs the error text is ignored and only the Save state is rechecked.
     */
    fun onAlertChange(errorMessage: String?) {
        if (args.param.isPackageType) {
            onPackageTypeChanged()
        } else {
            onWarningVisible(errorMessage?.isNotEmpty() == true)
        }
    }

    /**
     * Save is enabled whenever there is text; with empty text it follows isEnable, which defaults
     * to false.
     */
    fun onPackageTypeChanged(isEnable: Boolean = false) {
        val text = binding.input.text.toString()
        binding.btnSave.isEnabled = if (text.isNotEmpty()) {
            true
        } else {
            isEnable
        }
    }

    /**
     * The warning state tints title and input with tomato and disables Save; clearing it restores
     * primary and re-enables Save.
     */
    fun onWarningVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvWarningText.isVisible = true
            binding.modalTitle.setTextColor(resources.getColor(R.color.tomato))
            binding.input.backgroundTintList = resources.getColorStateList(R.color.tomato, null)
            binding.btnSave.isEnabled = false
        } else {
            binding.tvWarningText.isVisible = false
            binding.modalTitle.setTextColor(resources.getColor(R.color.primary))
            binding.input.backgroundTintList = resources.getColorStateList(R.color.primary, null)
            binding.btnSave.isEnabled = true
        }
    }

    override fun handleGenericError(response: GenericErrorResponse) {
        response.apply {
            useContext {
                // Any language other than "en", including the "in" default, uses the id message. A
                // null localizedMessage yields null, which onAlertChange treats as no warning.
                val appLanguage = LocaleHelper.retrieveAppLanguage(it, "in")
                val errorMessage = if (appLanguage == "en") {
                    localizedMessage?.en
                } else {
                    localizedMessage?.id
                }

                if (isCustomTipAlert) {
                    viewModel.alertCustomTipMessage.value = errorMessage
                } else {
                    super.handleGenericError(response)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the same argument bundle that navArgs reads, so direct instances and navigation
         * get identical params.
         */
        fun newInstance(param: ModalInputTextParam): ModalInputTextFragment =
            ModalInputTextFragment().apply {
                arguments = ModalInputTextFragmentArgs(param).toBundle()
            }
    }
}
