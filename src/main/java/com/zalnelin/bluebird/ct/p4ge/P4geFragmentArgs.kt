/*
 * Wraps the single required P4geParam navigation argument and rebuilds it from a Bundle under the
 * key "param", rejecting a missing, unsupported or null value.
 */
package com.zalnelin.bluebird.ct.p4ge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class P4geFragmentArgs(val param: P4geParam) : NavArgs {

  /**
   * Equality and hashing rest only on param; P4geParam's data-class equality compares only its id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is P4geFragmentArgs) return false

    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "P4geFragmentArgs(param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): P4geFragmentArgs {
      // The class loader is set before reading so the Parcelable value can be unmarshalled with
      // this app's classes.
      bundle.classLoader = P4geFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("param")) {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      // P4geParam is Parcelable, so this type check passes.
      if (!Parcelable::class.java.isAssignableFrom(P4geParam::class.java) &&
          !Serializable::class.java.isAssignableFrom(P4geParam::class.java)) {
        throw UnsupportedOperationException(P4geParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val param : P4geParam?
      param = bundle.get("param") as P4geParam?
      if (param == null) {
        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
      }
      return P4geFragmentArgs(param)
    }
  }
}
