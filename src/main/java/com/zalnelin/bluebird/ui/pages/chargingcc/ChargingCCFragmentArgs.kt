/*
 * Holds this screen's navigation argument and rebuilds it from a Bundle. fromBundle requires the
 * "param" key, rejects a null value and casts it to ChargingCCParam. equals, hashCode and toString
 * depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.chargingcc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ChargingCCFragmentArgs(
  val param: ChargingCCParam
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargingCCFragmentArgs {
      // The bundle needs this class loader to unmarshal the Parcelable ChargingCCParam.
      bundle.classLoader = ChargingCCFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("param"))
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      // The Parcelable/Serializable test is on the class, not the value. ChargingCCParam is
      // Parcelable, so the cast branch runs.
      return ChargingCCFragmentArgs(
        param = if (Parcelable::class.java.isAssignableFrom(ChargingCCParam::class.java) || Serializable::class.java.isAssignableFrom(ChargingCCParam::class.java))
          bundle.get("param") as ChargingCCParam?
            ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
         else throw UnsupportedOperationException(ChargingCCParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      )
    }
  }

  /**
   * Two args are equal when their params are equal; for the data class that means the same id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChargingCCFragmentArgs) return false
    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "ChargingCCFragmentArgs(param=$param)"
  }
}
