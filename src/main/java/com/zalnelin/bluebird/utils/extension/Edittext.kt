/*
 * Tells whether a touch falls on a TextView's right compound drawable.
 */
package com.zalnelin.bluebird.utils.extension

import android.view.MotionEvent
import android.widget.TextView

/**
 * Index 2 is the right drawable. With width 300, drawable 40 and paddingRight 16, any x from 244
 * on counts as a hit.
 */
fun TextView.handleRightDrawableTouch(motionEvent: MotionEvent): Boolean =
    compoundDrawables[2]?.let { rightDrawable ->
        motionEvent.x >= width - rightDrawable.bounds.width() - paddingRight
    } ?: false
