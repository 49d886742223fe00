/*
 * Hosts a toolbar with a step counter and a divider, and installs that toolbar as the support
 * action bar of the fragment's activity. Each setter returns the widget itself, so calls can be
 * chained. setActionButtonEnable finds the action bar through the stored fragment, so it has no
 * effect until initialize has run. When the fragment is null or its activity is not an
 * AppCompatActivity, the action-bar calls are skipped without error.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.StepProgressToolbarWidgetBinding
import com.zalnelin.bluebird.utils.extension.configNone
import com.zalnelin.bluebird.utils.extension.configOnlyBackButton

class StepProgressToolbarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding: StepProgressToolbarWidgetBinding

    init {
        binding = StepProgressToolbarWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

    }

    fun setCount(count: Int): StepProgressToolbarWidget {
        // The count is turned into text and inserted into a string resource. For example, a count
        // of 2 fills the resource's placeholder with "2".
        binding.textCount.text = context.getString(R.string.delete_account_counter_step_progress, count.toString())
        return this
    }

    /**
     * Set only by initialize. setActionButtonEnable reads it to reach the activity's action bar.
     */
    var fragment: Fragment? = null

    fun initialize(fragment: Fragment): StepProgressToolbarWidget {
        this.fragment = fragment
        (fragment.activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbarComponent)
            // This call works on the activity's current support action bar, so it must follow
            // setSupportActionBar. That way it drives this toolbar's title and up button from the
            // fragment's navigation controller.
            NavigationUI.setupActionBarWithNavController(this, fragment.findNavController())
        }
        // Defaults to the back button with the standard back drawable, then makes the widget
        // visible.
        setActionButtonEnable(true)
        isVisible = true
        return this
    }

    fun setActionButtonEnable(isActionEnable: Boolean, @DrawableRes backDrawable: Int = R.drawable.ic_action_back): StepProgressToolbarWidget {
        (fragment?.activity as? AppCompatActivity)?.supportActionBar?.run {
            if (isActionEnable) {
                configOnlyBackButton(backDrawable)
            } else {
                configNone()
            }
        }
        return this
    }

    fun setNavigationOnClickListener(onClick: () -> Unit): StepProgressToolbarWidget {
        // The toolbar holds one navigation listener, so each call replaces the one set before it.
        binding.toolbarComponent.setNavigationOnClickListener { onClick() }
        return this
    }

    fun setDivider(isVisible: Boolean): StepProgressToolbarWidget {
        binding.vToolbarSeparator.isVisible = isVisible
        return this
    }



}
