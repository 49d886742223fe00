/*
 * Sets up the inherited toolbar with GPS-on and GPS-off icons and the set-on-map GPS title,
 * passing them to initialize at construction.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet

import com.zalnelin.bluebird.R

class GpsToolbarWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
): CharmToolbarWidget(context, attr) {

    init{
        initialize(R.drawable.ic_gps_on, R.drawable.ic_gps_off, context.getString(R.string.set_on_map_toolbar_gps))
    }
}
