/*
 * A FrameLayout that runs one caller-set callback when a touch starts and another when it ends or
 * is cancelled. It then passes every event on through the normal dispatch to its children.
 */
package com.zalnelin.bluebird.ui.pages.maps.nativemaps

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class TouchableMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Both callbacks start as no-ops, so dispatch works before either setter is called; each
     * setter replaces the earlier callback rather than adding to it.
     */
    private var onTouchAction = {}
    private var onUnTouchAction = {}

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_DOWN and hover moves fire the touch action and ACTION_UP or ACTION_CANCEL fires
        // the untouch action; moves fire neither.
        when (event?.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_HOVER_MOVE -> {
                onTouchAction.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onUnTouchAction.invoke()
            }
        }
        // The callbacks never consume the event, so the child map still receives the whole
        // gesture.
        return super.dispatchTouchEvent(event)
    }

    fun setOnTouchMap(onAction: () -> Unit) {
        onTouchAction = onAction
    }

    fun setOnUnTouchMap(onAction: () -> Unit) {
        onUnTouchAction = onAction
    }

}
