/*
 * A vertical LinearLayout that inflates one toolbar layout and exposes setters for its title,
 * description, back button, option buttons and divider. Each setter except setOnSwipeDown returns
 * the widget through apply, so calls can be chained. Text setters hide their view when the text is
 * blank, so visibility follows content. applyUI passes the root, title and description views to
 * MFDToolbarWidget.applyWidgetUI as styling callbacks and leaves its other three slots empty.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PlainToolbarWidgetBinding
import com.zalnelin.bluebird.utils.SwipeTouchListener

class PlainToolbarWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var fragment: Fragment? = null

    lateinit var binding: PlainToolbarWidgetBinding

    init {
        orientation = VERTICAL
        // The layout is inflated without attaching and then added by hand, so its root becomes
        // this layout's only child.
        binding = PlainToolbarWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * With the defaults the title is cleared and hidden. A null gravity keeps whatever gravity the
     * view already has.
     */
    fun setTitle(title: String = "", gravity: Int? = null) = apply {
        binding.title.text = title
        binding.title.isVisible = title.isNotBlank()

        gravity?.let { binding.title.gravity = it }
    }

    fun setDescription(description: String) = apply {
        binding.description.text = description
        binding.description.isVisible = description.isNotBlank()
    }

    fun setNavigationOnClickListener(onClick: () -> Unit) = apply {
        binding.navigation.setOnClickListener { onClick() }
    }

    /**
     * Resets the back icon to the default drawable. A custom icon must therefore be set with
     * setActionButtonEnable after this call, not before.
     */
    fun initialize() = apply {
        setActionButtonEnable(true)
        isVisible = true
    }

    fun applyUI(toolbar: MFDToolbarWidget) = apply {
        toolbar.applyWidgetUI(
            { binding.root.applyUI(it) },
            {},
            { binding.title.applyUI(it) },
            { binding.description.applyUI(it) },
            {},
            {}
        )
    }

    fun setActionButtonEnable(
        isActionEnable: Boolean,
        backDrawable: Int = R.drawable.ic_action_back
    ) = apply {
        // The drawable is applied even when the button is being hidden, so it is already in place
        // if the button is shown later.
        binding.navigation.setImageResource(backDrawable)
        binding.navigation.isVisible = isActionEnable
    }

    /**
     * isExtended chooses which variant is updated: the text-only extended button, or the
     * icon-plus-title button. The other variant is left as it was, so switching variants needs a
     * second call to hide the old one. isClickable only affects the extended button.
     */
    fun setOptionButtonEnable(
        isEnable: Boolean,
        title: String = "",
        icon: Int = R.drawable.ic_action_back,
        isExtended: Boolean = false,
        isClickable: Boolean = true
    ) = apply {
        if (isExtended) {
            binding.optionButtonExtended.isVisible = isEnable
            binding.optionButtonExtended.text = title
            binding.optionButtonExtended.isEnabled = isClickable
        } else {
            binding.optionButton.isVisible = isEnable
            binding.optionButtonIcon.setImageResource(icon)
            binding.optionButtonTitle.isVisible = title.isNotBlank()
            binding.optionButtonTitle.text = title
        }
    }

    /**
     * The same callback is attached to both variants and to the icon and title inside the normal
     * button, so a tap on any of them runs it.
     */
    fun setOptionButtonOnClickListener(onClick: () -> Unit) = apply {
        binding.optionButton.setOnClickListener { onClick() }
        binding.optionButtonIcon.setOnClickListener { onClick() }
        binding.optionButtonTitle.setOnClickListener { onClick() }
        binding.optionButtonExtended.setOnClickListener { onClick() }
    }

    fun setDivider(isVisible: Boolean) = apply {
        binding.vToolbarSeparator.isVisible = isVisible
    }

    /**
     * Not chainable. The container, the component and the title all send their touches to the same
     * swipe listener.
     */
    fun setOnSwipeDown(onSwipeListener: SwipeTouchListener) {
        binding.toolbarContainer.setOnTouchListener(onSwipeListener)
        binding.toolbarComponent.setOnTouchListener(onSwipeListener)
        binding.title.setOnTouchListener(onSwipeListener)
    }
}
