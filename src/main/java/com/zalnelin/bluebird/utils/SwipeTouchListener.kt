/*
 * Converts raw touch events into swipe callbacks by passing them to a GestureDetector whose
 * listener classifies each fling. A horizontal swipe is checked first and wins when the horizontal
 * distance exceeds the vertical one. Otherwise the fling is checked as vertical. Subclasses must
 * supply onSwipeTop and may override onDown and onSwipeBottom.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.absoluteValue

import timber.log.Timber

abstract class SwipeTouchListener(context: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The result goes back to the view, so the true returned from onDown keeps later events of
        // the gesture arriving.
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            this@SwipeTouchListener.onDown()
            return true
        }
        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            // Without a start event no distance can be measured, so the fling is not consumed.
            if (event1 == null) return false
            try {
                val diffY = event2.y - event1.y
                val diffX = event2.x - event1.x
                // The distance must exceed 100 pixels and the velocity 100 pixels per second. For
                // example, dx=150, dy=40, vx=300 is a horizontal swipe, and positive dx means
                // right.
                if (diffX.isMathAbsValidationFirstPass(diffY.absoluteValue, velocityX.absoluteValue)) {
                    diffX.actionIfDiffMoreThanZero(onMore = {
                        this@SwipeTouchListener.onSwipeRight()
                    }) {
                        this@SwipeTouchListener.onSwipeLeft()
                    }
                    result = true
                } else if (diffY.isMathAbsValidationSecondPass(velocityY.absoluteValue)) {
                    diffY.actionIfDiffMoreThanZero(onMore = {
                        this@SwipeTouchListener.onSwipeBottom()
                    }) {
                        this@SwipeTouchListener.onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                // gesture is ignored on failure
                Timber.e(exception)
            }
            // Stays false if a callback throws before the flag is set.
            return result
        }
    }

    open fun onDown() {}

    fun onSwipeRight() {}

    fun onSwipeLeft() {}

    abstract fun onSwipeTop()

    open fun onSwipeBottom() {}

    fun Float.isMathAbsValidationFirstPass(diffY: Float, velocityX: Float): Boolean {
        return (kotlin.math.abs(this) > kotlin.math.abs(diffY) &&
                kotlin.math.abs(this) > SWIPE_THRESHOLD &&
                kotlin.math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
    }

    fun Float.isMathAbsValidationSecondPass(velocityY: Float): Boolean {
        return kotlin.math.abs(this) > SWIPE_THRESHOLD && kotlin.math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD
    }

    fun Float.actionIfDiffMoreThanZero(onMore: () -> Unit, onLess: () -> Unit) {
        when {
            // Zero falls to onLess, but both checks require more than 100 pixels, so zero never
            // gets here.
            this > 0f -> onMore()
            else -> onLess()
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100f
        private const val SWIPE_VELOCITY_THRESHOLD = 100f
    }
}
