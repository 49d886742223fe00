/*
 * Reads the delivery home screen's optional argument from a navigation Bundle into a value object
 * compared by that argument. Unlike the form's arguments, a missing "param" key is accepted and
 * yields null, and a stored null is also kept as null. The screen therefore has to handle an
 * absent param.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class DeliveryHomeFragmentArgs(
  public val param: DeliveryHomeParam? = null) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DeliveryHomeFragmentArgs

    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    var result = param?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "DeliveryHomeFragmentArgs(param=$param)"
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): DeliveryHomeFragmentArgs {
      bundle.setClassLoader(DeliveryHomeFragmentArgs::class.java.classLoader)
      val __param : DeliveryHomeParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          // The cast to a nullable type lets a stored null pass through instead of throwing.
          __param = bundle.get("param") as DeliveryHomeParam?
        } else {
          throw UnsupportedOperationException(DeliveryHomeParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // When the key is missing, param falls back to null, which matches the constructor
        // default.
        __param = null
      }
      return DeliveryHomeFragmentArgs(__param)
    }
  }
}
