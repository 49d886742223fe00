/*
 * Carries the reschedule picker's one navigation argument, a ReschedulePickerParam, into and out
 * of a Bundle under the key "param". toBundle writes it and fromBundle reads it back, so both must
 * use the same key. fromBundle throws when the key is missing or holds null, because the argument
 * has no default value.
 */
package com.zalnelin.bluebird.ui.pages.reschedulepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ReschedulePickerFragmentArgs(
  val param: ReschedulePickerParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ReschedulePickerParam implements Parcelable, so this branch is the one taken; the other two
    // branches only matter if that type changes.
    if (Parcelable::class.java.isAssignableFrom(ReschedulePickerParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReschedulePickerParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(ReschedulePickerParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is ReschedulePickerFragmentArgs) {
      return false
    }
    // Equality and hashCode depend on param alone, and param, being a data class, compares its
    // constructor properties.
    if (param != other.param) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = param.hashCode()
    return result
  }

  override fun toString(): String {
    return "ReschedulePickerFragmentArgs(param=" + param + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReschedulePickerFragmentArgs {
      // The class loader has to be set before reading so the Bundle can rebuild the parcelled
      // ReschedulePickerParam and the types nested in it.
      bundle.classLoader = ReschedulePickerFragmentArgs::class.java.classLoader
      val __param : ReschedulePickerParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ReschedulePickerParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ReschedulePickerParam::class.java)) {
          __param = bundle.get("param") as ReschedulePickerParam?
        } else {
          throw
              UnsupportedOperationException(ReschedulePickerParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ReschedulePickerFragmentArgs(__param)
    }
  }
}
