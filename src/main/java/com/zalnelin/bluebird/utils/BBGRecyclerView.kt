/*
 * RecyclerView whose vertical scrolling can be switched off at runtime through
 * enableVerticalScroll. While it is off, the list reports a zero scroll range and does not
 * intercept touches.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BBGRecyclerView : RecyclerView {

    private var isVerticleScrollingEnabled = true

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
            super(context!!, attrs, defStyle)

    fun enableVerticalScroll(enable: Boolean) {
        isVerticleScrollingEnabled = enable
    }

    /**
     * A zero range means no vertical scroll extent is reported while scrolling is disabled.
     */
    override fun computeVerticalScrollRange(): Int {
        return if (isVerticleScrollingEnabled) {
            super.computeVerticalScrollRange()
        } else {
            0
        }
    }

    /**
     * Returning false leaves touch events to child views instead of the list claiming them for a
     * drag.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (isVerticleScrollingEnabled) {
            super.onInterceptTouchEvent(e)
        } else {
            false
        }
    }
}
