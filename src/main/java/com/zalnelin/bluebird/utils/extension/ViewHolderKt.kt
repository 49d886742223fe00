/*
 * Calls the listener's on() when isShow is true and off() otherwise. The holder itself is unused.
 */
package com.zalnelin.bluebird.utils.extension

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.onShimmerShine(isShow: Boolean, shimmerListener: ShimmerListener) {
    if (isShow) {
        // Start Shimmer effect
        shimmerListener.on()
    } else {
        // Stop Shimmer effect
        shimmerListener.off()
    }
}
