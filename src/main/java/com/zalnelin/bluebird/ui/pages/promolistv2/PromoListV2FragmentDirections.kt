/*
 * Builds the navigation action to the subscription detail screen, carrying one
 * SubscriptionDetailParam. The companion factory wraps the param in
 * ActionToSubscriptionDetailFragment, whose arguments getter builds a fresh Bundle under the param
 * key each time it is read.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import java.io.Serializable

class PromoListV2FragmentDirections private constructor() {
  data class ActionToSubscriptionDetailFragment(
    val param: SubscriptionDetailParam,
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSubscriptionDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToSubscriptionDetailFragment(param: SubscriptionDetailParam): NavDirections =
        ActionToSubscriptionDetailFragment(param)
  }
}
