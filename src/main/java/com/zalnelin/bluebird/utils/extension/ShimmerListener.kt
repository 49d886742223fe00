/*
 * Declares a callback with two argument-less methods, on and off.
 */
package com.zalnelin.bluebird.utils.extension

interface ShimmerListener {
  fun on()
  fun off()
}
