/*
 * Converts the one required WebViewInfoOutletParam argument to and from a navigation Bundle under
 * the key "param". toBundle stores it as a Parcelable, with Serializable as a fallback. fromBundle
 * reads the same key back and throws if it is missing or null, so both methods must use the same
 * key.
 */
package com.zalnelin.bluebird.ui.pages.webviewinfooutlet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebViewInfoOutletFragmentArgs(
  val param: WebViewInfoOutletParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // WebViewInfoOutletParam implements Parcelable, so this branch is the one taken here.
    if (Parcelable::class.java.isAssignableFrom(WebViewInfoOutletParam::class.java)) {
      result.putParcelable("param", this.param)
    } else if (Serializable::class.java.isAssignableFrom(WebViewInfoOutletParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewInfoOutletParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewInfoOutletFragmentArgs {
      // The class loader is set before reading so that the stored Parcelable can be rebuilt from
      // the app's own classes.
      bundle.classLoader = WebViewInfoOutletFragmentArgs::class.java.classLoader
      val __param : WebViewInfoOutletParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewInfoOutletParam::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewInfoOutletParam::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException.
          __param = bundle.get("param") as WebViewInfoOutletParam?
        } else {
          throw UnsupportedOperationException(WebViewInfoOutletParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return WebViewInfoOutletFragmentArgs(__param)
    }
  }
}
