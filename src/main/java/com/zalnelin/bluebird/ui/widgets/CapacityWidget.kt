package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.CapacityItem
import com.zalnelin.bluebird.utils.extension.dp2px

/**
 * Widget untuk menampilkan daftar kapasitas (penumpang, koper, dll).
 *
 * Mendukung 2 mode:
 * 1. Modern: bind dari List<CapacityItem>
 * 2. Legacy fallback: bind dari string passengerNumber saja (ic_guests statis)
 */
class CapacityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated into this view, so the row's orientation and gravity apply to it.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_capacity, this, true)
    }

    /**
     * Bind dari daftar CapacityItem.
     * @param capacityList list kapasitas
     * @param fallbackPassengers passengerNumber sebagai fallback jika capacityList kosong/null
     * atau tidak ada item yang tampil
     */
    fun bind(capacityList: List<CapacityItem>?, fallbackPassengers: String?) {
        // Clears views from any earlier bind so that binding again does not stack items.
        removeAllViews()
        when {
            // bindFromApi runs only for a non-empty list. If it shows no visible item, the code
            // falls through to the passenger fallback.
            !capacityList.isNullOrEmpty() && bindFromApi(capacityList) -> visibility = VISIBLE
            !fallbackPassengers.isNullOrBlank() -> bindLegacy(fallbackPassengers)
            else -> visibility = GONE
        }
    }

    private fun bindFromApi(capacityList: List<CapacityItem>): Boolean {
        var bound = false
        capacityList.forEach { item ->
            val widget = CapacityItemWidget(context)
            widget.bind(item)
            // Hanya item yang tampil ditambahkan; spacing dipasang mulai item tampil kedua.
            if (widget.visibility == VISIBLE) {
                // The first visible item sits flush, and each later one gets an 8dp start margin.
                // For example, with items A, B (hidden) and C, only C gets the margin.
                if (bound) {
                    widget.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = context.dp2px(8f)
                    }
                }
                addView(widget)
                bound = true
            }
        }
        return bound
    }

    /**
     * The caller only reaches this with a non-blank passenger string.
     */
    private fun bindLegacy(passengerNumber: String?) {
        val widget = CapacityIconTextWidget(context)
        widget.bindLegacy(R.drawable.ic_guests, passengerNumber.orEmpty())
        addView(widget)
        visibility = VISIBLE
    }
}
