/*
 * Carries the history detail screen's single required argument, a HistoryDetailParam, into and out
 * of a Bundle under the key "param". toBundle stores it as Parcelable or Serializable, depending
 * on which interface the class implements. fromBundle reads it back and throws
 * IllegalArgumentException when the key is missing or the value is null.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class HistoryDetailFragmentArgs(
    val param: HistoryDetailParam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // HistoryDetailParam is a @Parcelize Parcelable, so this first branch is the one taken; the
    // Serializable and throwing branches only come into play if the class stops implementing
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(HistoryDetailParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HistoryDetailParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(HistoryDetailParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HistoryDetailFragmentArgs) return false
    // Data class equality on HistoryDetailParam covers only orderId, product and isDialogMode, so
    // two args whose params differ only in their callbacks still compare equal and share a hash
    // code.
    if (this.param != other.param) return false
    return true
  }

  override fun hashCode(): Int = param.hashCode()

  override fun toString(): String = "HistoryDetailFragmentArgs(param=${this.param})"

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): HistoryDetailFragmentArgs {
      // The class loader is set before anything is read so that the Parcelable value can be
      // rebuilt from the app's own classes.
      bundle.classLoader = HistoryDetailFragmentArgs::class.java.classLoader
      val param : HistoryDetailParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(HistoryDetailParam::class.java) ||
            Serializable::class.java.isAssignableFrom(HistoryDetailParam::class.java)) {
          // The value is cast to a nullable type so that the null case can be reported separately
          // below with a clearer error than a cast failure.
          param = bundle.get("param") as HistoryDetailParam?
        } else {
          throw UnsupportedOperationException(HistoryDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return HistoryDetailFragmentArgs(param)
    }
  }
}
