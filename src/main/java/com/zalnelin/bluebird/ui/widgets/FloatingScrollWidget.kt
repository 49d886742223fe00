/*
 * Shows a floating button while a linked NestedScrollView is above the bottom of its content, and
 * hides it once the bottom is reached. Tapping the button scrolls smoothly to the end. bind must
 * be called with the scroll view to connect the two.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.zalnelin.bluebird.databinding.FloatingScrollWidgetBinding
import com.zalnelin.bluebird.utils.cityshuttle.hideWithAnimation
import com.zalnelin.bluebird.utils.cityshuttle.showWithAnimation

class FloatingScrollWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: FloatingScrollWidgetBinding

    init {
        binding = FloatingScrollWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(scrollView: NestedScrollView): FloatingScrollWidget {
        // Replaces any scroll change listener already set on scrollView.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, _, scrollY, _, _ ->
            val v = view as NestedScrollView
            // The bottom is reached when scrollY is at least the content height minus the viewport
            // height. Example: content 2000 and view 800 hides the button from scrollY 1200 on.
            if (scrollY >= v.getChildAt(0).height - v.height) {
                hideWithAnimation()
            } else if (visibility == View.VISIBLE) {
                // do nothing
            } else {
                showWithAnimation()
            }
        })
        binding.floatingScroll.setOnClickListener {
            // Targets the full content height, which is the end of the content.
            scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
        }
        return this
    }
}
