/*
 * Builds the navigation directions that lead from the city shuttle order detail screen to the
 * shuttle contact center, to another order detail, to order cancellation and to corporate order
 * cancellation. Each nested data class pairs one navigation action id with one param object.
 * Reading `arguments` packs that param into a fresh Bundle under the key "param". The companion
 * functions are the entry points: each one wraps its param in the matching class and returns it
 * typed as NavDirections. A destination reading the argument back must use that same key and the
 * same Parcelable or Serializable form.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate.CityShuttleCancelOrderCorporateParam
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import java.io.Serializable

/**
 * The private constructor stops this class from being instantiated; it only groups the nested
 * action classes and the companion factories.
 */
class CityShuttleOrderDetailFragmentDirections private constructor() {
  data class ActionToShuttleContactCenterFragment(
    public val param: ShuttleContactCenterParam
  ) : NavDirections {
    /**
     * This is the resource id of the navigation action, and each class here uses a different one.
     * The action must be reachable from the current destination in the navigation graph, or
     * navigating with it fails.
     */
    public override val actionId: Int = R.id.actionToShuttleContactCenterFragment

    /**
     * This is computed on every read, so each caller gets a new Bundle rather than a shared one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared param class, not on the runtime object, so the branch
        // taken is fixed per class; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This is reached only when the declared type implements neither interface, and the
          // exception surfaces when `arguments` is read, not when the direction is created.
          throw UnsupportedOperationException(ShuttleContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToShuttleOrderDetailFragment(
    public val param: CityShuttleOrderDetailParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToShuttleOrderDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java)) {
          // CityShuttleOrderDetailParam implements Parcelable, so this branch is always taken
          // here, and the Serializable and exception branches never run for it.
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleOrderDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToCityShuttleCancelOrderFragment(
    public val param: CityShuttleCancelOrderParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToCityShuttleCancelOrderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleCancelOrderParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleCancelOrderParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleCancelOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionTocityShuttleCancelOrderCorporateFragment(
    public val param: CityShuttleCancelOrderCorporateParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTocityShuttleCancelOrderCorporateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleCancelOrderCorporateParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleCancelOrderCorporateParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleCancelOrderCorporateParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionToShuttleContactCenterFragment(param: ShuttleContactCenterParam): NavDirections
        = ActionToShuttleContactCenterFragment(param)

    public fun actionToShuttleOrderDetailFragment(param: CityShuttleOrderDetailParam): NavDirections
        = ActionToShuttleOrderDetailFragment(param)

    public fun actionToCityShuttleCancelOrderFragment(param: CityShuttleCancelOrderParam):
        NavDirections = ActionToCityShuttleCancelOrderFragment(param)

    public fun actionTocityShuttleCancelOrderCorporateFragment(param: CityShuttleCancelOrderCorporateParam):
        NavDirections = ActionTocityShuttleCancelOrderCorporateFragment(param)
  }
}
