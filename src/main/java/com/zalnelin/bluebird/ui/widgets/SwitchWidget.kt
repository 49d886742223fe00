/*
 * Replaces the track drawable of a standard SwitchCompat with a custom one.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.zalnelin.bluebird.R

class SwitchWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    init {
        // Runs after the superclass constructor, so it replaces any track drawable set from XML
        // attributes.
        trackDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_switch_track)
    }
}
