/*
 * Moves the one required WebViewMarketingParam argument between a Bundle and a typed value, always
 * under the key "param". toBundle chooses putParcelable or putSerializable from the interfaces the
 * param class implements, and fromBundle reads the same key back. fromBundle fails fast when the
 * key is absent or holds null.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebViewMarketingFragmentArgs(
  val param: WebViewMarketingParam
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, and Parcelable is tested first, so a
    // type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewMarketingParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewMarketingFragmentArgs {
      // Lets the bundle find the app's own param class when unmarshalling it.
      bundle.classLoader = WebViewMarketingFragmentArgs::class.java.classLoader
      val __param : WebViewMarketingParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
          __param = bundle.get("param") as WebViewMarketingParam?
        } else {
          throw UnsupportedOperationException(WebViewMarketingParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with an explicit null is rejected just like a missing key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return WebViewMarketingFragmentArgs(__param)
    }
  }
}
