/*
 * Order button that either shows a plain title or animates between the given order text and a
 * fixed string resource, with an icon shown only in the animated mode. Each animated call slides
 * the title up out of view, swaps its text, then slides it back in from below.
 */
package com.zalnelin.bluebird.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ButtonOrderWidgetBinding

class ButtonOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var binding: ButtonOrderWidgetBinding

    init {
        orientation = VERTICAL
        // Inflated without attaching, then added, so the layout root becomes this layout's only
        // child.
        binding = ButtonOrderWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setEnable(isEnable: Boolean) {
        // Both root and title are toggled; the icon keeps its enabled state.
        binding.root.isEnabled = isEnable
        binding.orderButtonTitle.isEnabled = isEnable
    }

    fun setTextOnly(orderText: String) {
        binding.orderButtonTitle.text = orderText
        binding.imageButtonOrderIcon.isVisible = false
    }

    fun setTextWithAnimation(orderText: String) {
        try {
            binding.imageButtonOrderIcon.isVisible = true

            val ezPointText = context.getString(R.string.ride_confirmation_order_get_ezpoint_button)

            val willHide = ObjectAnimator.ofFloat(
                binding.orderButtonTitle,
                View.TRANSLATION_Y,
                0f,
                -100f,
            )
            val willShow = ObjectAnimator.ofFloat(
                binding.orderButtonTitle,
                View.TRANSLATION_Y,
                100f,
                0f,
            )
            // The duration applies to both animators, so the hide and show steps take 500 each,
            // one after the other, with 100 pixels of travel.
            val show = AnimatorSet().apply {
                playSequentially(willHide, willShow)
                willHide.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // The text swaps while the title is off-screen. Example: title "Order" with
                    // orderText "Order" switches to the resource string, and the next call
                    // switches it back.
                    override fun onAnimationEnd(animation: Animator) {
                        if (binding.orderButtonTitle.text == orderText) {
                            binding.orderButtonTitle.text = ezPointText
                        } else {
                            binding.orderButtonTitle.text = orderText
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 500
            }
            show.start()
        } catch (ex: Exception) {
            // do nothing
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        // The listener sits on the inflated root, not on this widget.
        binding.root.setOnClickListener {
            onClick()
        }
    }
}
