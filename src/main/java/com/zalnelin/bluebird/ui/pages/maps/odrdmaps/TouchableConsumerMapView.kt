package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView

open class TouchableConsumerMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConsumerMapView(context, attrs) {

    private var onTouchAction = {}
    private var onUnTouchAction = {}

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A touch down or hover move counts as touching the map and a touch up or cancel as releasing it.
        // Other actions trigger nothing.
        when (event?.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_HOVER_MOVE,
            -> {
                onTouchAction.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onUnTouchAction.invoke()
            }
        }
        // The handlers only observe, and the event is always passed on so the map still handles
        // it.
        return super.dispatchTouchEvent(event)
    }

    fun setOnTouchMap(onAction: () -> Unit) {
        onTouchAction = onAction
    }

    fun setOnUnTouchMap(onAction: () -> Unit) {
        onUnTouchAction = onAction
    }

}
