/*
 * Rebuilds the delivery form screen's one required argument from a navigation Bundle and wraps it
 * in a value object that is compared by that argument alone. fromBundle reads the "param" key and
 * checks that the type can travel in a Bundle. It rejects a missing key or a stored null, so every
 * instance built this way holds a non-null DeliveryFormParam.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class DeliveryFormFragmentArgs(
  public val param: DeliveryFormParam) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DeliveryFormFragmentArgs

    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + param.hashCode()
    return result
  }

  override fun toString(): String {
    return "DeliveryFormFragmentArgs(param=$param)"
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): DeliveryFormFragmentArgs {
      // Sets this class's loader on the bundle before reading, so the parcelled DeliveryFormParam
      // can be resolved when the bundle is unparcelled.
      bundle.setClassLoader(DeliveryFormFragmentArgs::class.java.classLoader)
      val __param : DeliveryFormParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryFormParam::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryFormParam::class.java)) {
          __param = bundle.get("param") as DeliveryFormParam?
        } else {
          throw UnsupportedOperationException(DeliveryFormParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, because
        // the argument is declared non-null.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return DeliveryFormFragmentArgs(__param)
    }
  }
}
