/*
 * A compound toolbar view that inflates its layout into a vertical LinearLayout and offers
 * setters, most of which return the widget so calls can be chained. initialize binds it to a
 * Fragment by installing the inner toolbar as the activity's support action bar, wiring it to the
 * fragment's NavController, and enabling the back button. setActionButtonEnable reads the stored
 * fragment, so it has no effect before initialize. The option button has a compact and an extended
 * variant, chosen per call, and the click setter only reaches whichever variant is visible at that
 * moment.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ToolbarWidgetBinding
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.SwipeTouchListener
import com.zalnelin.bluebird.utils.extension.configNone
import com.zalnelin.bluebird.utils.extension.configOnlyBackButton

class ToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated once in init, and every setter works through it.
     */
    private var binding: ToolbarWidgetBinding
    /**
     * Set by initialize; while it is null, setActionButtonEnable cannot reach an action bar and
     * does nothing.
     */
    var fragment: Fragment? = null

    init {
        orientation = VERTICAL
        // Passing this as the parent lets the layout resolve its layout params, and attachToParent
        // is false because addView adds the root as the only child.
        binding = ToolbarWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setTitle(title: String = "", gravity: Int? = null): ToolbarWidget {
        binding.title.setText(title)
        // A blank title such as the default "" or "  " hides the title view instead of showing
        // empty text.
        binding.title.isVisible = title.isNotBlank()
        // A null gravity leaves the title's current gravity unchanged.
        gravity?.let {
            binding.title.gravity = it
        }
        return this
    }

    fun setNavigationDrawable(isEnabled: Boolean): ToolbarWidget {
        with(binding) {
            // Only the icon changes here; the navigation click listener keeps working when
            // isEnabled is false.
            if (!isEnabled) {
                toolbarComponent.navigationIcon =
                    resources.getDrawable(R.drawable.ic_action_back_grey_solid, null)
            } else {
                toolbarComponent.navigationIcon =
                    resources.getDrawable(R.drawable.ic_action_back, null)
            }
            return this@ToolbarWidget
        }
    }

    fun setNavigationOnClickListener(onClick: () -> Unit): ToolbarWidget {
        with(binding) {
            toolbarComponent.setNavigationOnClickListener {
                onClick()
            }
            return this@ToolbarWidget
        }
    }

    fun initialize(fragment: Fragment): ToolbarWidget {
        this.fragment = fragment
        with(binding) {
            (fragment.activity as? AppCompatActivity)?.let { appCompatActivity ->
                appCompatActivity.setSupportActionBar(toolbarComponent)
                // After this the action bar's title and up button follow the current navigation
                // destination.
                NavigationUI.setupActionBarWithNavController(
                    appCompatActivity,
                    fragment.findNavController()
                )
            }
        }
        // This must come after setSupportActionBar, because setActionButtonEnable reads
        // supportActionBar, which is null until a toolbar has been installed.
        setActionButtonEnable(true)
        visibility = View.VISIBLE
        return this
    }

    /**
     * Does nothing unless the stored fragment's activity is an AppCompatActivity with a support
     * action bar; backDrawable is used only when enabling.
     */
    fun setActionButtonEnable(
        isActionEnable: Boolean,
        backDrawable: Int = R.drawable.ic_action_back
    ): ToolbarWidget {
        (fragment?.activity as? AppCompatActivity)?.supportActionBar?.let { supportActionBar ->
            if (isActionEnable) {
                supportActionBar.configOnlyBackButton(backDrawable)
            } else {
                supportActionBar.configNone()
            }
        }

        return this
    }

    fun setOptionButtonEnable(
        isEnable: Boolean,
        title: String = "",
        icon: Int = R.drawable.ic_action_back,
        isExtended: Boolean = false,
        isClickable: Boolean = true,
        isAllBackgroundGrey: Boolean = false,
        isIconOnly: Boolean = false,
        iconSize: Int = 32,
        isOptionButtonStroke: Boolean = false
    ): ToolbarWidget {
        // Only the chosen variant is updated and the other keeps its old visibility, so switching
        // variants requires hiding the other one explicitly; the extended path ignores icon and
        // styling arguments.
        if (isExtended) {
            binding.optionButtonExtended.isVisible = isEnable
            binding.optionButtonExtended.text = title
            binding.optionButtonExtended.isEnabled = isClickable
        } else {
            with(binding) {
                optionButton.isVisible = isEnable
                optionButtonIcon.setImageResource(icon)
                optionButtonTitle.isVisible = title.isNotBlank()
                optionButtonTitle.text = title
                // The icon becomes an iconSize-by-iconSize dp square converted to pixels; these
                // layout params stay in place on later calls, because the other branch never
                // resets them.
                if (isIconOnly) {
                    optionButton.setBackgroundResource(R.drawable.bg_default)

                    val parameters = LinearLayout.LayoutParams(
                        DensityUtils.convertDpToPixel(iconSize.toFloat(), context),
                        DensityUtils.convertDpToPixel(iconSize.toFloat(), context)
                    )
                    optionButtonIcon.layoutParams = parameters
                } else {
                    // If both flags are set, the grey background takes precedence over the stroke;
                    // the stroke title color is never reset by the other branches.
                    when {
                        isAllBackgroundGrey -> {
                            optionButton.setBackgroundResource(R.drawable.bg_rounded_all_grey)
                        }
                        isOptionButtonStroke -> {
                            optionButtonTitle.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.selector_text_button_stroke_primary_color
                                )
                            )
                            optionButton.setBackgroundResource(R.drawable.bg_button_primary_stroke)
                        }
                        else -> {
                            optionButton.setBackgroundResource(R.drawable.bg_rounded_all_corners_grey)
                        }
                    }
                }
            }
        }
        return this
    }

    fun setOptionButtonOnClickListener(onClick: () -> Unit): ToolbarWidget {
        with(binding) {
            // Visibility is checked when this is called, so it must follow setOptionButtonEnable,
            // or no listener is attached.
            if (optionButton.isVisible) {
                optionButton.setOnClickListener {
                    onClick()
                }
            }
            if (optionButtonExtended.isVisible) {
                optionButtonExtended.setOnClickListener {
                    onClick()
                }
            }
            return this@ToolbarWidget
        }
    }

    fun setDivider(isVisible: Boolean): ToolbarWidget {
        with(binding) {
            vToolbarSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE
            return this@ToolbarWidget
        }
    }

    /**
     * The same listener is shared by the container, the toolbar and the title, so a swipe starting
     * on any of them reaches it.
     */
    fun setOnSwipeDown(onSwipeListener: SwipeTouchListener) {
        with(binding) {
            toolbarContainer.setOnTouchListener(onSwipeListener)
            toolbarComponent.setOnTouchListener(onSwipeListener)
            title.setOnTouchListener(onSwipeListener)
        }
    }

    /**
     * All three arguments are resource IDs, and titleColor must resolve to a color state list.
     */
    fun setBackground(backgroundResource: Int, navigationIcon: Int, titleColor: Int) {
        with(binding) {
            toolbarComponent.setBackgroundResource(backgroundResource)
            toolbarComponent.setNavigationIcon(navigationIcon)
            title.setTextColor(
                resources.getColorStateList(
                    titleColor,
                    null
                )
            )
        }
    }

    fun setBackgroundColorOptionButton(color: Int) {
        // The value is passed to setBackgroundResource, so it must be a resource ID, not a color
        // integer.
        binding.optionButton.setBackgroundResource(color)
    }

    fun applyUI(
        toolbar: MFDToolbarWidget
    ): ToolbarWidget {
        // The left bar, right bar and right bar button callbacks are no-ops, so only the root,
        // title and description get styled.
        toolbar.applyWidgetUI(
            selfUI = binding.root::applyUI,
            leftBarUI = {},
            titleUI = binding.title::applyUI,
            descUI = binding.description::applyUI,
            rightBarUI = {},
            rightBarButtonUI = {})

        return this
    }

    fun applyRightBarButtonUI(
        bool: Boolean,
        icon: Int,
        isIconOnly: Boolean,
        toolbar: MFDToolbarWidget
    ): ToolbarWidget {
        // This configures the compact variant with a blank title, so the option button title is
        // hidden after this call.
        setOptionButtonEnable(
            bool,
            icon = icon,
            isIconOnly = isIconOnly,
        )
        // Same as applyUI, except that the right bar button text is forwarded to the option button
        // title.
        toolbar.applyWidgetUI(
            selfUI = binding.root::applyUI,
            leftBarUI = {},
            titleUI = binding.title::applyUI,
            descUI = binding.description::applyUI,
            rightBarUI = {},
            rightBarButtonUI = {
                binding.optionButtonTitle.applyUI(it.text)
            })
        return this
    }


}
