/*
 * Carries one optional PromoDetailV2Param into the promo detail destination as a navigation
 * argument and recovers it from a Bundle. toBundle and fromBundle use the same key, "param":
 * toBundle stores the value in Parcelable form or else Serializable form, and fromBundle accepts
 * either. Equality, hashing and text form depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PromoDetailV2FragmentArgs(
  val param: PromoDetailV2Param? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable. PromoDetailV2Param is a @Parcelize Parcelable, so
    // the first branch applies. A null param is still written under the key.
    if (Parcelable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
      result.putParcelable("param", this.param as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
      result.putSerializable("param", this.param as Serializable?)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromoDetailV2FragmentArgs) return false

    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    // A null param hashes to 0, which keeps hashCode consistent with equals for two null params.
    var result = param?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "PromoDetailV2FragmentArgs(param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoDetailV2FragmentArgs {
      // The bundle needs this class loader to rebuild the app's own parcelled class.
      bundle.setClassLoader(PromoDetailV2FragmentArgs::class.java.classLoader)
      val __param : PromoDetailV2Param?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(PromoDetailV2Param::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
          __param = bundle.get("param") as PromoDetailV2Param?
        } else {
          throw UnsupportedOperationException(PromoDetailV2Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __param = null
      }
      return PromoDetailV2FragmentArgs(__param)
    }
  }
}
