// Stand-in piece of the Qiscus multichannel widget SDK, which Maven Central does not serve: the
// image view of the full-screen image dialog; a double tap zooms in and out.
package com.peldavik.qiscusmultichannel.ui.chat.image

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class PeldavikTouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoom = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val scale = if (scaleX > 1f) 1f else ZOOM
            pivotX = e.x
            pivotY = e.y
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = zoom.onTouchEvent(event) || super.onTouchEvent(event)

    private companion object {
        const val ZOOM = 2.5f
    }
}
