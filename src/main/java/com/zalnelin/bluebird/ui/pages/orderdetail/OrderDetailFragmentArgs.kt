/*
 * Holds the one required argument of the order detail screen, read back from a Bundle under the
 * key "param" and compared, hashed and printed by that value alone.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class OrderDetailFragmentArgs(
    val param: OrderDetailParam
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      // The class loader is set first so the stored OrderDetailParam can be unmarshalled on read.
      bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("param")) {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      // Both branches read and cast the same way; the class checks only decide whether the type
      // can live in a Bundle, otherwise it throws.
      val param = when {
        Parcelable::class.java.isAssignableFrom(OrderDetailParam::class.java) ->
            bundle.get("param") as OrderDetailParam?
        Serializable::class.java.isAssignableFrom(OrderDetailParam::class.java) ->
            bundle.get("param") as OrderDetailParam?
        else -> throw UnsupportedOperationException(OrderDetailParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is rejected as well.
      if (param == null) {
        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
      }
      return OrderDetailFragmentArgs(param)
    }
  }

  /**
   * Two instances are equal whenever their param values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderDetailFragmentArgs) return false
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "OrderDetailFragmentArgs(param=$param)"
  }
}
