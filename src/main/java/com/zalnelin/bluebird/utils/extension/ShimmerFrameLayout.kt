/*
 * Shows and starts the shimmer, or hides and stops it, from one flag.
 */
package com.zalnelin.bluebird.utils.extension

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.toggleShimmer(isShow:Boolean) {
  if (isShow) {
    this.showShimmer(isShow)
    this.startShimmer()
  } else {
    this.hideShimmer()
    this.stopShimmer()
  }
}
