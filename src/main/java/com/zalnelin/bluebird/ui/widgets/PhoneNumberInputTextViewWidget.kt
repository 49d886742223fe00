/*
 * Phone number input built on InputTextViewWidget. It sets its EditText to phone input, shows a
 * clear icon on the right, and splits typed or pasted numbers into a country flag and dial code
 * plus the local part. The text watcher keeps the clear icon up to date and treats multi-character
 * inserts as pastes. Pastes go through sanitizePhoneNumber and then setPhoneNumber. setPhoneNumber
 * gets a CountryCodeModel from CountryCodeUtils and passes it to setCountryCode, which updates the
 * flag and code views found in containerView.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.NumericWithPlusInputFilter
import com.zalnelin.bluebird.utils.extension.handleRightDrawableTouch
import com.zalnelin.bluebird.utils.extension.loadImage

class PhoneNumberInputTextViewWidget (
    context: Context,
    containerView: View,
    attrs: AttributeSet? = null
) : InputTextViewWidget(
    context,
    containerView,
    attrs
) {
    private var hasClearButton: Boolean = false
    /**
     * Read only by setPhoneNumber. When the number already begins with the dial code on display,
     * the country is picked by this region instead of by the first list entry with a matching
     * prefix.
     */
    var currentRegionCode: String = ""
    private var containerView : View = containerView

    override var phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            val rightDrawable = if (hasClearButton && editable.isNotEmpty()) {
                R.drawable.ic_circle_cross
            } else 0

            value().setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
            actionAfterTextChanged.invoke()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // More than two characters at once is treated as a paste
            if (count > 2) handlePastePhoneNumber()
        }
    }

    /**
     * Each call looks the view up again in containerView, and requireViewById throws if the id is
     * not there.
     */
    fun countryCodeContainer(): LinearLayout = containerView.requireViewById<LinearLayout>(R.id.llCountryCode)
    fun countryFlag(): ImageView = containerView.requireViewById<ImageView>(R.id.ivFlag)
    fun countryCode(): TextView = containerView.requireViewById<TextView>(R.id.tvCountryCode)

    /**
     * Every call reapplies the input type, a 20-character limit, the filter and the touch listener
     * to the parent's EditText. The listener clears the text on ACTION_DOWN when
     * handleRightDrawableTouch accepts the event. It returns false so the EditText still handles
     * the touch itself.
     */
    override fun value(): EditText {
        return super.value().apply {
            inputType = InputType.TYPE_CLASS_PHONE
            filters = arrayOf(InputFilter.LengthFilter(20), NumericWithPlusInputFilter())
            setOnTouchListener { _, event ->
                if (handleRightDrawableTouch(event)) {
                    if (event.action == MotionEvent.ACTION_DOWN)
                        text.clear()
                }
                return@setOnTouchListener false
            }
        }
    }

    fun sanitizePhoneNumber(): String {
        // Keeps only digits and plus signs, so "+62 812-345" becomes "+62812345".
        return value().text.toString()
            .replace("[^0-9\\+]".toRegex(), "")
            .replace("[ ]+".toRegex(), " ")
            .trim()
    }

    fun handlePastePhoneNumber() {
        // Detached so the setText inside setPhoneNumber does not re-enter onTextChanged and start
        // another paste pass. It is attached again at the end whether or not a country matched.
        value().removeTextChangedListener(phoneTextWatcher)
        val clipboardPhoneNumber = sanitizePhoneNumber()
        var countryCode: CountryCodeModel? = null

        // A pasted number starting "62" gets a plus in front before the dial-code lookup.
        val phoneNumber = if (clipboardPhoneNumber.startsWith("62")) {
            "+$clipboardPhoneNumber"
        } else clipboardPhoneNumber

        val countryCodes = CountryCodeUtils.getCountryCodes(value().context)
        countryCode = countryCodes.find {
            phoneNumber.startsWith(it.dialCode)
        }

        // If no dial code matches, the field keeps the pasted text unchanged and the paste
        // callback does not fire.
        if (countryCode != null) {
            setPhoneNumber(phoneNumber)
            actionPastePhoneNumber.invoke()
        }

        value().addTextChangedListener(phoneTextWatcher)
    }

    fun setCountryCode(countryCodeModel: CountryCodeModel) {
        // A non-zero drawable resource is used first, otherwise the flag is loaded from iconUrl.
        if (countryCodeModel.drawableRes != 0) {
            countryFlag().loadImage(countryCodeModel.drawableRes)
        } else {
            countryFlag().loadImage(countryCodeModel.iconUrl)
        }
        countryCode().text = countryCodeModel.dialCode
    }

    fun setPhoneNumber(phoneNumber: String) {
        val countryCodes = CountryCodeUtils.getCountryCodes(value().context)
        var countryCode: CountryCodeModel? = null
        // Example: with "+62" shown and "+62812" passed, the country comes from currentRegionCode,
        // and the field gets "812" if that country's dial code is "+62".
        if (phoneNumber.startsWith(countryCode().text)) {
            countryCode = countryCodes.find { currentRegionCode == it.regionCode }
        } else {
            countryCode = countryCodes.find {
                phoneNumber.startsWith(it.dialCode)
            }
        }
        if (countryCode != null) {
            setCountryCode(countryCode)
            value().setText(phoneNumber.substring(countryCode.dialCode.length))
        } else {
            value().setText(phoneNumber)
        }
    }

    /**
     * Returns this for chaining. The setting is used at the next text change or showClearButton()
     * call.
     */
    fun hasClearButton(hasClear: Boolean): PhoneNumberInputTextViewWidget {
        this.hasClearButton = hasClear
        return this
    }

    fun showClearButton(show: Boolean) {
        value().setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) R.drawable.ic_circle_cross else 0, 0)
    }

    /**
     * Uses the same rule as afterTextChanged, so the icon can be refreshed without a text change.
     */
    fun showClearButton() {
        val iconId = if (hasClearButton && value().editableText.isNotEmpty())
            R.drawable.ic_circle_cross
        else
            0
        value().setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
    }

    companion object
}
