/*
 * Carries an optional PromoV2TabParam between navigation and the tab fragment: toBundle writes it
 * under the key "param", and fromBundle reads it back, giving a null param when that key is
 * absent.
 */
package com.zalnelin.bluebird.ui.pages.promov2.promov2tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromoV2TabFragmentArgs(
  val param: PromoV2TabParam? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // PromoV2TabParam is Parcelable, so this branch is taken; a null param is still stored, as a
    // null value under the key.
    if (Parcelable::class.java.isAssignableFrom(PromoV2TabParam::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PromoV2TabParam::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoV2TabFragmentArgs {
      // Sets the class loader so the Parcelable param can be rebuilt when it is read from the
      // bundle.
      bundle.classLoader = PromoV2TabFragmentArgs::class.java.classLoader
      val __param : PromoV2TabParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(PromoV2TabParam::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoV2TabParam::class.java)) {
          __param =
              bundle.get("param") as PromoV2TabParam?
        } else {
          throw UnsupportedOperationException(PromoV2TabParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __param = null
      }
      return PromoV2TabFragmentArgs(__param)
    }
  }
}
