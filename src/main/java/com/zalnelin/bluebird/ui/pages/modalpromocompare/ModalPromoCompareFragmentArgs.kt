/*
 * Packs and unpacks the promo-compare modal's one required argument through a Bundle under the key
 * "param". Both directions pick Parcelable or Serializable from the param class, and fromBundle
 * raises exceptions for an absent, null or unsupported value.
 */
package com.zalnelin.bluebird.ui.pages.modalpromocompare

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments holder class for the modal promo compare fragment.
 * @property param the parameter passed to the fragment.
 */
data class ModalPromoCompareFragmentArgs(public val param: ModalPromoCompareParam) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ModalPromoCompareParam is Parcelable, so putParcelable is the path used.
    if (Parcelable::class.java.isAssignableFrom(ModalPromoCompareParam::class.java)) {
      result.putParcelable("param", param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ModalPromoCompareParam::class.java)) {
      result.putSerializable("param", param as Serializable)
    } else {
      throw UnsupportedOperationException(ModalPromoCompareParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModalPromoCompareFragmentArgs {
      // Without this loader, reading back the parcelled param could fail to find its classes.
      bundle.classLoader = ModalPromoCompareFragmentArgs::class.java.classLoader
      val __param : ModalPromoCompareParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(ModalPromoCompareParam::class.java) ||
            Serializable::class.java.isAssignableFrom(ModalPromoCompareParam::class.java)) {
          __param = bundle.get("param") as ModalPromoCompareParam?
        } else {
          throw UnsupportedOperationException(ModalPromoCompareParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without "param" cannot build these args.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ModalPromoCompareFragmentArgs(__param)
    }
  }
}
