/*
 * Fades a view in or out over 500 milliseconds. Showing sets it visible at zero alpha and animates
 * to full; hiding animates to zero and sets the view GONE only when the fade ends.
 */
package com.zalnelin.bluebird.utils.cityshuttle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.showWithAnimation(){
    this.visibility = View.VISIBLE
    this.alpha = 0f
    // setListener(null) drops a hide listener left on this view's shared animator, so an earlier
    // fade-out cannot set the view GONE after this fade-in.
    this.animate()
        .alpha(1f)
        .setDuration(500)
        .setListener(null)
}

fun View.hideWithAnimation(){
    this.animate()
        .alpha(0f)
        .setDuration(500)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@hideWithAnimation.visibility = View.GONE
            }
        })
}
