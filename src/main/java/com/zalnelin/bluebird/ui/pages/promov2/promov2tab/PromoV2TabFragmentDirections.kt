/*
 * Builds the navigation actions available from the promo tab fragment. Each action that takes a
 * parameter is a data class pairing a fixed action id with a bundle that holds its optional
 * parameter under the key "param", stored as Parcelable or Serializable depending on the
 * parameter's type. The companion object is the entry point: callers pick an action by name and
 * get a NavDirections back, and the rent home and easy ride actions carry no arguments at all.
 */
package com.zalnelin.bluebird.ui.pages.promov2.promov2tab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.promoforyou.PromoForYouParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import java.io.Serializable

/**
 * The private constructor prevents instances, so actions are reached through the companion
 * functions.
 */
class PromoV2TabFragmentDirections private constructor() {
  data class ActionToDeliveryHomeFragment(
    val param: DeliveryHomeParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToDeliveryHomeFragment

    /**
     * The type check decides how the param is stored; a type that is neither Parcelable nor
     * Serializable would match no branch, leaving the bundle empty and dropping the param.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh bundle is built each time arguments is read, so it always reflects the current
        // param.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Follows the delivery home pattern but targets the promo detail destination with a
   * PromoDetailV2Param.
   */
  data class ActionToPromoDetailV2Fragment(
    val param: PromoDetailV2Param? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPromoDetailV2Fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Same pattern, aimed at the promo for you destination.
   */
  data class ActionToPromoForYouFragment(
    val param: PromoForYouParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPromoForYouFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoForYouParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoForYouParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Same pattern, aimed at the ride flow destination.
   */
  data class ActionToRideFlowFragment(
    val param: RideFlowParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRideFlowFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionToPromoForYouFragment(param: PromoForYouParam?):
        NavDirections = ActionToPromoForYouFragment(param)

    fun actionToPromoDetailV2Fragment(param: PromoDetailV2Param?):
        NavDirections = ActionToPromoDetailV2Fragment(param)

    /**
     * With no parameter, a plain ActionOnlyNavDirections is enough, and its argument bundle is
     * empty.
     */
    fun actionToRentHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRentHomeFragment)

    fun actionToEasyRideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

    fun actionToDeliveryHomeFragment(param: DeliveryHomeParam?):
        NavDirections = ActionToDeliveryHomeFragment(param)

    fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
        ActionToRideFlowFragment(param)
  }
}
