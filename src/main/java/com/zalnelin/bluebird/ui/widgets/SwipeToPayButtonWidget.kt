/*
 * Implements a thumb the user drags along a track to confirm a payment. A touch listener on the
 * thumb routes DOWN, MOVE, UP and CANCEL to three handlers that share the drag fields: DOWN
 * records start positions, MOVE follows the finger and fades the label, and UP or CANCEL either
 * snaps to the end or springs back. Once the threshold is passed isSwipeComplete stays true, since
 * no method here clears it, so later drags are refused. The completion callback is posted to run
 * after the current touch event.
 */
package com.zalnelin.bluebird.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalnelin.bluebird.R

/**
 * A reusable "Swipe to Pay" widget.
 *
 * The user swipes the thumb from left to right. When the thumb crosses
 * [SWIPE_THRESHOLD] (70 % of the track width) the [onSwipeCompleteListener]
 * is fired and the thumb snaps to the far-right end.
 */
class SwipeToPayButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // ----------------------------------------------------------------
    // Callback
    // ----------------------------------------------------------------

    /**
     * Fired once when the user has swiped past 70 % of the track width.
     */
    private var onSwipeCompleteListener: (() -> Unit)? = null

    fun setOnSwipeCompleteListener(listener: () -> Unit) {
        onSwipeCompleteListener = listener
    }

    // ----------------------------------------------------------------
    // Internal state
    // ----------------------------------------------------------------

    private val track: View
    private val thumb: View
    private val thumbIcon: ImageView
    private val label: TextView

    private var isSwipeComplete = false
    private var isTrackingTouch = false
    /**
     * Screen-space X of the finger and the thumb's translationX at ACTION_DOWN; each MOVE adds the
     * finger's travel to the latter.
     */
    private var initialTouchRawX = 0f
    private var initialX = 0f
    /**
     * Only the pointer that started the drag moves the thumb; extra fingers are ignored.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var thumbAnimator: ValueAnimator? = null
    private var labelAnimator: ValueAnimator? = null

    // ----------------------------------------------------------------
    // Initialisation
    // ----------------------------------------------------------------

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_swipe_to_pay_button, this, true)

        track      = findViewById(R.id.swipeTrack)
        thumb      = findViewById(R.id.swipeThumb)
        thumbIcon  = findViewById(R.id.swipeThumbIcon)
        label      = findViewById(R.id.swipeLabel)

        thumb.isClickable   = true
        thumb.setOnTouchListener(SwipeTouchListener())
    }

    // ----------------------------------------------------------------
    // Touch handling
    // ----------------------------------------------------------------

    private inner class SwipeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return when (event.actionMasked) {
                MotionEvent.ACTION_DOWN  -> handleActionDown(v, event)
                MotionEvent.ACTION_MOVE  -> handleActionMove(v, event)
                MotionEvent.ACTION_UP    -> {
                    val result = handleActionUpOrCancel(v)
                    // Reported after the release is handled so accessibility services see the
                    // gesture as a click.
                    v.performClick()
                    result
                }
                MotionEvent.ACTION_CANCEL -> handleActionUpOrCancel(v)
                // Secondary pointers change no state; the return value keeps events coming only
                // while a drag is active.
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP -> isTrackingTouch
                else     -> isTrackingTouch
            }
        }
    }

    private fun handleActionDown(v: View, event: MotionEvent): Boolean {
        // Returning false for DOWN means the rest of this gesture is not delivered here.
        if (isSwipeComplete) return false
        isTrackingTouch = true
        activePointerId = event.getPointerId(0)
        // Stops ancestors such as a scrolling parent from taking over the horizontal drag.
        v.parent?.requestDisallowInterceptTouchEvent(true)
        // A running spring-back would otherwise overwrite translationX while the finger moves;
        // initialX is read only after cancelling.
        thumbAnimator?.cancel()
        labelAnimator?.cancel()
        initialX        = thumb.translationX
        initialTouchRawX = getPointerRawX(v, event, 0)
        return true
    }

    private fun handleActionMove(v: View, event: MotionEvent): Boolean {
        if (!isTrackingTouch) return false
        val maxMove       = getSwipeRange()

        // Zero or negative before layout or when the thumb fills the track, so the event is
        // consumed without moving. Example: width 400, thumb 80 and padding 16 each side give a
        // range of 288.
        if (maxMove <= 0f) return true

        val pointerIndex = event.findPointerIndex(activePointerId)
        // findPointerIndex returns -1, the same value as INVALID_POINTER_ID, when the tracked
        // pointer is absent from this event.
        if (pointerIndex == MotionEvent.INVALID_POINTER_ID) return true

        val currentRawX = getPointerRawX(v, event, pointerIndex)
        val delta       = currentRawX - initialTouchRawX
        // Example: start at 0 and a finger travel of 120 gives 120 with range 288; a travel of 400
        // is clamped to 288.
        val newX        = (initialX + delta).coerceIn(0f, maxMove)
        thumb.translationX = newX

        // Fade out the text label progressively as the thumb advances.
        val progress       = newX / maxMove
        // With the 1.5 factor the label is fully faded at two thirds of the range; progress 0.5
        // gives alpha 0.25.
        label.alpha        = 1f - progress * 1.5f

        return true
    }

    private fun handleActionUpOrCancel(v: View): Boolean {
        if (!isTrackingTouch) return false
        isTrackingTouch = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        v.parent?.requestDisallowInterceptTouchEvent(false)

        // A finished swipe only releases the touch; it neither animates nor fires again.
        if (isSwipeComplete) return true

        val maxMove  = getSwipeRange()
        val progress = if (maxMove <= 0f) 0f else thumb.translationX / maxMove

        // Example: with range 288 the thumb needs translationX of at least 201.6, so 200 springs
        // back and 210 completes.
        if (progress >= SWIPE_THRESHOLD) {
            // Completed — snap to far end, fire callback once.
            animateThumbTo(maxMove)
            isSwipeComplete = true
            // Posted so the listener runs after this touch event has been fully dispatched.
            post { onSwipeCompleteListener?.invoke() }
        } else {
            // Not far enough — spring back to start.
            animateThumbTo(0f)
            animateLabelAlpha(1f)
        }
        return true
    }

    /**
     * Returns the screen X coordinate of the pointer at [pointerIndex],
     * computed from [view]'s location on screen plus the pointer's
     * view-relative X.
     */
    private fun getPointerRawX(view: View, event: MotionEvent, pointerIndex: Int): Float {
        // The thumb moves under the finger, so event.getX alone shifts as it slides; adding the
        // view's screen position gives a stable value. Example: thumb at screen 100 touched at 20
        // reads 120; after it moves to 150 the same finger reads -30, still 120.
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return loc[0] + event.getX(pointerIndex)
    }

    // ----------------------------------------------------------------
    // Animation helpers
    // ----------------------------------------------------------------

    private fun getSwipeRange(): Float =
        (width - thumb.width - paddingStart - paddingEnd).toFloat()

    private fun animateThumbTo(target: Float) {
        // Starts from the current position, so a release mid-track animates only the remaining
        // distance over 300 ms.
        thumbAnimator = ValueAnimator.ofFloat(thumb.translationX, target).apply {
            duration     = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { thumb.translationX = it.animatedValue as Float }
            start()
        }
    }

    private fun animateLabelAlpha(target: Float) {
        labelAnimator = ValueAnimator.ofFloat(label.alpha, target).apply {
            duration     = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { label.alpha = it.animatedValue as Float }
            start()
        }
    }

    companion object {
        /** Fraction of the track that must be swiped before the payment fires. */
        private const val SWIPE_THRESHOLD = 0.70f
    }
}
