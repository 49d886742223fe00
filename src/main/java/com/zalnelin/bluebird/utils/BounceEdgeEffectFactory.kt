/*
 * Keeps the platform's own edge effect and also moves the whole RecyclerView through translationY.
 * Each pull adds to the offset, and a release or a fling into the edge animates it back to zero.
 */
package com.zalnelin.bluebird.utils

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * Overscroll at the top or bottom edge moves the list a fifth of the pull along, and the list
 * springs back when released.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect =
        object : EdgeEffect(recyclerView.context) {

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                pull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                pull(deltaDistance)
            }

            private fun pull(deltaDistance: Float) {
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // deltaDistance is a fraction of the view's size. A pull of 0.1 on a 1000-pixel
                // list moves it 0.1 × 1000 × 0.2 = 20 pixels; at the bottom edge the sign flips,
                // so the list moves up.
                recyclerView.translationY += sign * recyclerView.height * deltaDistance * 0.2f
            }

            override fun onRelease() {
                super.onRelease()
                // Offsets from several pulls have added up, so the animation goes back to 0 rather
                // than undoing the last step.
                recyclerView.animate().translationY(0f).start()
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                recyclerView.animate().translationY(0f).start()
            }
        }
}
