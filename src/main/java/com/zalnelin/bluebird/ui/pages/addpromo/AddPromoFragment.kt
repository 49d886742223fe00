/*
 * Shows a promo-code input and hands the entered code back through the callback carried in the
 * fragment's argument. newInstance stores that argument, and navArgs reads it back. mainView
 * builds an InputTextViewWidget around the layout's itvPromoCode view, seeds it with the passed
 * code, and attaches filters and listeners. Text changes, focus changes and pastes go through
 * onTextChanges or the focus listener, which use isPromoCodeInvalid to choose the error, focused
 * or unfocused look. EZPAY only swaps the title, hint and paste label, and hides the title while
 * the field is blank.
 */
package com.zalnelin.bluebird.ui.pages.addpromo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.AddPromoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.useContext

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPromoFragment : BaseFragment() {

    companion object {
        /**
         * Stores param under the "param" key, which is the entry args parses back.
         */
        fun newInstance(param: AddPromoParam) : AddPromoFragment {
            return AddPromoFragment()
                .apply {
                    arguments = AddPromoFragmentArgs(
                        param
                    ).toBundle()
                }
        }
    }

    val viewModel: AddPromoViewModel by viewModel()
    lateinit var binding : AddPromoFragmentBinding
    /**
     * Parsed lazily from arguments on first access, so a missing "param" entry makes fromBundle
     * throw here.
     */
    val args : AddPromoFragmentArgs by navArgs()
    /**
     * Set at the end of mainView; the Apply button reads the code through it.
     */
    lateinit var promoColumn: InputTextViewWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_promo_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding : AddPromoFragmentBinding, viewModel: AddPromoViewModel) {
        useContext { ctx ->

            this.binding.viewModel = viewModel

            val widget = InputTextViewWidget(ctx, binding.itvPromoCode)

            if (args.param.sourceCategory != CategoryEnum.EZPAY) widget.title().text = getString(R.string.add_promo_title)
            else widget.title().text = getString(R.string.add_promo_easy_ride_title)

            val textPromo = widget.value()
            // Set before the filters and listeners are attached, so the passed code is not
            // uppercased or stripped and no TextWatcher fires; getValidationPromo picks the
            // initial look instead.
            textPromo.setText(args.param.promotionCode)
            getValidationPromo(widget, textPromo)
            textPromo.hint = if (args.param.sourceCategory != CategoryEnum.EZPAY) getString(R.string.add_promo_hint) else getString(R.string.add_promo_easy_ride_title)

            textPromo.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                // Filters run in order, each on the previous output: "ab c" becomes "AB C", then
                // "ABC".
                filters = arrayOf(
                    InputFilter.AllCaps(),
                    // Strips spaces from the typed or pasted text
                    InputFilter { source, _, _, _, _, _ ->
                        val filtered = source.toString()
                        if (filtered.contains(" ")) filtered.replace(" ", "")
                        else null
                    })
                imeOptions = EditorInfo.IME_ACTION_DONE
            }.apply {
                // Run once by hand so the clear icon, paste button and title match the seeded
                // text; it can replace getValidationPromo's look, e.g. a valid code ends focused
                // without animation.
                onTextChanges(textPromo.text, textPromo, widget)
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        when {
                            isPromoCodeInvalid(textPromo.text) -> widget.showErrorState(getString(R.string.add_promo_error_message))
                            else -> showFocusedState(widget, textPromo)
                        }
                    } else {
                        // Leaving an empty field keeps whatever state it already shows.
                        if (widget.value().text.isNotEmpty()) {
                            widget.showUnfocusedState()
                        }
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) = Unit

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        onTextChanges(s, textPromo, widget)
                    }
                })
                setOnTouchListener { _, event ->
                    if (handleRightDrawableTouch(event)) {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            text.clear()
                        }
                    }
                    // Returning false leaves the touch unconsumed so the EditText still handles
                    // focus and cursor; the clear fires onTextChanged, which drops the cross and
                    // shows the paste button.
                    false
                }
            }

            if (args.param.sourceCategory == CategoryEnum.EZPAY) {
                widget.buttonPaste().text = getString(R.string.general_action_paste_easy_ride)
            }

            widget.buttonPaste().setOnClickListener { v ->
                handleOnClickPaste(v, widget.value())
            }
            promoColumn = widget

            binding.btnApply.setOnClickListener {
                dismissBottomSheetWidget()
                hideKeyboard()
                args.param.onApplyClicked.invoke(promoColumn.value().text.toString(), false, -1, null, null)
            }
        }
    }

    fun onTextChanges(s: CharSequence?, textPromo: EditText, widget: InputTextViewWidget) {
        // EZPAY with a blank field hides the title; any other category or any non-blank text shows
        // it.
        widget.title().visibility = if (args.param.sourceCategory == CategoryEnum.EZPAY && s.isNullOrBlank()) View.GONE else View.VISIBLE
        textPromo.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (s != null && s.isNotEmpty()) R.drawable.ic_circle_cross else 0, 0)
        widget.showButtonPaste(s == null || s.isEmpty())
        // The invalid check comes first, so text equal to a rejected code shows the error.
        when {
            isPromoCodeInvalid(s) -> widget.showErrorState(getString(R.string.add_promo_error_message))
            s.toString().isBlank() -> widget.showUnfocusedState()
            else -> showFocusedStateWithoutAnimation(widget, textPromo)
        }
    }

    fun isPromoCodeInvalid(s: CharSequence?): Boolean {
        // True only when the text exactly equals a non-blank passed code flagged invalid; with
        // "ABC" rejected, typing "ABCD" clears the error and deleting back to "ABC" restores it.
        return s.toString() == args.param.promotionCode && args.param.promotionCode.isNotBlank() && !args.param.isValid
    }

    fun getValidationPromo(widget: InputTextViewWidget, promoField: EditText) {
        // Judges only the passed code and its isValid flag, not the field's current text.
        when {
            args.param.promotionCode.isNotEmpty() && !args.param.isValid -> widget.showErrorState(getString(R.string.add_promo_error_message))
            args.param.promotionCode.isNotEmpty() && args.param.isValid -> showFocusedState(widget, promoField)
            else -> widget.showUnfocusedState()
        }
    }

    fun showFocusedState(widget: InputTextViewWidget, promoField: EditText) {
        showFocusedStateWithoutAnimation(widget, promoField)
        // Adds the underline animation; used on focus and for an initially valid code.
        widget.animateUnderline()
    }

    fun showFocusedStateWithoutAnimation(widget: InputTextViewWidget, promoField: EditText) {
        widget.underline().background = ContextCompat.getDrawable(promoField.context, R.color.primary)
        widget.title().setTextColor(
            ContextCompat.getColor(promoField.context, R.color.primary))
        widget.message().text = ""
        // INVISIBLE rather than GONE keeps the message's space in the layout.
        widget.message().visibility = View.INVISIBLE
    }

    fun handleOnClickPaste(v: View?, textPromo: EditText) {
        // Each step does nothing on a missing context, clipboard or text; setText runs the filters
        // and TextWatcher, so pasted text is uppercased, stripped of spaces and restyled.
        v?.context?.let { context ->
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let { clipboard ->
                clipboard.getClipboardText(context)?.let { clipboardText ->
                    textPromo.setText(clipboardText)
                }
            }
        }
    }

    fun ClipboardManager.getClipboardText(context: Context): String? {
        if (hasPrimaryClip()) {
            val clip: ClipData? = primaryClip
            if (clip != null && clip.itemCount > 0) {
                // Only the first item is used; coerceToText turns a non-text item into text.
                return clip.getItemAt(0).coerceToText(context)?.toString()
            }
        }
        return null
    }
}
