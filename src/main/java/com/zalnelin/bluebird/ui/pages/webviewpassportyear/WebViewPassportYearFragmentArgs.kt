/*
 * Carries one WebViewPassportYearParam as a navigation argument for a fragment. toBundle stores it
 * under the key "param", and fromBundle reads it back from the same key, so the two must agree.
 * fromBundle throws if the value is missing or null instead of falling back to a default. Equality
 * and hashCode depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.webviewpassportyear

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class WebViewPassportYearFragmentArgs(
  val param: WebViewPassportYearParam
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The type is checked by reflection at run time; WebViewPassportYearParam implements
    // Parcelable, so the Parcelable branch is the one taken and the Serializable and exception
    // branches are not reached.
    if (Parcelable::class.java.isAssignableFrom(WebViewPassportYearParam::class.java)) {
      __result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebViewPassportYearParam::class.java)) {
      __result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewPassportYearParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewPassportYearFragmentArgs) return false
    if (this.param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = param.hashCode()
    return __result
  }

  override fun toString(): String = "WebViewPassportYearFragmentArgs(" +
      "param=" + param +
      ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewPassportYearFragmentArgs {
      // Setting the class loader lets the bundle rebuild the app's own Parcelable class when it
      // reads the value.
      bundle.classLoader = WebViewPassportYearFragmentArgs::class.java.classLoader
      val __param : WebViewPassportYearParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewPassportYearParam::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewPassportYearParam::class.java)) {
          // Either storage form is read back by the same untyped get followed by a cast.
          __param = bundle.get("param") as WebViewPassportYearParam?
        } else {
          throw UnsupportedOperationException(WebViewPassportYearParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without "param" cannot produce an instance.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return WebViewPassportYearFragmentArgs(__param)
    }
  }
}
