/*
 * Converts one optional CorporatePaymentListParam between this navigation-arguments object and a
 * Bundle, stored under the key corporatePaymentListParam. toBundle chooses putParcelable or
 * putSerializable by checking the param class at runtime, and fromBundle reads the same key back,
 * so both methods must use the same key string.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CorporatePaymentListFragmentArgs(
  val corporatePaymentListParam: CorporatePaymentListParam? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both is stored as Parcelable; a
    // class that implements neither leaves the key unwritten.
    if (Parcelable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java)) {
      result.putParcelable("corporatePaymentListParam", this.corporatePaymentListParam as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java)) {
      result.putSerializable("corporatePaymentListParam", this.corporatePaymentListParam as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CorporatePaymentListFragmentArgs {
      // This is set before reading so that app-defined Parcelable or Serializable classes
      // unmarshal with this app's class loader.
      bundle.classLoader = CorporatePaymentListFragmentArgs::class.java.classLoader
      val __corporatePaymentListParam : CorporatePaymentListParam?
      if (bundle.containsKey("corporatePaymentListParam")) {
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java) || Serializable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java)) {
          __corporatePaymentListParam = bundle.get("corporatePaymentListParam") as CorporatePaymentListParam?
        } else {
          throw UnsupportedOperationException(CorporatePaymentListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, just as a key stored with a null value does.
        __corporatePaymentListParam = null
      }
      return CorporatePaymentListFragmentArgs(__corporatePaymentListParam)
    }
  }
}
