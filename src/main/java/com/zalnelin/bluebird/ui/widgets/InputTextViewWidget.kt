/*
 * Drives the look of one labelled text field whose child views live in a separate container view.
 * It switches title, underline, value and message colors among focused, unfocused, error and
 * referral-result states. Every accessor looks its view up in that container on each call, so the
 * state methods act on the current layout rather than on cached references. States that animate
 * first collapse the underline to its start and then stretch it across the container with a
 * transition; the rest set it directly. Text changes reach the caller through lambdas that
 * setTextBehaviour stores before it attaches the watcher.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionManager
import com.zalnelin.bluebird.R

/**
 * containerView, not this layout, holds every child view the accessors find; the underline
 * animation and reset do nothing unless containerView is a ConstraintLayout.
 */
open class InputTextViewWidget(context: Context, private val containerView: View, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

        /**
         * Each callback is lateinit and is first read by phoneTextWatcher, which is attached only
         * in setTextBehaviour after all three are assigned.
         */
        lateinit var actionOnTextChanged: () -> Unit
        lateinit var actionAfterTextChanged: () -> Unit
        lateinit var actionPastePhoneNumber: () -> Unit

    init {
        // Runs at construction, so the widget starts in the grey unfocused style with whatever
        // text the message view already holds; the cast requires that text to be a String.
        showUnfocusedStateWithMessage(message().text as String)
    }

    /**
     * Forwards onTextChanged and afterTextChanged to the stored lambdas and ignores
     * beforeTextChanged; it is open so a subclass can supply its own watcher for setTextBehaviour
     * to attach.
     */
    open var phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            actionAfterTextChanged()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            actionOnTextChanged()
        }

    }

    /**
     * Each accessor calls requireViewById on containerView, which throws when the id is missing,
     * and the cast throws when the view has another type.
     */
    fun title(): TextView =
        containerView.requireViewById<View>(R.id.tvTitle) as TextView

    open fun value(): EditText =
        containerView.requireViewById<View>(R.id.etValue) as EditText

    fun underline(): View =
        containerView.requireViewById<View>(R.id.underline)

    fun underlineBackground(): View =
        containerView.requireViewById<View>(R.id.underlineBackground)

    fun imgChecklist(): ImageView =
        containerView.requireViewById<View>(R.id.imgChecklist) as ImageView

    fun message(): TextView =
        containerView.requireViewById<View>(R.id.tvMessage) as TextView

    fun buttonPaste(): TextView =
        containerView.requireViewById<View>(R.id.tvPaste) as TextView

    fun clearIcon(): ImageView =
        containerView.requireViewById<View>(R.id.clearIcon) as ImageView

    fun clearIconAdditional(): ImageView =
        containerView.requireViewById<View>(R.id.clearIconAdditional) as ImageView

    fun containerRightButton(): ConstraintLayout =
        containerView.requireViewById<View>(R.id.containerRightButton) as ConstraintLayout

    fun rightButton(): Button =
        containerView.requireViewById<View>(R.id.rightButton) as Button

    /**
     * Colors the underline and title primary, clears the message and hides it with INVISIBLE so
     * its space stays reserved, then grows the underline across the container.
     */
    fun showFocusedState() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
        title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
        animateUnderline()
    }

    /**
     * Unlike showFocusedState, this keeps a visible grey hint message and also resets the value
     * text color; a null message shows an empty but visible message view.
     */
    fun showFocusedStateWithMessage(message: String?) {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
        title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        value().setTextColor(ContextCompat.getColor(containerView.context, R.color.blackCardNew))
        this.message().text = message
        this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.greySolidDisabled))
        this.message().visibility = View.VISIBLE
        animateUnderline()
    }

    fun showFocusedStatePrimaryLine() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
        title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
        animateUnderline()
    }

    /**
     * Same steps as showFocusedState except that the underline is black and is not animated, so it
     * keeps whatever constraints it already has.
     */
    fun showFocusedStateWithoutAnimation() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.black)
        title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
    }

    /**
     * Leaves the title color untouched, so a title colored by an earlier error state keeps that
     * color.
     */
    fun showFocusedStateWithoutAnimationPrimaryLine() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
    }

    fun showFocusedStateWithoutAnimationWithMessage(message: String?) {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
        title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        value().setTextColor(ContextCompat.getColor(containerView.context, R.color.blackCardNew))
        this.message().text = message
        this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.greySolidDisabled))
        this.message().visibility = View.VISIBLE
    }

    /**
     * resetUnderline drops the end constraint, undoing the stretch that animateUnderline applied.
     */
    fun showUnfocusedState() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.black)
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
        resetUnderline()
    }

    fun showUnfocusedGray() {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.paleGreyTwo)
        message().text = ""
        message().setTextColor(ContextCompat.getColor(containerView.context, R.color.paleGreyTwo))
        message().visibility = View.INVISIBLE
        resetUnderline()
    }

    fun showUnfocusedStateWithMessage(message: String?) {
        underline().background = ContextCompat.getDrawable(containerView.context, R.color.greySolidDisabled)
        value().setTextColor(ContextCompat.getColor(containerView.context, R.color.blackCardNew))
        this.message().text = message
        this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.greySolidDisabled))
        this.message().visibility = View.VISIBLE
        resetUnderline()
    }

    /**
     * A null message means no error: it falls back to showFocusedStatePrimaryLine, which clears
     * the message and animates a primary underline.
     */
    fun showErrorState(message: String?) {
        if (message != null) {
            title().setTextColor(ContextCompat.getColor(containerView.context, R.color.tomato))
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.tomato)
            this.message().text = message
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.tomato))
            this.message().visibility = View.VISIBLE
            animateUnderline()
        } else {
            showFocusedStatePrimaryLine()
        }
    }

    /**
     * Null falls back to the non-animated primary state; this method never recolors the title, so
     * it keeps its previous color.
     */
    fun showErrorStateRegister(message: String?) {
        if (message != null) {
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.redInfo)
            this.message().text = message
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.redInfo))
            this.message().visibility = View.VISIBLE
            animateUnderline()
        } else {
            showFocusedStateWithoutAnimationPrimaryLine()
        }
    }

    /**
     * Same flow as showErrorStateRegister but in tomato instead of redInfo.
     */
    fun showErrorStateLogin(message: String?) {
        if (message != null) {
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.tomato)
            this.message().text = message
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.tomato))
            this.message().visibility = View.VISIBLE
            animateUnderline()
        } else {
            showFocusedStateWithoutAnimationPrimaryLine()
        }
    }

    /**
     * A non-null message gets the red error style without animating the underline; null shows
     * defaultMessage as a grey hint in the focused style, e.g. (null, "Required") displays
     * "Required".
     */
    fun showErrorStateWithDefaultMessage(message: String?, defaultMessage: String) {
        if (message != null) {
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.tomato)
            title().setTextColor(ContextCompat.getColor(containerView.context, R.color.tomato))
            value().setTextColor(ContextCompat.getColor(containerView.context, R.color.blackCardNew))

            underline().background = ContextCompat.getDrawable(containerView.context, R.color.tomato)
            this.message().text = message
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.tomato))
            this.message().visibility = View.VISIBLE
        } else {
            showFocusedStateWithoutAnimationWithMessage(defaultMessage)
        }
    }

    // Stretches the underline from the parent's start to its end with a transition.
    fun animateUnderline() {
        // Returns before changing anything when containerView is not a ConstraintLayout, since a
        // ConstraintSet can only be applied to one.
        val constraintLayout = containerView as? ConstraintLayout ?: return
        // Collapsing first gives the transition a starting point, so a repeated call animates
        // again instead of staying at full width.
        resetUnderline()
        // Posting defers the stretch until after the collapsed layout has been applied, so the
        // transition starts from the collapsed width.
        containerView.post {
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(underline().id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(underline().id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            // beginDelayedTransition must come before applyTo so that the transition captures both
            // the old and the new bounds.
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)
        }
    }

    /**
     * Applies at once without a transition: keeps the start anchored to the parent and clears the
     * end, so the underline's width falls back to its own layout params.
     */
    fun resetUnderline() {
        val constraintLayout = containerView as? ConstraintLayout ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(underline().id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.clear(underline().id, ConstraintSet.END)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Assigns all three lambdas before adding the watcher, so no callback reads an unassigned
     * lateinit. Each call adds the watcher again, so calling this twice runs every callback twice
     * per edit; onTextChanged defaults to a no-op.
     */
    fun setTextBehaviour(onAfterTextChanged: () -> Unit, onPastePhoneNumber: () -> Unit, onTextChanged: () -> Unit = {}) {
        this.actionAfterTextChanged = onAfterTextChanged
        this.actionPastePhoneNumber = onPastePhoneNumber
        this.actionOnTextChanged = onTextChanged
        value().addTextChangedListener(phoneTextWatcher)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden paste button releases its space in the layout.
     */
    fun showButtonPaste(isShow: Boolean) {
        buttonPaste().visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showRightButton(isShow: Boolean) {
        containerRightButton().visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setRightButtonEnable(isEnable: Boolean) {
        rightButton().isEnabled = isEnable
    }

    /**
     * Error look for the referral field: red title, underline and message in the regular font,
     * with the checklist removed and the clear icon shown.
     */
    fun showRegisterReferralErrorState(message: String?) {
        if (message != null) {
            title().setTextColor(ContextCompat.getColor(containerView.context, R.color.redInfo))
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.redInfo)
            this.message().text = message
            this.message().typeface = ResourcesCompat.getFont(containerView.context, R.font.ubuntu_regular)
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.redInfo))
            this.message().visibility = View.VISIBLE
            this.imgChecklist().visibility = View.GONE
            this.clearIcon().visibility = View.VISIBLE
            animateUnderline()
        } else {
            showFocusedStateWithoutAnimationPrimaryLine()
        }
    }

    /**
     * Success look: primary colors with the checklist shown and the clear icon made INVISIBLE so
     * it keeps its space, with no animation; null falls back to showFocusedStateWithoutAnimation,
     * which paints a black underline.
     */
    fun showRegisterReferralSuccessState(message: String?) {
        if (message != null) {
            title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
            underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
            this.message().text = message
            this.message().typeface = ResourcesCompat.getFont(containerView.context, R.font.ubuntu_regular)
            this.message().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
            this.message().visibility = View.VISIBLE
            this.imgChecklist().visibility = View.VISIBLE
            this.clearIcon().visibility = View.INVISIBLE
        } else {
            showFocusedStateWithoutAnimation()
        }
    }

    /**
     * Hides the message without clearing its text, so making it visible later shows the old text
     * again; it also resets the title and underline to primary.
     */
    fun hideMessage(){
        this.message().visibility = View.INVISIBLE
        this.title().setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
        this.underline().background = ContextCompat.getDrawable(containerView.context, R.color.primary)
    }

    fun removeEditTextUnderline(){
        // Drops the EditText's own background, which is where its default underline is drawn.
        this.value().background = null
    }

    fun removeUnderline(){
        // GONE takes the custom underline out of the layout; the state methods still recolor and
        // reconstrain it, but it stays hidden.
        this.underline().visibility = View.GONE

    }

    fun removeUnderlineBackground(){
        // Any exception, such as requireViewById failing when the layout has no
        // underlineBackground, is swallowed, and the call then does nothing.
        try {
            this.underlineBackground().visibility = View.GONE
        }catch (e: Exception){}

    }

}
