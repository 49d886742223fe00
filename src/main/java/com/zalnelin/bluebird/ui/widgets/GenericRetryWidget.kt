/*
 * Retry view with a background image, a message and an action button. Both helpers are static, so
 * each one takes the widget it works on as an argument.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalnelin.bluebird.databinding.GenericRetryViewBinding

open class GenericRetryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    var binding: GenericRetryViewBinding? = null
    init {
        // Inflated with attachToRoot true, so the layout becomes a child of this view without an
        // addView call.
        binding = GenericRetryViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    companion object{
        @JvmStatic
        fun setContent(
            view: GenericRetryWidget,
            backgroundRes: Int,
            textRetryView: String,
            textActionRetry: String
        ) {
            view.apply {
                // The resource is set as the background of the image view, not as its image.
                binding?.imvGenericRetry?.setBackgroundResource(backgroundRes)
                binding?.tvGenericRetry?.text = textRetryView
                binding?.btnGenericRetry?.text = textActionRetry
            }
        }

        @JvmStatic
        fun setOnTapListener(view: GenericRetryWidget, listener: View.OnClickListener?) {
            // The wrapper passes the clicked view on to listener. With a null listener a handler
            // is still installed, and it does nothing when tapped.
            view.binding?.setOnActionClick {
                listener?.onClick(it)
            }
        }
    }
}
