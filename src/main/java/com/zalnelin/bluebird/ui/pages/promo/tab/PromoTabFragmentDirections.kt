/*
 * Supplies NavDirections for four navigation actions out of this screen. Two actions take no
 * arguments and use ActionOnlyNavDirections. The other two wrap an optional parameter object and
 * pack it into a Bundle under the key "param". The constructor is private, so callers use the
 * companion factory functions.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import java.io.Serializable

class PromoTabFragmentDirections private constructor() {
  data class ActionToDeliveryHomeFragment(
    val param: DeliveryHomeParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToDeliveryHomeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance. If the class is Parcelable, a
        // null param still takes this branch and stores null under "param". If the class is
        // neither Parcelable nor Serializable, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  data class ActionToRideFlowFragment(
    val param: RideFlowParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRideFlowFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same rule as the delivery action: the storage type follows RideFlowParam's class, and a
        // null param is stored as null.
        if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Actions without arguments need only the action id, so ActionOnlyNavDirections is enough.
     */
    fun actionToRentHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRentHomeFragment)

    fun actionToEasyRideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

    fun actionToDeliveryHomeFragment(param: DeliveryHomeParam?): NavDirections =
        ActionToDeliveryHomeFragment(param)

    fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
        ActionToRideFlowFragment(param)
  }
}
