/*
 * Defines the four navigation actions that lead away from the promo detail screen, each reached
 * through a companion factory. Delivery home and ride flow wrap an optional param object, which
 * their arguments getter puts into a fresh Bundle under "param" using Parcelable or Serializable
 * form. Rent home and easy ride carry only an action id, through ActionOnlyNavDirections, so their
 * arguments are empty. Each returned NavDirections gives the action id and bundle that navigation
 * reads.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import java.io.Serializable

class PromoDetailV2FragmentDirections private constructor() {
  class ActionToDeliveryHomeFragment(
    val param: DeliveryHomeParam? = null
  ) : NavDirections {
    /**
     * The action id comes from the generated R resource class, so it has to match an action
     * declared in the navigation resources.
     */
    override val actionId: Int = R.id.actionToDeliveryHomeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToDeliveryHomeFragment) return false

      // Two actions are equal whenever their params are equal, because the action id is fixed per
      // class.
      if (param != other.param) return false

      return true
    }

    override fun hashCode(): Int {
      var result = param?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "ActionToDeliveryHomeFragment(param=$param)"
    }
  }

  class ActionToRideFlowFragment(
    val param: RideFlowParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRideFlowFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is packed the same way as for delivery home, but checked against
        // RideFlowParam's type.
        if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToRideFlowFragment) return false

      if (param != other.param) return false

      return true
    }

    override fun hashCode(): Int {
      var result = param?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "ActionToRideFlowFragment(param=$param)"
    }
  }

  companion object {
    /**
     * Carries no arguments, so the destination receives an empty bundle.
     */
    fun actionToRentHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToRentHomeFragment)

    fun actionToEasyRideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

    /**
     * A null param is allowed. The destination then finds "param" mapped to null.
     */
    fun actionToDeliveryHomeFragment(param: DeliveryHomeParam?): NavDirections =
        ActionToDeliveryHomeFragment(param)

    fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
        ActionToRideFlowFragment(param)
  }
}
