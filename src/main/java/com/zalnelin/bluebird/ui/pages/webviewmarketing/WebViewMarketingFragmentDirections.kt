/*
 * Describes the navigation actions that leave the web view marketing screen as NavDirections
 * values built through the companion functions. Ride flow and delivery home actions carry an
 * optional param packed into a Bundle under "param", while rent home and easy ride carry only an
 * action id. The arguments bundle is rebuilt on every read from the data class field.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import java.io.Serializable

class WebViewMarketingFragmentDirections private constructor() {
  data class ActionToRideFlowFragment(
    val param: RideFlowParam? = null
  ) : NavDirections {
    /**
     * Pairs this action with its resource id; the param travels only through arguments.
     */
    override val actionId: Int = R.id.actionToRideFlowFragment

    /**
     * With a null param the key "param" is still written, holding null, so the receiver sees the
     * key present.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
        result.putSerializable("param", this.param as Serializable?)
      }
      return result
    }
  }

  data class ActionToDeliveryHomeFragment(
    val param: DeliveryHomeParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToDeliveryHomeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
        // Same Parcelable-first order as the ride flow action.
        result.putSerializable("param", this.param as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Carries no arguments, so its bundle is empty.
     */
    fun actionToRentHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRentHomeFragment)

    fun actionToEasyRideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

    /**
     * Null is accepted here and passed straight through.
     */
    fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
        ActionToRideFlowFragment(param)

    fun actionToDeliveryHomeFragment(param: DeliveryHomeParam?): NavDirections =
        ActionToDeliveryHomeFragment(param)
  }
}
