/*
 * At construction, sets up the parent toolbar with two fixed drawable resources and a fixed text,
 * so each instance starts with the same content.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.zalnelin.bluebird.R

class TrackingToolbarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): CharmToolbarWidget(context, attrs) {
    init {
        initialize(R.drawable.ic_bluebird_charm, R.drawable.ic_action_close_circle, "Dijemput dalam 7 menit")
    }
}
