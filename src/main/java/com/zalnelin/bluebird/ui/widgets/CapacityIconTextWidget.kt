/*
 * Horizontal, vertically centred row of an icon and a text label, filled either from a
 * CapacityIconText model or from a drawable resource and string.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.CapacityIconText
import com.zalnelin.bluebird.utils.extension.loadImage

class CapacityIconTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val ivIcon: ImageView
    private val tvText: TextView

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        // Attached directly to this layout, so findViewById below finds the icon and text views
        // among its children.
        LayoutInflater.from(context).inflate(R.layout.widget_capacity_icon_text, this, true)
        ivIcon = findViewById(R.id.ivIcon)
        tvText = findViewById(R.id.tvText)
    }

    fun bind(data: CapacityIconText) {
        // The icon goes through loadImage, while bindLegacy sets a local drawable resource
        // directly.
        ivIcon.loadImage(data.icon)
        tvText.text = data.text
    }

    fun bindLegacy(@DrawableRes iconRes: Int, text: String) {
        ivIcon.setImageResource(iconRes)
        tvText.text = text
    }
}
