/*
 * Builds the navigation action from the ride host to the subscription detail screen and packs the
 * given SubscriptionDetailParam into the argument Bundle under "param". Callers get it from the
 * companion factory and hand it to a NavController.
 */
package com.belnolin.my.ride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import java.io.Serializable

class MPRRideHostFragmentDirections private constructor() {
  public data class ActionToRideSubscriptionDetailFragment(
    public val param: SubscriptionDetailParam,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToRideSubscriptionDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments. Parcelable is preferred and Serializable
        // is the fallback. Any other type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionDetailParam::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToRideSubscriptionDetailFragment(param: SubscriptionDetailParam): NavDirections
        = ActionToRideSubscriptionDetailFragment(param)
  }
}
